/*
 * Turns stored strings into readable text by passing each one through a single shared
 * StringFogImpl with a fixed key.
 */
package app.ads;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringDecryptor {

    private static final StringFogImpl decryptor = new StringFogImpl();

    public static String decryptString(String encryptedString) {
        return decryptor.decrypt(encryptedString, "8e024784d63dce00");
    }
}
