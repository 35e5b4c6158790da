package app.ads;

/** The app server's host: set in the debug host editor (or by a test) under URL_KEY in the settings store. */
public final class HostConfig {
    public static final HostConfig INSTANCE = new HostConfig();
    public static final String URL_KEY = "api_host";

    private HostConfig() {
    }

    public String getUrlKey() {
        return URL_KEY;
    }

    public String getApiHost() {
        return PreferenceCache.Companion.getInstance().getString(URL_KEY, "");
    }

    public String getHost2() {
        return getApiHost();
    }

    public String resolveHost() {
        return getApiHost();
    }
}
