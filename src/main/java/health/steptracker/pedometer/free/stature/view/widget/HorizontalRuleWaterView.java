/*
 * Draws a horizontally scrolling ruler with a fixed indicator at the view's center, and reports
 * the value under that indicator to a FloatCallback. setRange stores the bounds and start value
 * divided by ten. The first onMeasure turns them into pixel geometry: unitWidth pixels per value,
 * offsetX as the x of the minValue tick, and the minScroll–maxScroll band that currentScroll must
 * stay in. Drags and fling steps shift offsetX and currentScroll by the same amount, updateValue
 * derives currentValue from the distance between currentScroll and initialScroll, and clampScroll
 * snaps the ruler back to an end. setRange has to run before the first measure, because the
 * geometry is computed only once.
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
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import app.ads.DisplayUtils;
import app.ads.FloatCallback;
import app.ads.HandlerRunner;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Horizontal Scale View
 * @see VelocityTracker to track the scrolling velocity, base on which view will fling after being released
 */
public final class HorizontalRuleWaterView extends View {

    private Context              context;

    /**
     * Measured width, fixed after the first onMeasure; the indicator is drawn at half of it.
     */
    private int                  viewWidth;
    /**
     * A tenth of the screen height; ticks, baseline and indicator are laid out around rulerHeight
     * / 2.
     */
    private int                  rulerHeight;
    /**
     * Pixels per value step, which is one tick stroke plus one gap, so two labelled ticks are ten
     * steps apart.
     */
    private int                  unitWidth;
    private int                  minorTickGap;
    private int                  tickMargin;
    private int                  labelMargin;//Label margin from the scale line
    private int                  labelPadding;
    /**
     * Field initializers run after View's constructor, so getResources() inside dpToPx is already
     * usable here.
     */
    private final int            tickStrokeWidth           = dpToPx(2);

    /**
     * Bounds in tenths of the values passed to setRange; the labels multiply them by ten again.
     */
    private int                  minValue;
    private int                  maxValue;
    /**
     * Limits for currentScroll: reaching minScroll puts maxValue under the indicator, and reaching
     * maxScroll puts minValue there.
     */
    private int                  minScroll;
    private int                  maxScroll;

    /**
     * Start value, and also the value that updateValue maps to when currentScroll equals
     * initialScroll.
     */
    private float                baseValue;
    private float                initialScroll;
    private float                currentValue;
    private float                currentScroll;
    /**
     * X position of the minValue tick; value v is drawn at offsetX + (v - minValue) * unitWidth.
     */
    private float                offsetX;

    private Paint                paint;
    private int                  indicatorColor      = Color.parseColor("#00bc67");
    private FloatCallback onValueChangeListener;
    private HandlerRunner valueNotifier;
    /**
     * Keeps later layout passes from recomputing the geometry and resetting the scroll.
     */
    private boolean              measured;
    private VelocityTracker      velocityTracker;
    private float                lastTouchX;
    /**
     * Horizontal speed in px/s from the tracker, lowered step by step during a fling.
     */
    private float                velocity;
    private boolean              flinging;
    /**
     * Divisor that turns velocity² into a per-step pixel shift.
     */
    private final float          damping             = 1000000;

