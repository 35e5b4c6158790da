package app.ads;

/** The in-house ad server's config and stats endpoints: the server's base address (UrlBuilder) plus each one's path. */
public enum ApiEndpoint {
    GG_CONF(StringDecryptor.decryptString("")),
    PLC_CONF(StringDecryptor.decryptString("")),
    SW_CONF(StringDecryptor.decryptString("")),
    FUN_CONF(StringDecryptor.decryptString("")),
    GG_STAT(StringDecryptor.decryptString(""));

    private final String path;

    ApiEndpoint(String path) {
        this.path = path;
    }

    public final String getUrl() {
        return UrlBuilder.build(path);
    }
}
