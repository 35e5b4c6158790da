/*
 * Static helpers that turn numbers and durations into display strings, plus a bounded random
 * number, a prefix test and a kilometre-to-mile factor. The methods share no state. Several take
 * their patterns, separators and markers from Decryptor.decryptString results, so the exact output
 * text depends on those strings. Numbers go through String.format with Locale.US or through
 * DecimalFormat, and durations are split with integer division on seconds.
 */
package app.ads;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class TextFormats {

    public static final TextFormats INSTANCE = new TextFormats();

    private TextFormats() {
    }

    public static final String formatInteger(int value) {
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, Decryptor.decryptString(""));
        String format = Decryptor.decryptString("");
        Object[] obj = new Object[]{Integer.valueOf(value)};
        String strFormat = String.format(locale, format, Arrays.copyOf(obj, obj.length));
        Intrinsics.checkNotNullExpressionValue(strFormat, Decryptor.decryptString(""));
        String token = Decryptor.decryptString("");
        // The regex stripping runs only when the token is found after the first character. A match
        // at index 0, or no match, leaves the formatted text unchanged.
        if (StringUtils.indexOf(strFormat, token, 0, false, 6, null) > 0) {
            token = Decryptor.decryptString("");
            CharSequence charSequenceReplace = new Regex(token).replace(strFormat, "");
            String token2 = Decryptor.decryptString("");
            strFormat = new Regex(token2).replace(charSequenceReplace, "");
        }
        String str = strFormat;
        // Choose the number pattern depending on where the marker sits in the formatted text
        String pattern = StringUtils.contains(str, (CharSequence) Decryptor.decryptString(""), false, 2, null) ? StringUtils.indexOf(str, Decryptor.decryptString(""), 0, false, 6, null) + 2 == strFormat.length() ? Decryptor.decryptString("") : Decryptor.decryptString("") : Decryptor.decryptString("");
        // Building the BigDecimal from the integer's decimal string keeps the value exact before
        // DecimalFormat applies the chosen pattern.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        String format2 = decimalFormat.format(bigDecimal);
        Intrinsics.checkNotNullExpressionValue(format2, Decryptor.decryptString(""));
        return format2;
    }

    public static final String formatThousands(String value, boolean keepDecimal) {
        Intrinsics.checkNotNullParameter(value, Decryptor.decryptString(""));
        String reversed = new StringBuilder(value).reverse().toString();
        Intrinsics.checkNotNullExpressionValue(reversed, Decryptor.decryptString(""));
        // When the reversed text equals a fixed decrypted value, that reversed text is returned at
        // once, without chunking.
        if (Intrinsics.areEqual(reversed, Decryptor.decryptString(""))) {
            return reversed;
        }
        // Split the reversed text into chunks of three, joined by a separator
        StringBuilder builderAppend;
        int length = reversed.length();
        String formatted = "";
        // The loop stops at the first chunk shorter than three. For example, "1234567" reverses to
        // "7654321" and builds "765", separator, "432", separator, "1". With a length that is a
        // multiple of three, the last full chunk leaves a separator at the end and an empty
        // remainder is appended.
        for (int i = 0; i < length; i++) {
            int beginIndex = i * 3;
            int endIndex = beginIndex + 3;
            if (endIndex <= reversed.length()) {
                builderAppend = new StringBuilder().append(formatted);
                if (reversed == null) {
                    throw new MissingValueException(Decryptor.decryptString(""));
                }
                String strSubstring = reversed.substring(beginIndex, endIndex);
                Intrinsics.checkNotNullExpressionValue(strSubstring, Decryptor.decryptString(""));
                formatted = builderAppend.append(strSubstring).append(Decryptor.decryptString("")).toString();
            } else {
                builderAppend = new StringBuilder().append(formatted);
                int length2 = reversed.length();
                if (reversed == null) {
                    throw new MissingValueException(Decryptor.decryptString(""));
                }
                String strSubstring2 = reversed.substring(beginIndex, length2);
                Intrinsics.checkNotNullExpressionValue(strSubstring2, Decryptor.decryptString(""));
                formatted = builderAppend.append(strSubstring2).toString();
                break;
            }
        }
        // Removes exactly one trailing character when the text ends with the decrypted string, for
        // example the separator left after a final full chunk.
        if (StringUtils.endsWith(formatted, Decryptor.decryptString(""), false, 2, null)) {
            int length3 = formatted.length() - 1;
            if (formatted == null) {
                throw new MissingValueException(Decryptor.decryptString(""));
            }
            String strSubstring3 = formatted.substring(0, length3);
            Intrinsics.checkNotNullExpressionValue(strSubstring3, Decryptor.decryptString(""));
            formatted = strSubstring3;
        }
        // Reversing again restores the original digit order with the separators placed from the
        // right.
        String reversed2 = new StringBuilder(formatted).reverse().toString();
        Intrinsics.checkNotNullExpressionValue(reversed2, Decryptor.decryptString(""));
        String reversed3 = reversed2;
        // Deletes the single character at the last occurrence of a decrypted string: the text
        // before that index joined with the text after it. The text must contain that string,
        // because lastIndexOf then returns -1 and substring(0, -1) throws.
        if (keepDecimal) {
            StringBuilder builderAppend2 = new StringBuilder();
            CharSequence charSequence = reversed3;
            int lastIndex = StringUtils.lastIndexOf(charSequence, Decryptor.decryptString(""), 0, false, 6, null);
            if (reversed3 == null) {
                throw new MissingValueException(Decryptor.decryptString(""));
            }
            String strSubstring4 = reversed3.substring(0, lastIndex);
            Intrinsics.checkNotNullExpressionValue(strSubstring4, Decryptor.decryptString(""));
            StringBuilder head = builderAppend2.append(strSubstring4);
            int length4 = reversed3.length();
            if (reversed3 == null) {
                throw new MissingValueException(Decryptor.decryptString(""));
            }
            String strSubstring5 = reversed3.substring(StringUtils.lastIndexOf(charSequence, Decryptor.decryptString(""), 0, false, 6, null) + 1, length4);
            Intrinsics.checkNotNullExpressionValue(strSubstring5, Decryptor.decryptString(""));
            reversed3 = head.append(strSubstring5).toString();
        }
        return reversed3;
    }

    /**
     * FLOOR rounds toward negative infinity, so 12345.9f gives "12345" and -1.5f gives "-2". A
     * grouping size of 0 suppresses grouping separators. Digits follow the default locale.
     */
    public static final String formatFloorWhole(float value) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(0);
        format.setGroupingSize(0);
        format.setRoundingMode(RoundingMode.FLOOR);
        String text = format.format((double) value);
        Intrinsics.checkNotNullExpressionValue(text, Decryptor.decryptString(""));
        return text;
    }

    /**
     * The float is widened to double before formatting, so 0.29f (0.28999999165...) floors to
     * "0.28", while 2.999f gives "2.99".
     */
    public static final String formatFloorTwo(float value) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        format.setGroupingSize(0);
        format.setRoundingMode(RoundingMode.FLOOR);
        String text = format.format((double) value);
        Intrinsics.checkNotNullExpressionValue(text, Decryptor.decryptString(""));
        return text;
    }

    public static final String formatWithPattern(float value) {
        DecimalFormat format = new DecimalFormat(Decryptor.decryptString(""));
        // The Float is passed as a Number through the Object overload, and the output depends
        // entirely on the decrypted pattern.
        String text = format.format(Float.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(text, Decryptor.decryptString(""));
        return text;
    }

    /**
     * Integer division drops the leftover seconds, so 7199 gives "1".
     */
    public static final String hoursPart(long seconds) {
        StringBuilder builderAppend = new StringBuilder().append("");
        long hours = 3600;
        return builderAppend.append(String.valueOf(seconds / hours)).toString();
    }

    /**
     * Counts minutes within the current hour and adds one for any leftover seconds. 3661 gives 61
     * % 3600 / 60 = 1, and 3661 % 60 = 1 adds one, giving "2". 7260 gives "1".
     */
    public static final String minutesCeil(long seconds) {
        long minutes = (seconds % (long) 3600) / (long) 60;
        if ((seconds % 60) != 0) {
            minutes += 1;
        }
        StringBuilder builder = new StringBuilder().append("");
        return builder.append(String.valueOf(minutes)).toString();
    }

    public static final String formatMillis(long ms) {
        // Division truncates to whole seconds, so 1999 ms is formatted as 1 s.
        return formatSeconds(ms / 1000);
    }

    /**
     * Splits into hours, minutes and seconds. For example, 3725 gives 1, 2 and 5. Hours are
     * written without padding, and the text between the parts is chosen by whether minutes is
     * below 10 and whether seconds is below 10.
     */
    public static final String formatSeconds(long seconds) {
        long hours = seconds / 3600;
        long remaining = seconds - ((long) 3600 * hours);
        long minutes = remaining / 60;
        long secondsRemainder = remaining - ((long) 60 * minutes);
        StringBuilder builder = new StringBuilder().append(String.valueOf(hours));
        long hoursTen = 10;
        int hoursCompare = -1;
        StringBuilder builderAppend = builder.append(Decryptor.decryptString(minutes < hoursTen ? "" : "")).append(minutes);
        long secTen = 10;
        if (secondsRemainder >= secTen) {
            hoursCompare = 0;
        }
        return builderAppend.append(Decryptor.decryptString(hoursCompare != 0 ? "" : "")).append(secondsRemainder).toString();
    }

    public static final int randomInRange(int min, int max) {
        if (max > min) {
            // Gives a value from min up to but not including max, so (5, 8) yields 5, 6 or 7. An
            // equal or reversed range returns 0. A new Random is created on each call.
            return new Random().nextInt(max - min) + min;
        }
        return 0;
    }

    /**
     * Returns true when the text starts with either of two decrypted prefixes. TextUtils.isEmpty
     * makes null and empty input return false.
     */
    public static final boolean hasDecimalSeparator(String toTest) {
        if (TextUtils.isEmpty(toTest)) {
            return false;
        }
        return toTest != null && (StringUtils.startsWith(toTest, Decryptor.decryptString(""), false, 2, null) || StringUtils.startsWith(toTest, Decryptor.decryptString(""), false, 2, null));
    }

    public static final float kmToMiles(float kilometer) {
        // Multiplies by a miles-per-kilometre factor: 10 km gives 6.2137.
        return 0.62137F * kilometer;
    }
}
