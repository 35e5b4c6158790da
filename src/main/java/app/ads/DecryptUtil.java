package app.ads;

/** A hidden-string helper under another name: hands every call to StringDecryptor. */
public final class DecryptUtil {

    private DecryptUtil() {
    }

    public static String decrypt(String value) {
        return StringDecryptor.decryptString(value);
    }
}
