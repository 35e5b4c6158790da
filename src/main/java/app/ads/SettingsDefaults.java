package app.ads;

/** AppActivityTracker's session timeout when no app settings were fetched: a minute away ends a session. */
public final class SettingsDefaults {
    private SettingsDefaults() {
    }

    public static int getDefaultInactivityTimeout() {
        return 60;
    }
}
