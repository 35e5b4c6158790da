package app.ads;

/** Absolute addresses of the in-house ad server's pages and report endpoints: the server's base address plus a path. */
public final class UrlBuilder {
    /** The in-house ad server; a setting (the start command, the tests) points it at this machine. */
    public static volatile String base = "https://localhost/";

    private UrlBuilder() {
    }

    public static String build(String path) {
        return base + (path == null ? "" : path);
    }
}
