/*
 * Converts between dp and pixels using the display metrics of the given context. dpToPx goes
 * through TypedValue, scaleDpToPx multiplies by the density directly, and the Rounded variants add
 * 0.5 before truncating.
 */
package app.ads;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    public static int dpToPxRounded(float dp, Context context) {
        // Rounds half up for positive values, e.g. 10.5 px becomes 11, but -10.7 becomes -10,
        // because the cast truncates toward zero.
        return (int) (dpToPx(dp, context) + 0.5f);
    }
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int scaleDpToPxRounded(float dp, Context context) {
        return (int) (scaleDpToPx(dp, context) + 0.5f);
    }
    public static float scaleDpToPx(float dp, Context context) {
        return dp * getDensity(context);
    }

    public static float pxToDp(float px, Context context) {
        // Example: 30 px at density 2.0 gives 15 dp.
        return px / getDensity(context);
    }
    private static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int pxToDpRounded(float px, Context context) {
        return (int) (pxToDp(px, context) + 0.5f);
    }
}
