/*
 * Interpolator that eases with a curve that rises fast and then settles, scaled so that input 1
 * maps to about 1.
 */
package app.ads;

import android.view.animation.Interpolator;

public class ViscousFluidInterpolator implements Interpolator {

    /**
     * viscousFluid(1.0) is about 0.99942, so this factor is about 1.00058 and the offset ends up
     * near 0.
     */
    private static final float normalization = 1.0F / viscousFluid(1.0F);
    private static final float offset = 1.0F - normalization * viscousFluid(1.0F);

    public float getInterpolation(float f) {
        f = normalization * viscousFluid(f);
        return f <= 0.0F ? f : offset + f;
    }

    /**
     * Input is scaled by 8. Both branches give about 0.3679 at 1, so the curve has no jump at
     * input 0.125. Input 0.5 gives about 0.9685, or 0.9691 after scaling.
     */
    private static float viscousFluid(float f) {
        f *= 8F;
        if (f < 1.0F)
            return f - (1.0F - (float)Math.exp(-f));
        else
            return 0.36787945F + (1.0F - (float)Math.exp(1.0F - f)) * 0.63212055F;
    }

    public ViscousFluidInterpolator() {
    }
}
