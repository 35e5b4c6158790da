/*
 * Loading overlay. The constructor inflates a spinner layout, can replace the spinner's background
 * from the XML drawable attribute, prepares an endless rotation, installs a click listener and
 * starts hidden. show starts the rotation and makes the overlay visible. hide, also called on
 * detach, stops the rotation and hides the overlay again. show and hide each set every piece of
 * state outright, so they can be repeated or called in any order.
 */
package health.steptracker.pedometer.free.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.core.view.ViewKt;


import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingView extends FrameLayout {
    private final View progressView;
    private final Animation rotateAnimation;

    /**
     * The mask i picks defaults: bit 2 replaces attrs with null and bit 4 replaces defStyleAttr
     * with 0. LoadingView(context) passes 6, so both defaults apply.
     */
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int i, 
            DefaultConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? (AttributeSet) null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public LoadingView(Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(context, R.layout.ew, this);
        this.progressView = findViewById(R.id.ij);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        Drawable bitmapDrawable = typedArray.getDrawable(0);
        typedArray.recycle();
        // Without the attribute the layout's own background stays.
        if (bitmapDrawable != null && this.progressView != null) {
            this.progressView.setBackground(bitmapDrawable);
        }
        // The pivot is the view's center. The view turns
        // once per second at constant speed and repeats until hide() clears it.
        this.rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.rotateAnimation.setDuration(1000L);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.rotateAnimation.setRepeatCount(Animation.INFINITE);
        // Setting a click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views beneath while it is visible.
        setOnClickListener((OnClickListener) LoadingView$1.INSTANCE);
        setVisibility(View.GONE);
    }

    public final void show() {
        if (this.progressView != null) {
            this.progressView.startAnimation(this.rotateAnimation);
        }
        if (this.progressView != null) {
            ViewKt.setVisible(this.progressView, true);
        }
        setVisibility(View.VISIBLE);
    }

    public final void hide() {
        if (this.progressView != null) {
            this.progressView.clearAnimation();
        }
        if (this.progressView != null) {
            ViewKt.setVisible(this.progressView, false);
        }
        setVisibility(View.GONE);
    }

    @Override 
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animation when the view leaves the window, so it does not keep running
        // unseen.
        hide();
    }
}
