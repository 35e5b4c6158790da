package app.ads;

/** Keys of the activation tokens SettingsStore (PreferenceCache) keeps. */
public enum PrefKey {
    ACTIVATE_TOKEN("activate_token"),
    ACTIVATE_OLD_TOKEN("activate_old_token"),
    LAST_ACTIVATE_VERSION("last_activate_version");

    private final String baseKey;

    PrefKey(String baseKey) {
        this.baseKey = baseKey;
    }

    public String getBaseKey() {
        return baseKey;
    }
}
