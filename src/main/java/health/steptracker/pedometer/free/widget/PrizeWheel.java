/*
 * Runs a pulsing animation on a go button inside a wheel layout and reports clicks on that button
 * through an ActionListener. The constructor inflates the layout, chains the shrink and grow scale
 * animations so each one restarts the other through the main-thread handler, and starts the pulse
 * right away. stopSpin, reached through clearAnimation and on detach, clears the spinning flag and
 * every pending post, so the chain ends. A click goes through an aspect hook, and the advice
 * reports success to the listener unless the wheel is marked completed. A target position from 0
 * to 6 can also be stored.
 */
package health.steptracker.pedometer.free.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PrizeWheelClosure;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrizeWheel extends ConstraintLayout {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final ImageView contentView;
    private final ImageView goButton;

    /**
     * Each post on this handler is one pulse step, and stopSpin drops all of them at once with a
     * null token.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Counts completed grow animations in the current cycle and goes back to 0 after the second
     * one, which is what starts the pause.
     */
    private int rotationCount;
    private boolean completed;
    private boolean hasTarget;
    private int targetPosition;
    /**
     * True while the pulse should keep going. Both animation listeners check it first, so an end
     * callback that arrives after stopSpin does not restart the button.
     */
    private boolean spinning;
    private boolean detached;

    private ActionListener actionListener;
    private RotateAnimation spinAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    private final ScaleAnimation shrinkAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    private final ScaleAnimation growAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Default-argument constructor. Bit 2 of i2 replaces attrs with null and bit 4 replaces i with
     * 0. For example, PrizeWheel(context) passes 6, so both defaults apply, while the two-argument
     * form passes 4 and keeps attrs.
     */
    public PrizeWheel(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private final void setupAnimationListeners() {
        this.shrinkAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!PrizeWheel.this.spinning) {
                    return;
                }
                // The restart is posted instead of started directly, so it sits in the handler's
                // queue where stopSpin's removeCallbacksAndMessages can cancel it.
                PrizeWheel.this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        PrizeWheel.this.goButton.startAnimation((Animation)PrizeWheel.this.growAnimation);
                    }
                }, 0L);
            }
        });

        // After every second pulse the button pauses before shrinking again.
        this.growAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (!PrizeWheel.this.spinning) {
                    return;
                }
                PrizeWheel prizeWheel = PrizeWheel.this;
                boolean cycleDone = false;
                // Trace of one cycle: shrink 200 ms, grow 200 ms, shrink, grow, then the count
                // reaches 2 and resets, followed by a 400 ms pause. Two pulses plus the pause take
                // 1200 ms.
                prizeWheel.rotationCount = prizeWheel.rotationCount + 1;
                if (PrizeWheel.this.rotationCount == 2) {
                    cycleDone = true;
                }

                if (cycleDone) {
                    PrizeWheel.this.rotationCount = 0;
                    PrizeWheel.this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            PrizeWheel.this.goButton.startAnimation((Animation)PrizeWheel.this.shrinkAnimation);
                        }
                    }, 400L);
                } else {
                    PrizeWheel.this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            PrizeWheel.this.goButton.startAnimation((Animation)PrizeWheel.this.shrinkAnimation);
                        }
                    }, 0L);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private final void startSpin() {
        // Stopping first removes queued restarts left by any earlier run, so only this new chain
        // drives the button.
        stopSpin();
        this.spinning = true;

        // Only the first shrink starts here. Every later step comes from the listeners set in
        // setupAnimationListeners.
        this.goButton.startAnimation((Animation)this.shrinkAnimation);
    }

    private final void stopSpin() {
        this.spinning = false;
        this.handler.removeCallbacksAndMessages((Object) null);
        this.goButton.clearAnimation();
    }

    public final void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public final void setTargetPosition(int position) {
        // Accepts 0 through 6 inclusive. Any other value, such as 7 or -1, is ignored and leaves
        // the earlier target and hasTarget unchanged.
        if (position < 0 || position > 6) {
            return;
        }
        this.targetPosition = position;
        this.hasTarget = true;
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();

        this.contentView.clearAnimation();

        this.stopSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing on detach keeps the handler from restarting animations on a view that is no
        // longer in a window.
        this.detached = true;
        super.onDetachedFromWindow();
        this.clearAnimation();
    }

    public PrizeWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        this.spinAnimation.setDuration(400L);
        this.spinAnimation.setRepeatCount(Animation.INFINITE);
        this.spinAnimation.setInterpolator(new LinearInterpolator());
        this.spinAnimation.setFillAfter(true);
        // Each half of a pulse lasts 200 ms. Together with the 400 ms pause, these durations set
        // the timing traced in the grow listener.
        this.shrinkAnimation.setDuration(200L);
        this.growAnimation.setDuration(200L);

        // The views can only be looked up after inflation adds them, and both final fields are
        // assigned only here.
        inflate(context, R.layout.f4, (ViewGroup)this);
        this.contentView = findViewById(androidx.navigation.ui.R.id.content);
        this.goButton = findViewById(R.id.hn);

        this.goButton.setOnClickListener(new GoClickListener(this));

        // Listeners are attached before startSpin so that the end of the first shrink already
        // continues the chain.
        this.setupAnimationListeners();
        this.startSpin();
    }

    public PrizeWheel(Context context) {
        this(context, null, 0, 6, null);
    }

    public PrizeWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }


    /**
     * Receives the click outcome. The advice below only ever passes true.
     */
    public interface ActionListener {
        void onResult(boolean success);
    }

    // Click handler of the go button; the click passes through the aspect before the advice runs.
    public static final class GoClickListener implements View.OnClickListener {
        /**
         * Built once when the class loads and reused for every click.
         */
        private static JoinPoint.StaticPart joinPoint = null;
        final PrizeWheel wheel;

        static {
            initJoinPoints();
        }

        GoClickListener(PrizeWheel wheel) {
            this.wheel = wheel;
        }

        private static void initJoinPoints() {
            JoinPointFactory factory = new JoinPointFactory("PrizeWheel.kt", GoClickListener.class);
            joinPoint = factory.makeMethodExecution("method-execution",
                    factory.makeSignature("11", "onClick",
                            "health.steptracker.pedometer.free.widget.PrizeWheel$1", "android.view.View",
                            "it", "", "void"), 68);
        }

        /**
         * Calls onResult(true) only when the wheel is not completed and a listener is set.
         * Otherwise the click does nothing here.
         */
        public static final void onClickAdvice(GoClickListener clickListener, View it, JoinPoint joinPoint) {
            if (!clickListener.wheel.completed) {
                ActionListener listener = clickListener.wheel.actionListener;
                if (listener != null) {
                    listener.onResult(true);
                }
            }
        }

        @Override
        public final void onClick(View it) {
            // Captures this listener, the clicked view and the static join point. These three are
            // packed in that order into the array handed to the closure.
            JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPoint, this, this, it);

            AspectManager aspect = AspectManager.getInstance();
            Object[] os = {this, it, jp};
            aspect.hookViewClick(new PrizeWheelClosure(os).linkClosureAndJoinPoint(69648));
        }
    }

    /**
     * Holds no members and exists only as the static Companion field.
     */
    public static final  class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
