/*
 * Screen helpers: dp-to-pixel conversion, screen width and height, and whether the screen is on.
 * The outer static dpToPx forwards to the outer INSTANCE, which the synthetic constructor builds.
 * That is a second DensityUtils object, separate from DensityUtils.INSTANCE. The class has no
 * fields, so both behave the same. A missing system service throws MissingValueException.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DensityHelper {
    public static final DensityUtils INSTANCE = new DensityUtils(null);

    public static final int dpToPx(Context context, float dp) {
        return INSTANCE.dpToPx(context, dp);
    }

    public static final class DensityUtils {
        // ChartStyleFactory reaches it through the class, Kotlin-object style (it holds no state).
        public static final DensityUtils INSTANCE = new DensityUtils();

        private DensityUtils() {
        }

        public /* synthetic */ DensityUtils(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context gives false. From API 20 (KITKAT_WATCH) on, isInteractive is used; older
         * releases use isScreenOn.
         */
        public final boolean isScreenOn(android.content.Context context) {
            if (context != null) {
                Object object = context.getSystemService(Decryptor.decryptString(""));
                if (object == null) {
                    throw new MissingValueException(Decryptor.decryptString(""));
                }
                PowerManager powerManager = (PowerManager) object;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    return powerManager.isInteractive();
                }

                return powerManager.isScreenOn();
            }

            return false;
        }

        /**
         * Reads the default display's metrics into a fresh DisplayMetrics; getScreenHeight does
         * the same for the height.
         */
        public final int getScreenWidth(android.content.Context context) {
            Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
            Object obj = context.getSystemService(Decryptor.decryptString(""));
            if (obj != null) {
                Display display = ((WindowManager) obj).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                return metrics.widthPixels;
            }
            throw new MissingValueException(Decryptor.decryptString(""));
        }

        public final int getScreenHeight(android.content.Context context) {
            Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
            Object obj = context.getSystemService(Decryptor.decryptString(""));
            if (obj != null) {
                Display defaultDisplay = ((WindowManager) obj).getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                return displayMetrics.heightPixels;
            }
            throw new MissingValueException(Decryptor.decryptString(""));
        }

        /**
         * A null context returns dp truncated and unscaled. Otherwise the value rounds half up: 10
         * dp at density 2.75 is 27.5 + 0.5, which becomes 28.
         */
        public final int dpToPx(android.content.Context context, float dp) {
            if (context == null) return (int) dp;

            Resources res = context.getResources();
            Intrinsics.checkNotNullExpressionValue(res, Decryptor.decryptString(""));
            float density = res.getDisplayMetrics().density;
            return (int) ((dp * density) + 0.5f);
        }
    }
}
