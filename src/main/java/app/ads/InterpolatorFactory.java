/*
 * Builds a PathInterpolatorTable from x1 and y1, and is marked for API level 9.
 */
package app.ads;

import android.annotation.TargetApi;
import android.view.animation.Interpolator;

import androidx.annotation.RequiresApi;

@TargetApi(9)
@RequiresApi(9)
class InterpolatorFactory {
    public static Interpolator createInterpolator(float x1, float y1) {
        return new PathInterpolatorTable(x1, y1);
    }
}
