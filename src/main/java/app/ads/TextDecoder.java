package app.ads;

import android.util.Base64;

/** Decodes the Base64 text parts of an in-house ad answer (its HTML/rich-media title and its video XML). */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
