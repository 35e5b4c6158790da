package app.ads;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

import androidx.annotation.RequiresApi;

/**
 * An interpolator that uses a lookup table computed from a path.
 */
@TargetApi(9)
@RequiresApi(9)
class PathInterpolatorTable implements Interpolator {

    /**
     * x values.
     */
    private final float[] xs;

    /**
     * Corresponding y values.
     */
    private final float[] ys;

    /**
     * Constructs a lookup table by sampling points evenly along the given path.
     */
    public PathInterpolatorTable(final Path path) {
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float pathLength = pathMeasure.getLength();
        final int numPoints = 1 + (int) (pathLength / 0.002f); // A point every 0.002 units of path length.
        xs = new float[numPoints];
        ys = new float[numPoints];
        final float[] position = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            final float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            xs[i] = position[0];
            ys[i] = position[1];
        }
    }

    /**
     * Builds the table from a quadratic curve from (0, 0) to (1, 1) with the given control point.
     */
    public PathInterpolatorTable(final float controlX, final float controlY) {
        this(makeQuadPath(controlX, controlY));
    }

    @Override
    public float getInterpolation(final float inputValue) {
        if (inputValue <= 0) {
            return 0;
        } else if (inputValue >= 1) {
            return 1;
        }
        int l = 0;
        int r = xs.length - 1;
        while (r - l > 1) {
            final int k = (l + r) / 2;
            if (inputValue < xs[k]) {
                r = k;
            } else {
                l = k;
            }
        }
        final float xRange = xs[r] - xs[l];
        if (xRange == 0) {
            return ys[l];
        }
        final float progress = (inputValue - xs[l]) / xRange;
        return ys[l] + progress * (ys[r] - ys[l]);
    }

    private static Path makeQuadPath(final float controlX, final float controlY) {
        final Path p = new Path();
        p.moveTo(0, 0);
        p.quadTo(controlX, controlY, 1, 1);
        return p;
    }
}
