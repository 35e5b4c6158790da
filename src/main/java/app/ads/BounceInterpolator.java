/*
 * Maps animation progress to two shrinking bumps, peaking at 0.6 and then 0.3, each starting and
 * ending at zero.
 */
package app.ads;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {
    // 两段向下开口的抛物线，其余区间为 0。
    @Override
    public float getInterpolation(float x) {
        // At x = 0: -38.4 × 0.125² + 0.6 = 0. The peak of 0.6 is at x = 0.125.
        if (x < 0.25) {
            return d(-38.4F, 0.6F, 0.125, x);
        } else if (x >= 0.5 && x < 0.75) {
            return d(-19.2F, 0.3F, 0.625, x);
        }
        return 0;
    }

    private float d(float a, float h, double k, float x) {
        float f_x = (float) Math.pow((x - k), 2) * a + h;
        return f_x;
    }
}
