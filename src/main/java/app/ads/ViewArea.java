/*
 * Records a view's on-screen position and pixel size. It also estimates what share of the device
 * screen the view's full size would cover.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ViewArea {
    private static float density;

    public int left;
    public int top;
    public int width;
    public int height;

    // Share of the screen area covered by the view, in percent; -1 when it cannot be computed.
    public static int visiblePercent(View theView) {
        if (theView == null || AnalyticsManager.application == null) return -1;
        try {
            ViewArea viewArea = ViewArea.capture(theView);
            final WindowManager wm = (WindowManager) AnalyticsManager.application.
                    getSystemService(StringCipher.decryptString(""));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // Only size is used, not position, so a view partly off screen still counts in full. A
            // view larger than the screen gives more than 100.
            int viewPercentArea = viewArea.height * viewArea.width * 100;
            int screenArea = displayMetrics.heightPixels * displayMetrics.widthPixels;
            // Integer division truncates. A 300x250 view on a 1080x1920 screen gives 7,500,000 /
            // 2,073,600 = 3. A zero screen area throws and the catch returns -1.
            return viewPercentArea / screenArea;
        } catch (Exception ignored) {
        }
        return -1;
    }

    public static ViewArea capture(View theView) {
        int[] location = new int[2];
        theView.getLocationOnScreen(location);
        ViewArea r = new ViewArea();
        r.left = location[0];
        r.top = location[1];
        r.width = theView.getWidth();
        r.height = theView.getHeight();
        return r;
    }
}
