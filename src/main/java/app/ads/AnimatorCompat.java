package app.ads;

import android.view.animation.Interpolator;

/**
 * A value animator that runs on ValueAnimator where the platform has it (ValueAnimatorImpl) and on main-thread
 * handler ticks otherwise (HandlerAnimatorImpl); AnimatorFactory picks the implementation.
 */
class AnimatorCompat {
    private final AnimatorImpl impl;

    AnimatorCompat(AnimatorImpl impl) {
        this.impl = impl;
    }

    interface AnimatorProvider {
        AnimatorCompat create();
    }

    abstract static class AnimatorImpl {
        interface AnimatorListener {
            void onStart();

            void onEnd();

            void onCancel();
        }

        interface UpdateListener {
            void onUpdate();
        }

        public abstract void start();

        public abstract boolean isRunning();

        public abstract void setInterpolator(Interpolator interpolator);

        public abstract void setListener(AnimatorListener listener);

        public abstract void setUpdateListener(UpdateListener listener);

        public abstract void setIntValues(int from, int to);

        public abstract int getIntValue();

        public abstract void setFloatValues(float from, float to);

        public abstract void setDuration(int duration);

        public abstract void cancel();

        public abstract float getFraction();

        public abstract long getDuration();
    }
}
