package app.ads;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view's top, left and right margins inside a screen container; a subclass (ScreenEdgeMargin) changes
 * them against the container's place on the screen.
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
