/*
 * Runs a repeating shimmer on a view that is both a View and a ShimmerContainer. An ObjectAnimator
 * moves a float property from 0 to the view's width, using a configurable duration (1000 ms by
 * default) and repeat count (-1 by default, ObjectAnimator's infinite value). start waits for the
 * view to report it is set up, because the animation's end value is the view's width. The animator
 * field tracks the current run: it is set when the animation starts and cleared in onAnimationEnd,
 * which Android also calls after cancel. That end handler also turns shimmering off and requests a
 * redraw.
 */
package app.ads;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerAnimator {
    private ObjectAnimator animator;
    public static final Companion Companion = new Companion(null);
    /**
     * Mutable static default that is copied into each new instance's duration.
     */
    private static long DEFAULT_DURATION = 1000;
    private long duration = DEFAULT_DURATION;
    private int repeatCount = -1;

    public final ShimmerAnimator setDuration(long j) {
        // The value is read only when the animation is built. If setup is still pending, a change
        // made after start but before setup still applies.
        this.duration = j;
        return this;
    }

    public final ShimmerAnimator setRepeatCount(int i) {
        this.repeatCount = i;
        return this;
    }

    public final boolean isRunning() {
        ObjectAnimator objectAnimator = this.animator;
        // False while start is still waiting for setup, because the animator is assigned only once
        // the animation starts.
        return objectAnimator != null && objectAnimator.isRunning();
    }

    public final void cancel() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            // ObjectAnimator.cancel also fires onAnimationEnd, so cancelling turns shimmering off
            // and clears the animator field.
            objectAnimator.cancel();
        }
    }

    public final <V extends View & ShimmerContainer> void start(final V v) {
        Intrinsics.checkNotNullParameter(v, StringDecryptor.decryptString(""));
        // Returns early while an animation is running, so repeated start calls do not stack
        // animators.
        if (isRunning()) {
            return;
        }
        final Runnable setupAndStartAnimation = new Runnable() {
            @Override
            public void run() {
                v.setShimmering(true);
                // Read at run time, so the view must already be laid out. A width of 0 would make
                // the animation span 0 to 0.
                float width = v.getWidth();
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, StringDecryptor.decryptString(""), new float[]{0.0f, width});
                Intrinsics.checkNotNullExpressionValue(objectAnimator, StringDecryptor.decryptString(""));
                objectAnimator.setRepeatCount(repeatCount);
                objectAnimator.setDuration(duration);
                objectAnimator.setStartDelay(0L);
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, StringDecryptor.decryptString(""));
                        v.setShimmering(false);
                        // postInvalidateOnAnimation exists only from API 16, so older devices use
                        // postInvalidate instead.
                        if (Build.VERSION.SDK_INT < 16) {
                            v.postInvalidate();
                        } else {
                            v.postInvalidateOnAnimation();
                        }
                        // Clearing the field lets isRunning return false and lets a later start
                        // begin a fresh animation.
                        ShimmerAnimator.this.animator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, StringDecryptor.decryptString(""));
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, StringDecryptor.decryptString(""));
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, StringDecryptor.decryptString(""));
                    }
                });
                objectAnimator.start();
                // Assigned after start, so isRunning turns true only once the animation has begun.
                ShimmerAnimator.this.animator = objectAnimator;
            }
        };
        // The animation needs the view's width, so wait for the view to be set up first.
        if (!v.isSetUp()) {
            v.setAnimationSetupCallback(new GradientShimmer.Listener() {
                @Override
                public void onStart(View shimmerView) {
                    Intrinsics.checkNotNullParameter(shimmerView, StringDecryptor.decryptString("TARCVVFD"));
                    setupAndStartAnimation.run();
                }
            });
        } else {
            setupAndStartAnimation.run();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
