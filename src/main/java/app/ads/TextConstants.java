package app.ads;

public class TextConstants {
    // Joins two decrypted fragments, stripping two decrypted patterns from the second one.
    public static final String text = StringDecryptor.decryptString("") + StringDecryptor.decryptString("")
            .replaceAll(StringDecryptor.decryptString(""), "").replaceAll(StringDecryptor.decryptString(""), "");
}
