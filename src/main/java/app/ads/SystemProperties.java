package app.ads;

/** The device's HTTP user agent, as the ad connections send it (SafeHttpConnection). */
final class SystemProperties {
    private SystemProperties() {
    }

    static String getValue() {
        return System.getProperty("http.agent");
    }
}
