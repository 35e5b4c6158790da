/*
 * A layout group that inflates a layout into itself and finds a text child and an icon child. It
 * shows or hides both together, and bobs itself up and down while attached to a window. The layout
 * comes from getLayoutResId, which subclasses override to swap the inner layout. Attaching starts
 * a looping vertical-translation animator and detaching cancels it. Only one animator is kept at a
 * time.
 */
package health.steptracker.pedometer.free.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;


import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public class FloatingActionTextView extends ConstraintLayout {

    /**
     * Called from the constructor before any subclass fields are set, so an override must return a
     * value that does not depend on instance state.
     */
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.eh;
    }

    private final Random random = new Random();

    private ObjectAnimator animator;


    public FloatingActionTextView(Context context) {
        this(context, null, 0);
    }

    public FloatingActionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        int layoutId = getLayoutResId();

        View.inflate(context, layoutId, this);
        // The inflated layout must contain views with these two ids; otherwise the fields stay
        // null and updateVisibility fails right below.
        textView = findViewById(androidx.media.R.id.text);
        iconView = findViewById(androidx.media.R.id.icon);

        updateVisibility();
    }

    public final void setText(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");
        textView.setText(value);
    }

    public final CharSequence getText() {
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "textView.text");
        return text;
    }

    /**
     * Field initializers run right after super(), so this is already true when the constructor
     * calls updateVisibility.
     */
    private boolean textEnabled = true;

    public final void setEnableText(boolean enable) {
        textEnabled = enable;
        updateVisibility();
    }

    public final boolean getEnableText() {
        return textEnabled;
    }

    private void updateVisibility() {
        // Both children share one flag, so the icon is hidden whenever the text is, and shown
        // whenever it is.
        textView.setVisibility(textEnabled ? View.VISIBLE : View.GONE);
        iconView.setVisibility(!textEnabled ? View.GONE : View.VISIBLE);
    }

    public final void startFloating() {

        // Cancelling any running animator first keeps repeated calls from stacking two animations
        // on the same translation property.
        if (animator != null) {
            animator.cancel();
        }

        float offsetY = 15f;

        float duration = 3 * 1000;
        // Moves from 15 px below its rest position up to 15 px above it and back over 3 seconds.
        // Because each cycle ends where it began, RESTART loops without a jump.
        @SuppressLint("ObjectAnimatorBinding") ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, offsetY, -offsetY, offsetY);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration((long) duration);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        // The delay is 0, 200, 400, 600 or 800 ms, so separate instances start out of phase.
        objectAnimator.setStartDelay(random.nextInt(5) * 200L);
        objectAnimator.start();
        animator = objectAnimator;
    }

    private void stopFloating() {
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFloating();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFloating();
    }

    private final ImageView iconView;

    private final TextView textView;

}
