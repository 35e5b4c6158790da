/*
 * Encrypts a string with a key and IV held as text. The input is padded with zero bytes to a full
 * block, and the ciphertext is returned as Base64 without line wraps.
 */
package app.ads;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private String algorithm = StringDecryptor.decryptString("");
    private String transformation = StringDecryptor.decryptString("");
    private String key;
    private String iv;

    public AesCipher(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    public String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            int blockSize = cipher.getBlockSize();
            // getBytes uses the platform default charset here, while the key and IV use the
            // charset named by a decrypted string.
            byte[] dataBytes = content.getBytes();
            int plaintextLength = dataBytes.length;
            // Zero-pad the input up to a multiple of the block size
            if (plaintextLength % blockSize != 0) {
                // For a block size of 16, a 20-byte input has remainder 4, so 12 bytes are added
                // for a length of 32; an exact multiple is left as is.
                plaintextLength = plaintextLength + (blockSize - plaintextLength % blockSize);
            }
            byte[] plaintext = new byte[plaintextLength];
            // The new array starts as zeros, so copying the data in leaves the tail as zero
            // padding.
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(StringDecryptor.decryptString("")), algorithm);
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes(StringDecryptor.decryptString("")));
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(plaintext);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure in cipher setup or encryption is printed and the method returns null, so
            // callers must check for null.
            e.printStackTrace();
        }
        return null;
    }

}
