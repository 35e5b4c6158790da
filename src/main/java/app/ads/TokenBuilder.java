package app.ads;

/**
 * Builds the CREATE TABLE statements of the content provider's databases (DatabaseProvider): the
 * first two for the primary database, the third for the stats database, the fourth for the event
 * database. The statements are hidden strings in the code, so they stay empty here.
 */
public final class TokenBuilder {

    public static final TokenBuilder INSTANCE = new TokenBuilder();

    private TokenBuilder() {
    }

    public final String buildFirst() {
        return StringDecryptor.decryptString("");
    }

    public final String buildSecond() {
        return StringDecryptor.decryptString("");
    }

    public final String buildThird() {
        return StringDecryptor.decryptString("");
    }

    public final String buildFourth() {
        return StringDecryptor.decryptString("");
    }
}
