// Stands for the highlight (HighLight) of the bundled newbie-guide library, under the name the app gives it.
package app.ads;

import android.graphics.RectF;
import android.view.View;

/** One highlighted view of a guide page: its shape, corner radius, padding and style. */
public final class HighlightArea {

    public enum Shape {
        ROUND_RECTANGLE
    }

    final View target;
    final Shape shape;
    final int round;
    final int padding;
    final HighlightStyle style;

    HighlightArea(View target, Shape shape, int round, int padding, HighlightStyle style) {
        this.target = target;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.style = style;
    }

    /** The target's bounds inside root, grown by the padding; null when the target is missing. */
    RectF rectIn(View root) {
        if (target == null) {
            return null;
        }
        int[] rootPos = new int[2];
        int[] pos = new int[2];
        root.getLocationInWindow(rootPos);
        target.getLocationInWindow(pos);
        float left = pos[0] - rootPos[0];
        float top = pos[1] - rootPos[1];
        return new RectF(left - padding, top - padding,
                left + target.getWidth() + padding, top + target.getHeight() + padding);
    }
}
