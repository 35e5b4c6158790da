package app.ads;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Cipher of the encrypted parts of the ad server's config answers and query parameters (key and iv are hidden strings). */
public final class CryptoUtil {
    public static final CryptoUtil instance = new CryptoUtil();

    private final String key = StringDecryptor.decryptString("");
    private final String iv = StringDecryptor.decryptString("");

    private CryptoUtil() {
    }

    public String encryptString(String data) {
        return new AesCipher(key, iv).encrypt(data);
    }

    public String decryptString(String data) {
        try {
            Cipher cipher = Cipher.getInstance(StringDecryptor.decryptString(""));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), StringDecryptor.decryptString("")), new IvParameterSpec(iv.getBytes()));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP))).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
