package app.ads;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places a view inside a screen container with the given top, left and right margins; a subclass
 * (ScreenEdgeMargin) may change them against the container's place on the screen first.
 */
public abstract class MarginDecorator {
    public static final Companion Companion = new Companion();

    private final int topMargin;
    private final int leftMargin;
    private final int rightMargin;

    public MarginDecorator(int topMargin, int leftMargin, int rightMargin) {
        this.topMargin = topMargin;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    protected abstract void applyScreenMargins(MarginInfo marginInfo, ViewGroup screenContainer, View targetView);

    /** Sets the margins on targetView's layout params, after applyScreenMargins had its say. */
    public void apply(ViewGroup screenContainer, View targetView) {
        MarginInfo marginInfo = new MarginInfo(this.topMargin, this.leftMargin, this.rightMargin);
        applyScreenMargins(marginInfo, screenContainer, targetView);
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.topMargin = marginInfo.top;
            margins.leftMargin = marginInfo.left;
            margins.rightMargin = marginInfo.right;
            targetView.setLayoutParams(margins);
        }
    }

    public static final class MarginInfo {
        public int top;
        public int left;
        public int right;

        public MarginInfo(int top, int left, int right) {
            this.top = top;
            this.left = left;
            this.right = right;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The view's bounds on the screen. */
        public RectF getViewBounds(View view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
    }
}
