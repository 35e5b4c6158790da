package app.ads;

/** Which push settings the push layer reads: the app's own once handed over, else none (EmptyPushInfo). */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private volatile InfoProvider primary;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public void setPrimary(InfoProvider primary) {
        this.primary = primary;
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
