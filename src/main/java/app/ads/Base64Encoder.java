/*
 * Encodes a string as standard Base64 with '=' padding. encode turns the string into UTF-8 bytes,
 * and encodeBytes maps each 3 bytes to 4 characters from the A–Z, a–z, 0–9, '+', '/' alphabet. The
 * ASCII result is then turned back into a String.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.CharRange;
import kotlin.collections.CollectionsKt;

public final class Base64Encoder {
    public static final Base64Encoder INSTANCE = new Base64Encoder();

    private Base64Encoder() {
    }

    public final String encode(String value) {
        Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
        byte[] bytes = value.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, StringCipher.decryptString(""));
        byte[] it = encodeBytes(bytes);
        return new String(it, kotlin.text.Charsets.UTF_8);
    }

    private final byte[] encodeBytes(byte[] value) {
        char[] alphabet = CollectionsKt.toCharArray((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Iterable) new CharRange('A', 'Z'), (Iterable) new CharRange('a', 'z')), (Iterable) new CharRange('0', '9')), Character.valueOf('+')), Character.valueOf('/')));
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int i = 0;
        int padding = 0;
        // Each pass packs up to three bytes into a 24-bit group. A missing second or third byte
        // adds to padding, which can only happen in the final group. Empty input gives empty
        // output.
        for (int i2 = 0; i2 < value.length; i2 += 3) {
            int n2 = (value[i2] & 255) << 16 & 0xffffff;
            int i4 = i2 + 1;
            if (i4 < value.length) {
                n2 |= (value[i4] & 255) << 8;
            } else {
                padding++;
            }
            int i5 = i2 + 2;
            if (i5 < value.length) {
                n2 |= value[i5] & 255;
            } else {
                padding++;
            }
            // one output character per 6 bits of the 24-bit group
            int chars = 4 - padding;
            // Each step takes bits 18–23 and then shifts left; bits pushed above bit 23 are
            // dropped by the mask. Example "M" (0x4D): n2=0x4D0000 and padding=2, so it writes
            // index 19 'T' and then index 16 'Q'.
            for (int i7 = 0; i7 < chars; i7++) {
                output.write(alphabet[(0xfc0000 & n2) >> 18]);
                n2 <<= 6;
            }
        }
        // Writes one '=' (61) per missing byte, so "M" becomes "TQ==".
        for (; i < padding; i++) {
            output.write(61);
        }
        byte[] byteArray = output.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, StringCipher.decryptString(""));
        return byteArray;
    }
}
