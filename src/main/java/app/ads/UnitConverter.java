/*
 * Converts layout units (dp and sp) to pixels through the display metrics, converts body measures
 * between pounds and kilograms and between feet and centimetres, splits centimetres into feet and
 * inches, and reads the device's primary locale. The weight and length conversions round to tenths
 * with Math.round. cmToFeet and cmToInches both pass the leftover inches through roundOneDecimal,
 * so they agree on when a whole foot carries over.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.os.ConfigurationCompat;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class UnitConverter {

    public static final UnitConverter INSTANCE = new UnitConverter();

    private UnitConverter() {
    }

    public static final int dpToPx(Context context, int dp) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, Decryptor.decryptString(""));
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.625 is 26.25, which becomes 26.
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()) + 0.5f);
        return px;
    }

    public static final int spToPx(float sp, Context context) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, Decryptor.decryptString(""));
        // The cast truncates without rounding, so 26.9 px becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    public static final float lbToKg(float lb) {
        // Rounds to tenths through Math.round. For example, 150 lb gives 68.0388, then 680.388 as
        // tenths, which rounds to 680 and returns 68.0.
        return ((float) Math.round(lb / 2.2046225F * (float) 10.0f)) / 10.0f;
    }

    public static final float kgToLb(float kg) {
        return ((float) Math.round((2.2046225F * kg) * (float) 10.0f)) / 10.0f;
    }

    public static final float ftToCm(float ft) {
        // Divides by feet per centimetre. For example, 6 ft gives 182.88, which rounds to 182.9.
        return ((float) Math.round(ft / 0.0328084F * (float) 10.0f)) / 10.0f;
    }

    public static final float cmToFt(float cm) {
        return ((float) Math.round((0.0328084F * cm) * (float) 10.0f)) / 10.0f;
    }

    public static final int cmToFeet(float cm) {
        float totalInches = cm / 2.54F;
        int wholeFeet = (int) (totalInches / (float) 12);
        // If the leftover inches after roundOneDecimal compare equal to 12.0, one foot is carried
        // over, and cmToInches returns 0 for the same input. This avoids a result of 5 feet and 12
        // inches.
        return Float.compare(roundOneDecimal(totalInches - (wholeFeet * 12)), 12.0F) != 0 ? wholeFeet : wholeFeet + 1;
    }

    public static final float cmToInches(float cm) {
        float totalInches = cm / 2.54F;
        int wholeFeet = (int) (totalInches / (float) 12);
        float inches = roundOneDecimal(totalInches - (wholeFeet * 12));
        return roundOneDecimal(Float.compare(inches, 12.0F) != 0 ? inches : 0.0F);
    }

    /**
     * Formats the float with a decrypted Locale.US pattern and parses that text back. Locale.US
     * keeps the decimal point that Float.parseFloat expects.
     */
    public static final float roundOneDecimal(float value) {
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, Decryptor.decryptString(""));
        String format = Decryptor.decryptString("");
        Object[] obj = new Object[]{Float.valueOf(value)};
        String format2 = String.format(locale, format, Arrays.copyOf(obj, obj.length));
        Intrinsics.checkNotNullExpressionValue(format2, Decryptor.decryptString(""));
        return Float.parseFloat(format2);
    }

    public static final Locale getSystemLocale() {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, Decryptor.decryptString(""));
        // Reads the first locale of Resources.getSystem(), so the result reflects the device
        // setting rather than a Context's configuration.
        Locale mainLocale = ConfigurationCompat.getLocales(system.getConfiguration()).get(0);
        Intrinsics.checkNotNullExpressionValue(mainLocale, Decryptor.decryptString(""));
        return mainLocale;
    }
}
