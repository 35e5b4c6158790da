package app.ads;

/** A hidden-string helper under another name: hands every call to StringDecryptor. */
public final class StringSpecialKt {

    private StringSpecialKt() {
    }

    public static String buildString(String value) {
        return StringDecryptor.decryptString(value);
    }
}
