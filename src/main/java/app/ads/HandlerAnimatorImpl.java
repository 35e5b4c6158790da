/*
 * Emulates a value animator on the main looper for older API levels. start records the uptime and
 * posts a tick every 10 ms. Each tick turns elapsed time into linear progress clamped to 1, runs
 * it through the interpolator, stores it as fraction and notifies the update listener. Once the
 * duration has passed, a tick clears running and calls onEnd. cancel clears running and removes
 * the pending tick. getIntValue reads the stored int pair against the last stored fraction. The
 * float pair is stored but not read here.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

class HandlerAnimatorImpl extends AnimatorCompat.AnimatorImpl {
    /**
     * The Handler is bound to the main looper, so ticks and every listener callback run on the
     * main thread whatever thread called start.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private float fraction;
    private Interpolator interpolator;
    private AnimatorCompat.AnimatorImpl.AnimatorListener listener;
    private boolean running;
    private long startTime;
    private AnimatorCompat.AnimatorImpl.UpdateListener updateListener;
    private final int[] intValues = new int[2];
    private final float[] floatValues = new float[2];
    /**
     * Duration is in milliseconds and defaults to 200 when setDuration is never called.
     */
    private int duration = 200;
    /**
     * There is one Runnable per instance, so removeCallbacks in cancel removes only this
     * animator's pending tick.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            HandlerAnimatorImpl.this.onTick();
        }
    };

    HandlerAnimatorImpl() {
    }

    @Override
    public void start() {
        // Calling start while running does nothing: the clock is not reset and onStart is not
        // fired again.
        if (this.running) {
            return;
        }
        // The default interpolator is applied only if none was set before the first start.
        if (this.interpolator == null) {
            this.interpolator = new AccelerateDecelerateInterpolator();
        }
        this.startTime = SystemClock.uptimeMillis();
        this.running = true;
        AnimatorCompat.AnimatorImpl.AnimatorListener animatorListener = this.listener;
        if (animatorListener != null) {
            animatorListener.onStart();
        }
        // The first tick comes about 10 ms later. Until then, fraction keeps its previous value,
        // which is 0 on a fresh instance.
        HANDLER.postDelayed(this.tickRunnable, 10L);
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void setListener(AnimatorCompat.AnimatorImpl.AnimatorListener animatorListener) {
        this.listener = animatorListener;
    }

    @Override
    public void setUpdateListener(AnimatorCompat.AnimatorImpl.UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void setIntValues(int i, int i2) {
        int[] iArr = this.intValues;
        iArr[0] = i;
        iArr[1] = i2;
    }

    @Override
    public int getIntValue() {
        int[] iArr = this.intValues;
        // Between ticks this returns the same value, because fraction only changes inside onTick.
        return IntEvaluator.evaluate(iArr[0], iArr[1], getFraction());
    }

    @Override
    public void setFloatValues(float f, float f2) {
        float[] fArr = this.floatValues;
        fArr[0] = f;
        fArr[1] = f2;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void cancel() {
        // running is cleared and onCancel fires even if the animator was never started.
        this.running = false;
        HANDLER.removeCallbacks(this.tickRunnable);
        AnimatorCompat.AnimatorImpl.AnimatorListener animatorListener = this.listener;
        if (animatorListener != null) {
            animatorListener.onCancel();
        }
    }

    @Override
    public float getFraction() {
        return this.fraction;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    private void onTick() {
        if (this.running) {
            // Example: with duration 200, an elapsed time of 50 ms gives 0.25, and 250 ms clamps
            // to 1.0. With duration 0 the division gives infinity, which clamps to 1.
            float uptimeMillis = Math.min(1.0F, ((float) (SystemClock.uptimeMillis() - this.startTime)) / this.duration);
            Interpolator interpolator = this.interpolator;
            this.fraction = interpolator != null ? interpolator.getInterpolation(uptimeMillis) : uptimeMillis;
            AnimatorCompat.AnimatorImpl.UpdateListener updateListener = this.updateListener;
            if (updateListener != null) {
                updateListener.onUpdate();
            }
            // The update listener is always notified before onEnd on the final tick.
            if (SystemClock.uptimeMillis() >= this.startTime + this.duration) {
                this.running = false;
                AnimatorCompat.AnimatorImpl.AnimatorListener animatorListener = this.listener;
                if (animatorListener != null) {
                    animatorListener.onEnd();
                }
            }
        }
        // The tick is re-posted only while running, so a cancel from inside a listener stops the
        // loop.
        if (this.running) {
            HANDLER.postDelayed(this.tickRunnable, 10L);
        }
    }
}
