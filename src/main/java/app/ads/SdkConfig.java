package app.ads;

/**
 * Which push settings the push layer reads: the app's own once handed over, else none (EmptyPushInfo); and the store
 * the push switches are kept in (SwitchConfig), else one that keeps nothing (NoopPreferenceStore).
 */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private volatile InfoProvider primary;
    private volatile PreferenceStore2 secondary;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public void setPrimary(InfoProvider primary) {
        this.primary = primary;
    }

    public void setSecondary(PreferenceStore2 secondary) {
        this.secondary = secondary;
    }

    public static PreferenceStore2 getSecondary() {
        PreferenceStore2 store = INSTANCE.secondary;
        return store != null ? store : new NoopPreferenceStore();
    }

    public static InfoProvider getPrimary() {
        InfoProvider provider = INSTANCE.primary;
        return provider != null ? provider : new EmptyPushInfo();
    }

    /** Whether the app has handed over its own push settings (else the push layer does nothing). */
    public static boolean isCustomPrimary() {
        return INSTANCE.primary != null;
    }
}
