/*
 * Screen helpers that convert dp to whole pixels, read the screen size in pixels from the display
 * metrics, and shrink a dp size to fit the screen while keeping its aspect ratio.
 */
package app.ads;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        // The cast truncates, so 10.9 px becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    public static Point getScreenSize(Context context) {
        Point point = new Point();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        point.x = metrics.widthPixels;
        point.y = metrics.heightPixels;
        return point;
    }

    public static Point fitSize(Context context, int width, int height) {
        // A size is scaled only when both sides are positive; otherwise each positive side is
        // converted and a zero or negative side passes through unchanged.
        if (width > 0 && height > 0) {
            Point screenSize = getScreenSize(context);
            int pxWidth = dpToPx(context, width);
            int pxHeight = dpToPx(context, height);
            float xScale = pxWidth > screenSize.x ? screenSize.x / (float) pxWidth : 1.0f;
            float yScale = pxHeight > screenSize.y ? screenSize.y / (float) pxHeight : 1.0f;
            // The smaller scale fits both sides, e.g. 1200x600 px on a 1080x1920 screen gives
            // xScale 0.9 and yScale 1.0, so the result is 1080x540; sizes that already fit are
            // never enlarged.
            float scale = Math.min(xScale, yScale);
            return new Point((int) (pxWidth * scale), (int) (pxHeight * scale));
        } else {
            int adjustedWidth = width > 0 ? dpToPx(context, width) : width;
            int adjustedHeight = height > 0 ? dpToPx(context, height) : height;
            return new Point(adjustedWidth, adjustedHeight);
        }
    }
}
