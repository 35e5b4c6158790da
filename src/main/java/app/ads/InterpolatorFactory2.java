/*
 * Builds an animation interpolator from one control point, using the platform path interpolator on
 * API 21 and later and InterpolatorFactory on older releases.
 */
package app.ads;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InterpolatorFactory2 {
    public static Interpolator createInterpolator(float controlX1, float controlY1) {
        // SDK_INT is checked first, so the API 21 PathInterpolator class is reached only on
        // releases that have it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            LollipopInterpolators.createPathInterpolator(controlX1, controlY1)
            :
            InterpolatorFactory.createInterpolator(controlX1, controlY1);
    }
}
