/*
 * Wraps the API 21 PathInterpolator, whose two-float constructor makes a quadratic Bézier curve
 * from (0,0) to (1,1) that bends toward the given control point.
 */
package app.ads;

import android.annotation.TargetApi;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.RequiresApi;

@TargetApi(21)
@RequiresApi(21)
class LollipopInterpolators {
    public static Interpolator createPathInterpolator(float controlX1, float controlY1) {
        return new PathInterpolator(controlX1, controlY1);
    }
}
