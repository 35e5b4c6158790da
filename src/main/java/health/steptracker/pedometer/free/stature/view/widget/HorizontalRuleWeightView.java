/*
 * Draws a horizontally scrolling ruler of whole values from minValue to maxValue, each split into
 * tenths by minor ticks, with a fixed indicator line at the centre of the view, and reports the
 * value under that line. setRange or configureRange supply the range, and onMeasure (on its first
 * pass) or configureRange turn it into pixel geometry: tickSpacing, the scroll bounds and the
 * starting positions. Drags in onTouchEvent and the fling loop in startFling move rulerOffset and
 * scrollPos together. computeValueFromScroll then converts the distance from scrollAnchor into
 * currentValue and signals valueHandler, whose callback passes the value to the FloatCallback.
 * onDraw reads only rulerOffset, the sizes and the range, so each move just updates those fields
 * and invalidates.
 */
package health.steptracker.pedometer.free.stature.view.widget;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import app.ads.FloatCallback;
import app.ads.HandlerRunner;
import app.ads.DisplayUtils;

public final class HorizontalRuleWeightView extends View {
    public HorizontalRuleWeightView(Context context) {
        super(context);
        Intrinsics.checkNotNull(context, "context");
        indicatorColor = Color.parseColor("#00bc67");

        this.context = context;
        initView(null);
    }

    /**
     * Used when inflating from a layout; attrs must be non-null here, and initView reads the
     * indicator colour from them.
     */
    public HorizontalRuleWeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(attrs, "attrs");
        indicatorColor = Color.parseColor("#00bc67");

