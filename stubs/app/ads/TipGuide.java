// Stands for the relative tip (RelativeGuide) of the bundled newbie-guide library, under the name the app gives it.
package app.ads;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** A tip layout placed on one side of a highlight (gravity TOP, BOTTOM, LEFT or RIGHT), padding away from it. */
public class TipGuide {

    final int layoutRes;
    final int gravity;
    final int padding;

    public TipGuide(int layoutRes, int gravity, int padding) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Inflates the tip into the guide layer beside the highlight's rectangle. */
    View addTo(FrameLayout layer, RectF highlight) {
        View tip = LayoutInflater.from(layer.getContext()).inflate(layoutRes, layer, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int width = layer.getWidth();
        int height = layer.getHeight();
        switch (gravity) {
            case Gravity.TOP:
                params.gravity = Gravity.BOTTOM | Gravity.START;
                params.leftMargin = (int) highlight.left;
                params.bottomMargin = (int) (height - highlight.top) + padding;
                break;
            case Gravity.LEFT:
                params.gravity = Gravity.END | Gravity.TOP;
                params.topMargin = (int) highlight.top;
                params.rightMargin = (int) (width - highlight.left) + padding;
                break;
            case Gravity.RIGHT:
                params.gravity = Gravity.START | Gravity.TOP;
                params.topMargin = (int) highlight.top;
                params.leftMargin = (int) highlight.right + padding;
                break;
            default:
                params.gravity = Gravity.START | Gravity.TOP;
                params.leftMargin = (int) highlight.left;
                params.topMargin = (int) highlight.bottom + padding;
                break;
        }
        layer.addView(tip, params);
        return tip;
    }
}
