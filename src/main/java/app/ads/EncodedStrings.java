package app.ads;

/** A hidden-string helper under another name: hands every call to StringDecryptor. */
public final class EncodedStrings {

    private EncodedStrings() {
    }

    public static String decryptString(String value) {
        return StringDecryptor.decryptString(value);
    }
}
