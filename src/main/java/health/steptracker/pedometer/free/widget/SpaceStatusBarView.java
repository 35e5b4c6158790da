/*
 * A blank view whose height matches the status bar, so a layout can reserve that space. Its width
 * follows the normal measure spec.
 */
package health.steptracker.pedometer.free.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

import app.ads.AppVersion;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpaceStatusBarView extends View {
    public SpaceStatusBarView(Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker)null);
    }

    public SpaceStatusBarView(Context ctx, AttributeSet attr) {
        this(ctx, attr, 0, 4, (DefaultConstructorMarker)null);
    }

    public SpaceStatusBarView(Context ctx, AttributeSet attr, int defStyleAttr) {
        super(ctx, attr, defStyleAttr);
    }

    /**
     * Bit 2 of i drops attrs and bit 4 sets the style to 0. The one-argument constructor passes 6,
     * which applies both.
     */
    public SpaceStatusBarView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int statusBarHeight = 0;
        Context context = getContext();
        // The status bar height is looked up only when the view's context is an Activity.
        if (context instanceof Activity) {
           statusBarHeight = ImmersionBar.getStatusBarHeight((Activity)context);
        }

        int widthSize = View.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
        // heightMeasureSpec is ignored. When no positive status bar height is found, 24 dp
        // converted to pixels is used instead.
        int heightSize = statusBarHeight > 0 ? statusBarHeight : AppVersion.INSTANCE.dpToPx(context, 24.0F);
        this.setMeasuredDimension(widthSize, heightSize);
    }
}
