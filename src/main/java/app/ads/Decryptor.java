package app.ads;

/** A hidden-string helper under another name: hands every call to StringDecryptor. */
public final class Decryptor {

    private Decryptor() {
    }

    public static String decryptString(String value) {
        return StringDecryptor.decryptString(value);
    }

    public static String d(String value) {
        return StringDecryptor.decryptString(value);
    }

    public static String Decrypt_String(String value) {
        return StringDecryptor.decryptString(value);
    }
}
