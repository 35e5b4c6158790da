/*
 * Decides whether the device counts as a tablet from the screen's current width in
 * density-independent pixels.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtils2 {
    public static boolean isTablet(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        // The cut-off includes 600: 1200 px at density 2.0 gives 600 dp and returns true, while
        // 1080 px at density 3.0 gives 360 dp and returns false.
        return widthDp >= 600;
    }
}
