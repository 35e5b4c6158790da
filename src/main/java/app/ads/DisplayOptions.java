package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** Largest size an ad image is decoded at: Bn the main (banner) image at screen width, Ic the icon, DEFAULT the screen. */
public enum DisplayOptions {
    DEFAULT,
    Bn,
    Ic;

    private static final int ICON_SIZE_DP = 100;

    public final int getMaxWidth$venice(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return this == Ic ? (int) (ICON_SIZE_DP * metrics.density) : metrics.widthPixels;
    }

    public final int getMaxHeight$venice(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (this == Ic) {
            return (int) (ICON_SIZE_DP * metrics.density);
        }
        return this == Bn ? 0 : metrics.heightPixels;
    }
}
