package app.ads;

/** A hidden-string helper under another name: hands every call to StringDecryptor. */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decryptString(String value) {
        return StringDecryptor.decryptString(value);
    }

    public static String decrypt(String value) {
        return StringDecryptor.decryptString(value);
    }
}