        this.context = context;
        initView(attrs);
    }

    public HorizontalRuleWeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(attrs, "attrs");
        indicatorColor = Color.parseColor("#00bc67");

        this.context = context;
        initView(attrs);
    }

    private Context context;
    private Paint paint;
    /**
     * Lowest and highest labelled whole values, set only through setRange; if minValue exceeds
     * maxValue, onDraw draws no labels or ticks.
     */
    private int minValue;
    private int maxValue;
    private int indicatorColor = Color.parseColor("#00bc67");

    public final int getIndicatorColor() {
        return indicatorColor;
    }

    public final void setIndicatorColor(int value) {
        indicatorColor = value;
        invalidate();
    }

    /**
     * Runs from every constructor, so the shared Paint exists before the first draw; onDraw
     * reconfigures that one Paint for each element it draws.
     */
    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalRuleWeightView);
            // Index 0 of the HorizontalRuleWeightView styleable array is taken as the indicator
            // colour; when it is absent, the same default as the field initializer is used.
            setIndicatorColor(attributes.getColor(0, Color.parseColor("#00bc67")));
            attributes.recycle();
        }
        paint = new Paint();
        if (paint != null) {
            paint.setAntiAlias(true);
        }
        if (paint != null) {
            paint.setDither(true);
        }
        // Reports the current value, rounded to one decimal, to the listener.
        valueHandler = new HandlerRunner(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message it) {
                if (getValueListener(HorizontalRuleWeightView.this) != null) {
                    FloatCallback listener = getValueListener(HorizontalRuleWeightView.this);
                    // Math.round works in tenths and the float division restores the scale, e.g.
                    // 72.46 becomes 724.6, rounds to 725 and is reported as 72.5.
                    float value = (float) Math.round(HorizontalRuleWeightView.this.currentValue * 10) / 10;
                    if (listener != null) {
                        listener.onFloatValue(value);
                    }
                }
                return false;
            }
        });
    }

    private FloatCallback valueListener;
    /**
     * Stroke width in pixels, fixed at construction; it also enters tickSpacing, so the tick pitch
     * depends on screen density.
     */
    private final int thinStroke = this.dpToPx(2.0F);
    private int viewWidth;
    /**
     * Drawing is anchored on rulerHeight / 2, the y of the baseline; ticks hang below it and the
     * indicator straddles it.
     */
    private int rulerHeight;
    private float currentValue;
    private int topPadding;
    private int textGap;
    private int lineGap;
    private int minorTickGap;
    /**
     * Pixels between two labelled values; onMeasure makes it 10 * (minorTickGap + thinStroke), so
     * each minor step inside a unit is exactly one tenth.
     */
    private int tickSpacing;
    /**
     * x of the minValue tick; tick i sits at rulerOffset + (i - minValue) * tickSpacing, so
     * changing this one field scrolls the whole ruler.
     */
    private float rulerOffset;
    private HandlerRunner valueHandler;
    private int minScroll;
    private int maxScroll;
    /**
     * Each change moves scrollPos and rulerOffset by the same amount, keeping rulerOffset equal to
     * scrollPos - (maxScroll - minScroll) / 2, which clampScroll relies on when it resets both.
     */
    private float scrollPos;
    private float initialValue;
    /**
     * scrollPos at which currentValue equals initialValue; computeValueFromScroll measures the
     * scrolled distance from here.
     */
    private float scrollAnchor;

    /**
     * Stores the range and starting value only, not the pixel bounds. An out-of-range start falls
     * back to the midpoint, e.g. range 30..200 with 250 gives 115.
     */
    public final void setRange(int minVal, int maxVal, float initVal) {
        this.minValue = minVal;
        this.maxValue = maxVal;
        this.initialValue = initVal < (float) minVal || initVal > (float) maxVal ? (float) (maxVal + minVal) / 2.0F : initVal;
        this.currentValue = this.initialValue;
    }

    /**
     * Recomputes the scroll bounds and offsets with the current viewWidth and tickSpacing, which
     * hold real sizes only after the first measure; before it they are zero, and the first
     * onMeasure then recomputes everything from the stored range.
     */
    public final void configureRange(int minValue, int maxValue, float initialValue) {
        this.setRange(minValue, maxValue, initialValue);
        int center = this.viewWidth / 2;
        float midValue = (maxValue + minValue) / 2.0F;
        // scrollPos at minScroll puts maxValue under the indicator, and scrollPos at maxScroll
        // puts minValue there.
        this.minScroll = center - (int) ((midValue - minValue) * this.tickSpacing);
        this.maxScroll = this.viewWidth / 2 + (int) ((midValue - minValue) * this.tickSpacing);
        this.scrollPos = (float) (this.maxScroll + this.minScroll) / 2.0F;
        this.rulerOffset = (float) this.minScroll;
        // Shifts the ruler so currentValue, not the midpoint, lies under the indicator: range
        // 40..100 (mid 70), value 75 and tickSpacing 140 give 700 px, so the ruler moves 700 px
        // left.
        float pixelOffset = (this.currentValue - (float) midValue) * (float) this.tickSpacing;
        this.rulerOffset -= pixelOffset;
        this.scrollPos -= pixelOffset;
        this.scrollAnchor = this.scrollPos;
        this.postInvalidate();
    }

    /**
     * Sends a message at once, so the new listener gets the current value without waiting for a
     * drag.
     */
    public final void setOnValueChangeListener(FloatCallback listener) {
        Intrinsics.checkNotNull(listener, "onValueChangeListener");
        this.valueListener = listener;
        if (this.valueHandler != null) {
            this.valueHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Limits the geometry setup to the first measure pass, so later passes keep the user's scroll
     * position.
     */
    private boolean measured;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!this.measured) {
            this.viewWidth = this.getMeasuredWidth();
            // Sizes follow the y of DisplayUtils.getScreenSize whenever a context is held, and
            // every constructor sets one, so the measured height is only a fallback.
            int viewHeight = this.context != null ? DisplayUtils.getScreenSize(this.context).y : this.getMeasuredHeight();
            this.rulerHeight = viewHeight / 10;
            this.topPadding = this.dpToPx(6.0F);
            this.textGap = this.dpToPx(3.0F);
            this.lineGap = this.dpToPx(3.0F);
            int tempTickGap = viewHeight / 120;
            // Tenth spacing is at least 8 px, e.g. a height of 1200 gives 10, while 840 gives 7,
            // which is raised to 8.
            this.minorTickGap = tempTickGap > 8 ? tempTickGap : 8;
            // With minorTickGap 10 and thinStroke 4, this is 100 + 4 + 36 = 140 px per whole
            // value.
            this.tickSpacing = this.minorTickGap * 10 + this.thinStroke + this.thinStroke * 9;
            int center = this.viewWidth / 2;
            float midValue = (this.minValue + this.maxValue) / 2.0F;
            this.minScroll = center - (int) ((midValue - this.minValue) * this.tickSpacing);
            this.maxScroll = this.viewWidth / 2 + (int) ((midValue - this.minValue) * this.tickSpacing);
            this.scrollPos = (float) (this.maxScroll + this.minScroll) / 2.0F;
            this.rulerOffset = (float) this.minScroll;
            float pixelOffset = (this.currentValue - (float) midValue) * (float) this.tickSpacing;
            this.rulerOffset -= pixelOffset;
            this.scrollPos -= pixelOffset;
            this.scrollAnchor = this.scrollPos;
            this.measured = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNull(canvas, "canvas");
        super.onDraw(canvas);
        if (this.paint == null) {
            return;
        }

        // Same 2 dp value as the field; this local is used for the vertical offsets below.
        int thinStroke = this.dpToPx(2.0F);
        int i = this.minValue;
        int lastValue = this.maxValue;
        // Visits each whole value from minValue to maxValue inclusive, drawing its label and major
        // tick, then the minor ticks up to the next value.
        if (i <= lastValue) {
            while (true) {
                String text = String.valueOf(i);
                if (this.paint != null) {
                    this.paint.setColor(Color.parseColor("#4c000000"));
                }
                if (this.paint != null) {
                    this.paint.setTextSize((float) this.dpToPx(14.0F));
                }

                Rect bounds = new Rect();
                if (this.paint != null) {
                    this.paint.getTextBounds(text, 0, text.length(), bounds);
                }

                int textWidth = bounds.width();
                int textHeight = bounds.height();
                // Centres the label on its major tick, shifted left by half a stroke.
                float textX = this.rulerOffset + (float) (i - this.minValue) * (float) this.tickSpacing -
                        (float) textWidth / 2.0F - (float) this.thinStroke / 2.0F;
                // Places the label below the major tick, which ends at rulerHeight / 2 +
                // topPadding + thinStroke.
                float textY = (float) this.rulerHeight / 2.0F + (float) this.topPadding +
                        (float) textHeight + (float) this.lineGap / 2.0F + (float) thinStroke * 3;

                if (this.paint == null) {
                    Intrinsics.throwNpe();
                }
                canvas.drawText(text, textX, textY, this.paint);

                if (this.paint != null) {
                    this.paint.setColor(Color.parseColor("#dadada"));
                }

                if (this.paint != null) {
                    this.paint.setStrokeWidth((float) this.thinStroke);
                }

                float lineStartX = this.rulerOffset + (float) (i - this.minValue) * (float) this.tickSpacing;
                float lineStartY = (float) this.rulerHeight / 2.0F + (float) this.topPadding + (float) thinStroke;
                float lineEndX = this.rulerOffset + (float) (i - this.minValue) * (float) this.tickSpacing;
                float lineEndY = (float) this.rulerHeight / 2.0F;

                if (this.paint == null) {
                    Intrinsics.throwNpe();
                }

                canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, this.paint);

                // Nine minor ticks between two labelled values.
                if (i != this.maxValue) {
                    for (int j = 1; j <= 9; ++j) {
                        // Minor tick j lies j tenths past value i; j = 9 sits one step short of
                        // the next major tick, because tickSpacing is ten such steps.
                        lineStartX = this.rulerOffset + (float) (i - this.minValue) * (float) this.tickSpacing +
                                (float) (this.thinStroke + this.minorTickGap) * (float) j;
                        lineStartY = (float) this.rulerHeight / 2.0F;
                        lineEndX = this.rulerOffset + (float) (i - this.minValue) * (float) this.tickSpacing +
                                (float) (this.thinStroke + this.minorTickGap) * (float) j;
                        lineEndY = (float) this.rulerHeight / 2.0F + (float) this.lineGap + (float) thinStroke;

                        if (this.paint == null) {
                            Intrinsics.throwNpe();
                        }

                        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, this.paint);
                    }
                }

                // Stops on maxValue itself, so i is never incremented past it and no minor ticks
                // follow the last label.
                if (i == this.maxValue) {
                    break;
                }

                ++i;
            }
        }

        if (this.paint != null) {
            this.paint.setStrokeWidth((float) thinStroke);
        }

        if (this.paint != null) {
            this.paint.setColor(Color.parseColor("#d6d6d6"));
        }

        // The baseline runs from the minValue tick to the maxValue tick, pulled in by half a
        // stroke at each end.
        float baseLineStartX = this.rulerOffset + (float) this.thinStroke / 2.0F;
        float baseLineStartY = (float) this.rulerHeight / 2.0F + (float) thinStroke / 2.0F;
        float baseLineEndX = this.rulerOffset + (float) (this.maxValue - this.minValue) * (float) this.tickSpacing -
                (float) this.thinStroke / 2.0F;
        float baseLineEndY = (float) this.rulerHeight / 2.0F + (float) thinStroke / 2.0F;

        if (this.paint == null) {
            Intrinsics.throwNpe();
        }

        canvas.drawLine(baseLineStartX, baseLineStartY, baseLineEndX, baseLineEndY, this.paint);

        if (this.paint != null) {
            this.paint.setStrokeWidth((float) this.dpToPx(4.0F));
        }

        if (this.paint != null) {
            this.paint.setColor(this.indicatorColor);
        }

        // Drawn last, at the fixed horizontal centre, so it overlays the ticks; it reaches 7 dp
        // plus a stroke above and below the baseline.
        float indicatorStartX = (float) this.viewWidth / 2.0F;
        float indicatorStartY = (float) this.rulerHeight / 2.0F - (float) this.dpToPx(7.0F) -
                (float) thinStroke;
        float indicatorEndX = (float) this.viewWidth / 2.0F;
        float indicatorEndY = (float) this.rulerHeight / 2.0F + (float) this.dpToPx(7.0F) +
                (float) thinStroke;

        if (this.paint == null) {
            Intrinsics.throwNpe();
        }

        canvas.drawLine(indicatorStartX, indicatorStartY, indicatorEndX, indicatorEndY, this.paint);

    }

    private VelocityTracker velocityTracker;
    private float lastTouchX;
    private boolean flinging;
    private float velocity;
    /**
     * Divisor for the fling step: each frame moves velocity squared over flingScale pixels, e.g. a
     * velocity of 3000 moves 9 px.
     */
    private final float flingScale = 1.0E6F;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNull(event, "event");
        float x = event.getX();
        // The action codes are the MotionEvent constants: 0 down, 1 up, 2 move and 3 cancel.
        switch (event.getAction()) {
            // Clearing flinging stops a running fling, because the posted runnable stops reposting
            // once it sees false; a tracker left from an earlier gesture is cleared and reused.
            case 0:
                this.lastTouchX = x;
                this.flinging = false;
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                } else if (this.velocityTracker != null) {
                    this.velocityTracker.clear();
                }
                break;
            // Snaps back inside the bounds before reading the release speed, which is in pixels
            // per second because of the 1000 ms unit.
            case 1:
                this.clampScroll();
                if (this.velocityTracker != null) {
                    this.velocityTracker.computeCurrentVelocity(1000);
                }

                VelocityTracker tracker = this.velocityTracker;
                this.velocity = tracker != null ? tracker.getXVelocity() : 0.0F;

                ViewConfiguration vc = ViewConfiguration.get(this.context);
                Intrinsics.checkNotNullExpressionValue(vc, "ViewConfiguration.get(mContext)");
                float minFling = (float) vc.getScaledMinimumFlingVelocity();
                // A release faster than the system minimum fling speed starts the fling and keeps
                // the tracker for the next down to clear; a slower release recycles it.
                if (Math.abs(this.velocity) > minFling) {
                    this.flinging = true;
                    this.startFling();
                } else {
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                    }

                    this.velocityTracker = (VelocityTracker) null;
                }
                break;
            case 2:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                }

                // Moving right gives a negative distance, so rulerOffset and scrollPos grow and
                // smaller values come under the indicator; the step is truncated to whole pixels.
                float distance = this.lastTouchX - x;
                float step = (float) ((int) distance);
                this.rulerOffset -= step;
                this.scrollPos -= step;
                this.computeValueFromScroll();
                this.invalidate();
                this.lastTouchX = x;
                break;
            // Cancel drops the tracker without clamping or flinging.
            case 3:
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                }

                this.velocityTracker = (VelocityTracker) null;
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    // Converts the scrolled distance into whole values plus tenths from the minor ticks, clamped to the range.
    private void computeValueFromScroll() {
        // With tickSpacing 140 and a tenth step of 14, a delta of -300 gives (int)(-300 / 140) =
        // -2 and -300 % 140 = -20, and -20 / 14 truncates to -1, so steps is -2.1; both parts
        // truncate toward zero.
        float deltaPx = this.scrollPos - this.scrollAnchor;
        float steps = (int) (deltaPx / (float) this.tickSpacing) + (float) ((int) (deltaPx % (float) this.tickSpacing /
                (float) (this.minorTickGap + this.thinStroke))) * 0.1F;
        // A positive delta lowers the value; the result is clamped to the range, while scrollPos
        // itself is bounded only by clampScroll.
        float newValue = this.initialValue - steps;
        this.currentValue = newValue > (float) this.maxValue ? (float) this.maxValue : (newValue < (float) this.minValue ?
                (float) this.minValue : newValue);

        if (this.valueHandler != null) {
            // Called on every drag step and fling frame, so the listener is signalled each time.
            this.valueHandler.sendEmptyMessage(0);
        }

    }

    /**
     * When a drag or fling has carried scrollPos past a bound, puts it back on minScroll or
     * maxScroll and sets rulerOffset to match, leaving maxValue or minValue under the indicator.
     */
    private void clampScroll() {
        if (this.scrollPos < (float) this.minScroll) {
            this.scrollPos = this.minScroll;
            this.rulerOffset = this.minScroll - (this.maxScroll - this.minScroll) / 2.0F;
            this.postInvalidate();
        } else if (this.scrollPos > (float) this.maxScroll) {
            this.scrollPos = this.maxScroll;
            this.rulerOffset = this.minScroll + (this.maxScroll - this.minScroll) / 2.0F;
            this.postInvalidate();
        }
    }

    // Slows the fling by 50 per step and moves the ruler until the velocity is used up.
    private void startFling() {
        this.post(new Runnable() {
            @Override
            public void run() {
                // vPixel is the speed left after this frame's decrement of 50, taken as positive
                // while the velocity still points the same way.
                float vPixel;
                if (getVelocity(HorizontalRuleWeightView.this) > 0 &&
                        isFlinging(HorizontalRuleWeightView.this)) {
                    setVelocity(HorizontalRuleWeightView.this, getVelocity(HorizontalRuleWeightView.this) - 50.0F);
                    // Uses the already reduced velocity, e.g. 1050 becomes 1000 and both fields
                    // move by 1000 * 1000 / 1.0E6 = 1 px.
                    setRulerOffset(HorizontalRuleWeightView.this, getRulerOffset(HorizontalRuleWeightView.this) + getVelocity(HorizontalRuleWeightView.this) *
                            getVelocity(HorizontalRuleWeightView.this) / getFlingScale(HorizontalRuleWeightView.this));
                    setScrollPos(HorizontalRuleWeightView.this, getScrollPos(HorizontalRuleWeightView.this) + getVelocity(HorizontalRuleWeightView.this) *
                            getVelocity(HorizontalRuleWeightView.this) / getFlingScale(HorizontalRuleWeightView.this));
                    vPixel = getVelocity(HorizontalRuleWeightView.this);
                } else if (getVelocity(HorizontalRuleWeightView.this) < 0 &&
                        isFlinging(HorizontalRuleWeightView.this)) {
                    setVelocity(HorizontalRuleWeightView.this, getVelocity(HorizontalRuleWeightView.this) + 50.0F);
                    // Mirrors the branch above, subtracting the squared speed so the ruler moves
                    // left.
                    setRulerOffset(HorizontalRuleWeightView.this, getRulerOffset(HorizontalRuleWeightView.this) - getVelocity(HorizontalRuleWeightView.this) *
                            getVelocity(HorizontalRuleWeightView.this) / getFlingScale(HorizontalRuleWeightView.this));
                    setScrollPos(HorizontalRuleWeightView.this, getScrollPos(HorizontalRuleWeightView.this) - getVelocity(HorizontalRuleWeightView.this) *
                            getVelocity(HorizontalRuleWeightView.this) / getFlingScale(HorizontalRuleWeightView.this));
                    vPixel = -getVelocity(HorizontalRuleWeightView.this);
                } else {
                    vPixel = 0.0F;
                }

                HorizontalRuleWeightView.this.computeValueFromScroll();
                HorizontalRuleWeightView.this.clampScroll();
                HorizontalRuleWeightView.this.postInvalidate();
                // A velocity that crosses zero, e.g. 20 becoming -30, leaves vPixel negative and
                // ends the fling; otherwise the runnable reposts itself for the next frame.
                if (isFlinging(HorizontalRuleWeightView.this) && vPixel > 0.0F) {
                    HorizontalRuleWeightView.this.post((Runnable) this);
                } else {
                    setFlinging(HorizontalRuleWeightView.this, false);
                }
            }
        });
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the result is truncated, so 2 dp at density 1.5
     * gives 3 px.
     */
    private int dpToPx(float dp) {
        Resources res = this.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "resources");
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        return (int) TypedValue.applyDimension(1, dp, displayMetrics);
    }

    /**
     * Static accessors over the private fields, through which the handler callback and the fling
     * runnable read and write state.
     */
    public static final FloatCallback getValueListener(HorizontalRuleWeightView view) {
        return view.valueListener;
    }

    public static final float getVelocity(HorizontalRuleWeightView view) {
        return view.velocity;
    }

    public static final boolean isFlinging(HorizontalRuleWeightView view) {
        return view.flinging;
    }

    public static final void setVelocity(HorizontalRuleWeightView view, float value) {
        view.velocity = value;
    }

    public static final float getRulerOffset(HorizontalRuleWeightView view) {
        return view.rulerOffset;
    }

    public static final void setRulerOffset(HorizontalRuleWeightView view, float value) {
        view.rulerOffset = value;
    }

    public static final float getScrollPos(HorizontalRuleWeightView view) {
        return view.scrollPos;
    }

    public static final void setScrollPos(HorizontalRuleWeightView view, float value) {
        view.scrollPos = value;
    }

    public static final float getFlingScale(HorizontalRuleWeightView view) {
        return view.flingScale;
    }

    public static final void setFlinging(HorizontalRuleWeightView view, boolean value) {
        view.flinging = value;
    }

    public static final float getCurrentValue(HorizontalRuleWeightView view) {
        return view.currentValue;
    }

    public static final void computeValueFromScroll(HorizontalRuleWeightView view) {
        view.computeValueFromScroll();
    }

    public static final void clampScroll(HorizontalRuleWeightView view) {
        view.clampScroll();
    }
}
