/*
 * Captures a view's runtime class name, screen position and size in pixels. It can render these as
 * a JSON object with position and size converted to density-independent units. The density is read
 * once from the application resources and then shared by all snapshots.
 */
package app.ads;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewSnapshot {
    private static float density;

    private String className;

    public int left;
    public int top;
    public int width;
    public int height;

    public JSONObject toJson() {
        JSONObject r = new JSONObject();
        try {
            // put can throw JSONException. In that case the stack trace is printed and the partly
            // filled object is still returned.
            r.put(StringCipher.decryptString(""), this.className);
            r.put(StringCipher.decryptString(""), this.toDp(this.left));
            r.put(StringCipher.decryptString(""), this.toDp(this.top));
            r.put(StringCipher.decryptString(""), this.toDp(this.width));
            r.put(StringCipher.decryptString(""), this.toDp(this.height));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return r;
    }

    // Converts pixels to density-independent pixels once the screen density is known.
    private double toDp(int px) {
        // density is static, so the first successful lookup serves every instance. The lookup is
        // retried while it is still 0.
        if (this.density == 0 && AnalyticsManager.application != null)
            this.density = AnalyticsManager.application.getResources().getDisplayMetrics().density;
        // With density 2.0, a left of 300 px becomes 150.0. Until density is known, the raw pixel
        // value is returned.
        return this.density > 0 ? (px / this.density) : px;
    }

    public static ViewSnapshot capture(View theView) {
        int[] location = new int[2];
        theView.getLocationOnScreen(location);
        ViewSnapshot r = new ViewSnapshot();
        // getClass gives the runtime subclass, not the declared View type.
        r.className = theView.getClass().getName();
        r.left = location[0];
        r.top = location[1];
        r.width = theView.getWidth();
        r.height = theView.getHeight();
        return r;
    }
}
