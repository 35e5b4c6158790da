/*
 * Plays a fly-over effect from a start view to an end view inside a container, as five overlapping
 * flights of one drawable with fading alpha. start hides the start view and posts five FrameState
 * messages to an inner Handler at 0, 150, 300, 450 and 600 ms, a quarter of the 600 ms frame delay
 * apart, with alphas 1.0, 0.8, 0.6, 0.5 and 0.3. Each handled message builds a FlyAnimator lasting
 * 600 ms; only the last one carries an end callback. That callback removes the start view from its
 * parent while visible is true and then notifies the listener, if one is set.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class ViewFlyAnimator {
    /**
     * Created with Handler's no-argument constructor, so it binds to the Looper of the thread that
     * constructs this object, and that thread needs one.
     */
    private final AnimationHandler handler;
    private EndCallback listener;
    private final ViewGroup container;
    /**
     * Both the spacing base for the five frames and the duration of each individual flight.
     */
    private final long frameDelay;
    private final int drawableRes;
    private final int MSG_FRAME;
    private final View endView;
    private final View startView;
    /**
     * Set true in the constructor; while true, the final frame detaches the start view from its
     * parent.
     */
    private boolean visible;

    public ViewFlyAnimator(ViewGroup container2, View vStart, View vEnd) {
        Intrinsics.checkNotNullParameter(container2, "container");
        Intrinsics.checkNotNullParameter(vStart, "vStart");
        Intrinsics.checkNotNullParameter(vEnd, "vEnd");
        this.MSG_FRAME = 1;
        this.frameDelay = 600;
        this.container = container2;
        this.startView = vStart;
        this.endView = vEnd;
        this.handler = new AnimationHandler();
        this.drawableRes = R.drawable.or;
        this.visible = true;
    }

    public final EndCallback getListener() {
        return this.listener;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void start() {
        // Clears frames from an earlier start so two runs do not interleave their flights.
        cancelPending();
        View view = this.startView;
        // Made INVISIBLE, not GONE, so the start view keeps its layout space while copies fly from
        // it.
        view.setVisibility(View.INVISIBLE);
        scheduleFrame(1.0f, 0, false);
        scheduleFrame(0.8f, this.frameDelay / ((long) 4), false);
        scheduleFrame(0.6f, (this.frameDelay / ((long) 4)) * ((long) 2), false);
        scheduleFrame(0.5f, (this.frameDelay / ((long) 4)) * ((long) 3), false);
        // The last frame, at 600 ms, is the only one flagged to run the end handling, so removal
        // and the listener fire once per start.
        scheduleFrame(0.3f, this.frameDelay, true);
    }

    public final void cancelPending() {
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    private final void scheduleFrame(float alpha, long delay, boolean hideOnEnd) {
        AnimationHandler animHandler = this.handler;
        // Message.obtain reuses pooled messages, and the FrameState in obj carries the alpha and
        // the end flag to handleMessage.
        Message msg = Message.obtain(animHandler, this.MSG_FRAME);
        FrameState frameState = new FrameState();
        frameState.setAcceptsKeyboardAndMouse(hideOnEnd);
        frameState.setAlpha(alpha);
        msg.obj = frameState;
        // A zero delay posts the first frame right away; it still reaches handleMessage
        // asynchronously, not within start.
        if (delay > 0) {
            animHandler.sendMessageDelayed(msg, delay);
        } else {
            animHandler.sendMessage(msg);
        }
    }

    /**
     * Each call makes a separate FlyAnimator, so up to five flights are in the air at once, each
     * started 150 ms after the previous one.
     */
    private final void animateTo(float alpha, boolean hideOnEnd) {
        FlyAnimator fly = new FlyAnimator(this.container, this.drawableRes);
        fly.setAlpha(alpha);
        fly.setDuration(this.frameDelay);
        Context ctx = this.container.getContext();
        if (hideOnEnd) {
            // After the last frame: detach the start view if required, then notify the listener
            fly.setAnimListener(new EndCallback() {
                @Override
                public void onEnd() {
                    // The parent is checked to be a ViewGroup first, so a start view that is
                    // already detached is left alone.
                    if (isVisible()) {
                        ViewParent parent = startView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(startView);
                        }
                    }
                    // The listener is read when the flight ends, not when it starts, and a null
                    // listener is skipped.
                    EndCallback callback = getListener();
                    if (callback != null) {
                        callback.onEnd();
                    }
                }
            });
        }
        Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
        fly.startFly(ctx, this.startView, this.endView);
    }

    @SuppressLint({"HandlerLeak"})
    public final class AnimationHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages without a FrameState payload, including a null message, are ignored.
            Object obj;
            if (msg != null) {
                obj = msg.obj;
            } else {
                obj = null;
            }
            if (obj instanceof FrameState) {
                ViewFlyAnimator.this.animateTo(((FrameState) obj).getAlpha(), ((FrameState) obj).getAcceptsKeyboardAndMouse());
            }
        }
    }

    /**
     * Holds the settings for one frame; acceptsKeyboardAndMouse carries the end-of-run flag and
     * alpha defaults to 1.0 when it is not set.
     */
    public static final class FrameState {
        private boolean acceptsKeyboardAndMouse;
        private float alpha = 1.0f;

        public final float getAlpha() {
            return this.alpha;
        }

        public final void setAlpha(float f) {
            this.alpha = f;
        }

        public final void setAcceptsKeyboardAndMouse(boolean z) {
            this.acceptsKeyboardAndMouse = z;
        }

        public final boolean getAcceptsKeyboardAndMouse() {
            return this.acceptsKeyboardAndMouse;
        }
    }
}
