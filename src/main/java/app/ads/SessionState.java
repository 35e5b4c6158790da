package app.ads;

public final class SessionState {

    private static int code;
    private static String token;

    private SessionState() {}

    public final int getCode() {
        return code;
    }

    public final String getToken() {
        return token;
    }

    public static final SessionState INSTANCE;

    static {
        INSTANCE = new SessionState();
        code = -1;
        token = "";
    }

    /** The default a SettingsStore key string falls back to when nothing is stored under it. */
    public static final class PrefDefaultsProvider {
        public static String getDefaultString() {
            return "";
        }
    }
}
