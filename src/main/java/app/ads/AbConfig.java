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

    /** The experiments mark the H5 pages read: the remote settings' session id, empty without them. */
    public String mark() {
        SettingsApi settings = AppHolder.settings();
        String id = settings != null ? settings.getSessionId() : null;
        return id != null ? id : "";
    }

    /** A value of an experiment (bucket) as the H5 pages ask for it; the settings hold the values by key. */
    public String paramValue(String bucket, String key) {
        return getString(key, "");
    }

    /** Whether the user is in the experiment: the remote settings hold it. */
    public boolean belongsTo(String identifier) {
        SettingsApi settings = AppHolder.settings();
        return settings != null && settings.hasKey(identifier);
    }

    /** The group of the experiment testId, as the H5 pages ask for it. */
    public String getGroup(String testId, String defaultGroup) {
        return getString(testId, defaultGroup);
    }
}
