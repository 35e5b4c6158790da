/*
 * Adapts android.animation.ValueAnimator to AnimatorCompat.AnimatorImpl by forwarding each call;
 * AnimatorFactory uses it from API 12 up. Listener setters add rather than replace, so calling
 * them twice keeps both callbacks.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

class ValueAnimatorImpl extends AnimatorCompat.AnimatorImpl {
    final ValueAnimator animator = new ValueAnimator();

    ValueAnimatorImpl() {
    }

    @Override
    public void start() {
        this.animator.start();
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.animator.setInterpolator(interpolator);
    }

    @Override
    public void setUpdateListener(final AnimatorCompat.AnimatorImpl.UpdateListener updateListener) {
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The ValueAnimator argument is ignored. The listener reads progress back through
                // getIntValue or getFraction.
                updateListener.onUpdate();
            }
        });
    }

    @Override
    public void setListener(final AnimatorCompat.AnimatorImpl.AnimatorListener animatorListener) {
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                animatorListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator also calls onAnimationEnd after onAnimationCancel, so a cancel
                // reaches both onCancel and onEnd here. The Handler-driven engine fires only
                // onCancel.
                animatorListener.onEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animatorListener.onCancel();
            }
        });
    }

    @Override
    public void setIntValues(int i, int i2) {
        this.animator.setIntValues(i, i2);
    }

    @Override
    public int getIntValue() {
        // The cast holds only when setIntValues was used. After setFloatValues the animated value
        // is a Float, and the cast throws ClassCastException.
        return ((Integer) this.animator.getAnimatedValue()).intValue();
    }

    @Override
    public void setFloatValues(float f, float f2) {
        this.animator.setFloatValues(f, f2);
    }

    @Override
    public void setDuration(int i) {
        // The int milliseconds widen to the long that ValueAnimator takes.
        this.animator.setDuration(i);
    }

    @Override
    public void cancel() {
        this.animator.cancel();
    }

    @Override
    public float getFraction() {
        return this.animator.getAnimatedFraction();
    }

    @Override
    public long getDuration() {
        return this.animator.getDuration();
    }
}
