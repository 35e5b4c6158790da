package app.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The A/B service behind AppHolder.abConfig() and getAbTestManager(): reports a triggered
 * experiment to the remote settings and reads experiment values from them. Without remote settings
 * the values come from remote config, and an unset value gives the caller's default.
 */
public final class AbConfig {
    static final AbConfig INSTANCE = new AbConfig();

    private AbConfig() {
    }

    public void trigger(String div) {
        SettingsApi settings = AppHolder.settings();
        if (settings != null) {
            settings.enqueue(div);
        }
    }

    public String getString(String key, String defaultValue) {
        SettingsApi settings = AppHolder.settings();
        if (settings != null) {
            return settings.getValue(key, defaultValue);
        }
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /** The group of the experiment testId, as the H5 pages ask for it. */
    public String getGroup(String testId, String defaultGroup) {
        return getString(testId, defaultGroup);
    }
}
