package app.ads;

/** A hidden-string helper under another name: hands every call to StringDecryptor. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decryptString(String value) {
        return StringDecryptor.decryptString(value);
    }

    public static String decode(String value) {
        return StringDecryptor.decryptString(value);
    }
}
