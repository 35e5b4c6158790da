/*
 * Margin decorator that sets the left margin to 0 and the right margin to the gap between the
 * screen container's right edge and the screen's right edge; the top margin is left as it is.
 */
package app.ads;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenEdgeMargin extends MarginDecorator {
    public ScreenEdgeMargin(int topMargin, int leftMargin, int rightMargin) {
        super(topMargin, leftMargin, rightMargin);
    }

    @Override
    protected void applyScreenMargins(MarginDecorator.MarginInfo marginInfo,
                                    ViewGroup screenContainer, View targetView) {
        Intrinsics.checkNotNullParameter(marginInfo, "marginInfo");
        RectF screenBounds = Companion.getViewBounds((View)screenContainer);
        marginInfo.left = 0;
        // For example a 1080-pixel screen with the container ending at x 1040 gives a right margin
        // of 40; the bound is truncated to int.
        marginInfo.right = DensityHelper.INSTANCE.getScreenWidth((Context)AppHolder.INSTANCE.getApp()) - (int)screenBounds.right;
    }

}