    public HorizontalRuleWaterView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        initAttributes(null);
    }

    public HorizontalRuleWaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both constructors that take attrs throw if it is null, so a view created in code needs
        // the one-argument constructor.
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        this.context = context;
        initAttributes(attrs);
    }

    public HorizontalRuleWaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        this.context = context;
        initAttributes(attrs);
    }

    public final int getIndicatorColor() {
        return indicatorColor;
    }

    public final void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of the styleable is read as the indicator color, falling back to the same
            // green as the field default.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalRuleWaterView);
            this.setIndicatorColor(ta.getColor(0,
                                               Color.parseColor("#00bc67")));
            ta.recycle();
        }

        paint = new Paint();

        if (paint != null) {
            paint.setAntiAlias(true);//抗锯齿
        }

        if (paint != null) {
            paint.setDither(true);//帮助图像的平滑渐变和颜色的平滑过渡
        }

        // Callback handed to valueNotifier; when no listener is set, the message is ignored.
        valueNotifier = new HandlerRunner(new Handler.Callback() {
            @Override public final boolean handleMessage(Message message) {
                if (onValueChangeListener != null) {
                    float res;
                    res = currentValue;
                    // Scales back up by ten, keeping one decimal: a currentValue of 100 gives
                    // round(10000) / 10 = 1000.0.
                    res = Math.round(10 * 10F * res) / (10 * 1F);
                    onValueChangeListener.onFloatValue(res);
                }
                return false;
            }
        });
    }

    /**
     * Divides all three arguments by ten with integer truncation, so setRange(300, 2005, 1000)
     * gives minValue 30, maxValue 200 and base 100. A base outside the bounds is replaced by the
     * midpoint. No pixel geometry changes here, because onMeasure derives it once.
     */
    public final void setRange(int min, int max, int base) {
        minValue = min / 10;
        maxValue = max / 10;
        base /= 10;
        baseValue = base < minValue || base > maxValue ? (minValue + maxValue) / 2f : base;
        currentValue = baseValue;
    }

    public final void setOnValueChangeListener(FloatCallback onValueChangeListener) {
        Intrinsics.checkNotNullParameter(onValueChangeListener, "onValueChangeListener");

        this.onValueChangeListener = onValueChangeListener;
        if (valueNotifier != null) {
            // Sends a message at once so the new listener gets the current value without waiting
            // for a move.
            valueNotifier.sendEmptyMessage(0);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            viewWidth = getMeasuredWidth();
            // Takes the screen height from DisplayUtils rather than the view's own height, so
            // sizes follow the display.
            int height = context != null ? DisplayUtils.getScreenSize(context).y : getMeasuredHeight();
            rulerHeight = height / 10;
            labelMargin = dpToPx(6);
            tickMargin = dpToPx(3);
            labelPadding = dpToPx(3);

            int interval = height / 120;
            // The gap is height / 120 with a floor of 8 px: a 1920 px screen gives 16 and an 800
            // px screen gives 8.
            minorTickGap = interval <= 8 ? 8 : interval;//tick mark gap

            unitWidth = tickStrokeWidth + minorTickGap;

            // minScroll and maxScroll lie half the ruler length, computed with integer (minValue +
            // maxValue) / 2, on either side of the view center. For example, values 30..200 with
            // unitWidth 20 and width 1000 give -1200 and 2200.
            minScroll = viewWidth / 2 - ((minValue + maxValue) / 2 - minValue) * unitWidth;
            maxScroll = viewWidth / 2 + ((minValue + maxValue) / 2 - minValue) * unitWidth;
            currentScroll = initialScroll = (minScroll + maxScroll) / 2f;
            // Places minValue so that currentValue sits at the center. With base 100 in that
            // example, offsetX = -1200 + 15 * 20 = -900, and 100 lands at -900 + 70 * 20 = 500.
            offsetX = minScroll - (currentValue - ((maxValue + minValue) / 2)) * unitWidth;
            // initialScroll moves by the same amount as offsetX did (500 + 300 = 800), so that in
            // updateValue minScroll maps exactly to maxValue and maxScroll to minValue.
            currentScroll = initialScroll -= (currentValue - ((maxValue + minValue) / 2)) * unitWidth;

            measured = true;
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        if (paint == null) return;

        final int paddingTMarginSelectedView = dpToPx(2);
        // Labelled ticks go every ten values from minValue; the progression's last element is the
        // largest minValue + 10k that is not above maxValue.
        final IntProgression indices = RangesKt.step(new IntRange(minValue, maxValue), 10);
        int   first   = indices.getFirst();
        int   last    = indices.getLast();
        int   step    = indices.getStep();

        if (step >= 0 ? first <= last : first >= last) {
            while (true) {
                String ss;
                // The label is the tick value times ten, matching the units given to setRange.
                ss = String.valueOf(first * 10);
                if (paint != null) {
                    paint.setColor(Color.parseColor("#4c000000"));
                }

                if (paint != null) {
                    paint.setTextSize((float) (dpToPx(14)));
                }

                Rect rect = new Rect();
                if (paint != null) {
                    paint.getTextBounds(ss, 0, ss.length(), rect);
                }

                int w = rect.width();
                int h = rect.height();

                // Centers the label text on the tick's x.
                float x = (float) (offsetX + (first - minValue) * unitWidth - w / 2f - tickStrokeWidth / 2f);
                float y = (float) rulerHeight / 2 + labelMargin + h + labelPadding / 2f +
                          paddingTMarginSelectedView * 3;

                canvas.drawText(ss, x, y, paint);

                if (paint != null) {
                    paint.setColor(Color.parseColor("#dadada"));
                }

                if (paint != null) {
                    paint.setStrokeWidth((float) tickStrokeWidth);
                }

                // The major tick runs down from the ruler line by labelMargin plus 2 dp.
                canvas.drawLine((float) (offsetX + (first - minValue) * unitWidth),
                                (float) rulerHeight / 2 + labelMargin + paddingTMarginSelectedView,
                                (float) (offsetX + (first - minValue) * unitWidth),
                                (float) rulerHeight / 2,
                                paint);

                // The maxValue tick gets no minor ticks after it; the loop itself ends only on
                // reaching last.
                if (first == maxValue) {
                    if (first == last) {
                        break;
                    }
                    first += step;
                    continue;
                }

                // Nine minor ticks fill the values between two major ticks, one unitWidth apart
                // and shorter than a major tick.
                for (int i = 1; i <= 9; ++i) {
                    canvas.drawLine((float) (offsetX + (first - minValue) * unitWidth + (tickStrokeWidth + minorTickGap) * i),
                                    (float) rulerHeight / 2,
                                    (float) (offsetX + (first - minValue) * unitWidth + (tickStrokeWidth + minorTickGap) * i),
                                    (float) rulerHeight / 2 + labelPadding + paddingTMarginSelectedView,
                                    paint);
                }

                if (first == last) {
                    break;
                }
                first += step;
            }

        }

        if (paint != null) {
            paint.setStrokeWidth((float) dpToPx(2));
        }

        if (paint != null) {
            paint.setColor(Color.parseColor("#d6d6d6"));
        }

        // Baseline from the minValue tick to the maxValue tick, inset by half a stroke at each
        // end.
        canvas.drawLine((float) tickStrokeWidth / 2 + offsetX,
                        (float) rulerHeight / 2 + paddingTMarginSelectedView / 2f,
                        (float) (offsetX + (maxValue - minValue) * unitWidth - tickStrokeWidth / 2f),
                        (float) rulerHeight / 2 + paddingTMarginSelectedView / 2f,
                        paint);

        if (paint != null) {
            paint.setStrokeWidth((float) dpToPx(4));
        }

        if (paint != null) {
            paint.setColor(indicatorColor);
        }

        // The indicator stays at the horizontal center whatever the scroll, and the value under it
        // is currentValue.
        canvas.drawLine((float) viewWidth / 2,
                        (float) rulerHeight / 2 - dpToPx(7) - paddingTMarginSelectedView,
                        (float) viewWidth / 2,
                        (float) rulerHeight / 2 + dpToPx(7) + paddingTMarginSelectedView,
                        paint);
    }

    /**
     * Consumes every event by returning true, so the view receives the rest of the gesture.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        float currentX = event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = currentX;
                // A new touch stops a running fling: its next step sees flinging as false and
                // ends.
                flinging = false;

                // The tracker is created on the first touch and reused afterwards; only an UP
                // without a fling, or a CANCEL, recycles it.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                break;


            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                // dx is truncated to whole pixels. A finger moving right gives a negative dx,
                // which shifts the ruler right and lowers the value.
                int dx = (int) (lastTouchX - currentX);
                offsetX -= dx;
                currentScroll -= dx;
                // Nothing is clamped while dragging: the ruler can move past an end, but
                // updateValue still limits currentValue, and UP snaps the ruler back.
                updateValue();
                invalidate();
                lastTouchX = currentX;
                break;

            case MotionEvent.ACTION_UP:
                clampScroll();
                if (velocityTracker != null) {
                    // Computes the velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                }
                velocity = velocityTracker != null ? velocityTracker.getXVelocity() : 0;

                ViewConfiguration  viewConfiguration   = ViewConfiguration.get(context);
                Intrinsics.checkNotNullExpressionValue(viewConfiguration, "ViewConfiguration.get(mContext)");
                float scaledMinimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();

                // Flings only above the platform's scaled minimum fling velocity; in that case the
                // tracker is kept until the next DOWN clears it.
                if (Math.abs(velocity) > scaledMinimumFlingVelocity) {
                    flinging = true;
                    startFling();
                } else {
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }

                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * Derives currentValue from currentScroll - initialScroll and queues a listener message on
     * every call, even when the value has not changed.
     */
    private final void updateValue() {
        float scrollChange = currentScroll - initialScroll;
        int   valueChange;
        // The second term divides a remainder smaller than unitWidth by unitWidth, so it truncates
        // to zero and the result is scrollChange / unitWidth truncated toward zero. With unitWidth
        // 20, a scrollChange of 45 gives 2.
        valueChange = (int) (scrollChange / unitWidth) +
                      (int) ((scrollChange % unitWidth) / (tickStrokeWidth + minorTickGap));
        // A positive change lowers the value from baseValue, and the result is clamped to
        // minValue..maxValue.
        currentValue = baseValue - valueChange <= maxValue ?
                (baseValue - valueChange < minValue ? minValue : baseValue - valueChange) : maxValue;

        if (valueNotifier != null) {
            valueNotifier.sendEmptyMessage(0);
        }
    }

    /**
     * Pulls currentScroll back inside minScroll..maxScroll and moves offsetX to match the end that
     * was passed.
     */
    private final void clampScroll() {
        if (currentScroll < minScroll) {
            currentScroll = minScroll;
            // minScroll minus half the scroll span puts maxValue at the center. In the earlier
            // example, -1200 - 1700 = -2900, and 200 lands at -2900 + 170 * 20 = 500.
            offsetX = minScroll - ((maxScroll - minScroll) / 2f);
            postInvalidate();
        } else if (currentScroll > maxScroll) {
            currentScroll = maxScroll;
            // minScroll plus half the span is about the view center, which puts the minValue tick
            // under the indicator.
            offsetX = minScroll + ((maxScroll - minScroll) / 2f);
            postInvalidate();
        }
    }

    /**
     * Each step lowers |velocity| by 50 and moves the ruler by velocity² / damping. It stops once
     * the sign flips or flinging is cleared. Starting from 3000 px/s, the first step moves about
     * 8.7 px and the fling ends after 60 steps. Every step, the first included, is posted to the
     * view's UI queue.
     */
    private final void startFling() {
        post(new Runnable() {
            @Override
            public void run() {
                float newDx;
                if (velocity > 0 && flinging) {
                    velocity -= 50f;
                    // Positive velocity continues in the drag direction, and offsetX and
                    // currentScroll move together so updateValue stays consistent.
                    offsetX += velocity * velocity / damping;
                    currentScroll += velocity * velocity / damping;
                    // newDx keeps the post-step speed with the motion's sign. Once velocity
                    // crosses zero, for example from 20 to -30, newDx is not positive and the
                    // fling ends.
                    newDx = velocity;
                } else if (velocity < 0 && flinging) {
                    velocity += 50f;
                    offsetX -= velocity * velocity / damping;
                    currentScroll -= velocity * velocity / damping;
                    newDx = -velocity;
                } else {
                    newDx = 0f;
                }
                updateValue();
                // clampScroll runs on every step, so a fling that reaches an end stops there while
                // the remaining steps keep re-clamping.
                clampScroll();
                postInvalidate();
                if (flinging && newDx > 0) {
                    post(this);
                } else {
                    flinging = false;
                }
            }
        });
    }

    /**
     * Converts dp to pixels using the display density, truncating toward zero: 2 dp at density
     * 2.75 gives 5.
     */
    private final int dpToPx(float dp) {
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

}
