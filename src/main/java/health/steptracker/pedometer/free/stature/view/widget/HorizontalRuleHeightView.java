/*
 * Draws a horizontally scrolling ruler for picking a height value between rangeMin and rangeMax,
 * and reports the picked value. setRange has to run before the first measure, because onMeasure
 * computes the tick spacing and the scroll bounds only once and places the current value under a
 * fixed indicator at the view's horizontal center. Drags and flings shift offsetX and
 * scrollPosition together, and updateValue turns the distance from initialScroll into a value.
 * Each change goes through changeHandler to the listener, rounded to one decimal; onDraw reads
 * only offsetX, so every move is followed by an invalidate.
 */
package health.steptracker.pedometer.free.stature.view.widget;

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

public final class HorizontalRuleHeightView extends View {

    /**
     * Stroke width of the long and minor ticks, converted from dp once at construction and
     * truncated by dpToPx.
     */
    private final int lineWidth = dpToPx(2);
    /**
     * Divisor for the fling step: a velocity v moves the ruler by v*v/friction pixels per step, so
     * 2950 px/s moves about 8.7 px.
     */
    private final float friction = 1000000.0f;
    private int verticalCenter;
    private int topPadding;
    private int labelOffset;
    private int tickOffset;
    // 两个刻度之间间隔的像素
    private int tickGap;
    // 两个刻度的真实间隔像素
    private int pixelsPerUnit;
    /**
     * Screen x of the rangeMin tick; onDraw places value v at offsetX + (v - rangeMin) *
     * pixelsPerUnit.
     */
    private float offsetX;
    /**
     * Moves in step with offsetX and always stays (maxScroll - minScroll) / 2 above it, which
     * clampScroll relies on when it rebuilds offsetX from a bound.
     */
    private float scrollPosition;
    private float touchDownX;
    private float velocity;
    private VelocityTracker velocityTracker;
    private boolean flinging;
    private FloatCallback valueListener;
    private int rangeMin;
    private int rangeMax;
    // 数据锚点
    private float anchorValue;
    // 数据的当前值
    private float value;
    // 屏幕初始的分割线的x偏移
    private float initialScroll;
    // 屏幕最小的偏移，也就是最小数据rangeMin的偏移
    private int minScroll;
    // 屏幕最大的偏移，也就是最大的数据rangeMax的偏移
    private int maxScroll;
    private Paint paint;
    private HandlerRunner changeHandler;

    /**
     * Set after the first onMeasure, so later measures keep the spacing and bounds computed then.
     */
    private boolean measured;
    private int measuredWidth;
    private Context context;
    private int indicatorColor = Color.parseColor("#00bc67");

    public final int getIndicatorColor() {
        return this.indicatorColor;
    }

    public final void setIndicatorColor(int value) {
        this.indicatorColor = value;
        this.invalidate();
    }

    public HorizontalRuleHeightView(Context context) {
        super(context);
        this.context = context;
        initFromAttributes(null);
    }

    public HorizontalRuleHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFromAttributes(attrs);
    }

    public HorizontalRuleHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta =
                    getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalRuleHeightView);
            // Attribute index 0 of the styleable is read as the indicator color, falling back to
            // the same green as the field default.
            setIndicatorColor(ta.getColor(0, Color.parseColor("#00bc67")));
            ta.recycle();
        }

        paint = new Paint();

        if (paint != null) {
            paint.setAntiAlias(true);
        }
        if (paint != null) {
            paint.setDither(true);
        }

        // The callback reports the field value, not the message contents, so every
        // sendEmptyMessage(0) delivers whatever value holds when it is handled.
        changeHandler = new HandlerRunner(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (valueListener != null) {
                    // Rounds to one decimal, e.g. 172.46 becomes 1724.6, rounds to 1725, and is
                    // reported as 172.5.
                    float numberToAppend = Math.round(value * 10) / 10f;
                    valueListener.onFloatValue(numberToAppend);
                }
                return false;
            }
        });

    }

    public final void setRange(int min, int max, int anchor) {
        rangeMin = min;
        rangeMax = max;
        // An anchor outside [min, max] falls back to the midpoint, e.g. range 100..250 with anchor
        // 300 gives 175.0. Calling this after the first measure changes value but not the scroll
        // geometry.
        anchorValue = (anchor >= min && anchor <= max) ? ((float) anchor) : ((min + max) / 2f);
        value = anchorValue;

    }

    public final void setOnValueChangeListener(FloatCallback onValueChangeListener) {
        valueListener = onValueChangeListener;
        if (changeHandler != null) {
            // Sends the current value at once, so a newly set listener does not wait for the first
            // drag.
            changeHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            measuredWidth = getMeasuredWidth();
            int displayHeight = 0;
            if (context != null) {
                // Spacing is derived from the screen height reported by DisplayUtils rather than
                // from the view's own height, unless no context is held.
                displayHeight = DisplayUtils.getScreenSize(context).y;
            } else {
                displayHeight = getMeasuredHeight();
            }
            // 1/10的表高度作为边距
            verticalCenter = displayHeight / 10;
            topPadding = dpToPx(6);
            labelOffset = dpToPx(3);
            tickOffset = dpToPx(3);
            int pixGp = displayHeight / 120;
            // Tick spacing is one 120th of that height with a floor of 8 px; pixelsPerUnit adds
            // the tick stroke so one unit spans gap plus line.
            tickGap = pixGp > 8 ? pixGp : 8;
            pixelsPerUnit = tickGap + lineWidth;
            // The bounds lie half the range span on either side of the center, using integer
            // division. For a width of 1080, range 100..250 and pixelsPerUnit 10: half span = (175
            // - 100) * 10 = 750, minScroll = -210, maxScroll = 1290.
            minScroll = measuredWidth / 2 - (((rangeMin + rangeMax) / 2 - rangeMin) * pixelsPerUnit);
            maxScroll = measuredWidth / 2 + (((rangeMin + rangeMax) / 2 - rangeMin) * pixelsPerUnit);
            scrollPosition = (maxScroll + minScroll) / 2f;
            offsetX = minScroll;
            // Shifts so that value sits under the center. With value 170 the offset is (170 - 175)
            // * 10 = -50, giving offsetX = -160 and scrollPosition = 590, and -160 + 70 * 10 = 540
            // is the center.
            float offset = (value - (rangeMin + rangeMax) / 2) * pixelsPerUnit;
            offsetX -= offset;
            scrollPosition -= offset;
            initialScroll = scrollPosition;
            measured = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        int shortTickStrokeWidth = dpToPx(2);
        int i = rangeMin;
        // Labels and long ticks are drawn every 10 units from rangeMin; the progression's last
        // element is the largest such value not above rangeMax.
        IntProgression intProgression = RangesKt.step(new IntRange(i, rangeMax), 10);
        int i2 = intProgression.getFirst();
        int last = intProgression.getLast();
        int step = intProgression.getStep();
        // Guards an empty progression, for example when rangeMax is below rangeMin, in which case
        // no ticks are drawn.
        if (step >= 0 ? i2 <= last : i2 >= last) {
            while (true) {
                String value = String.valueOf(i2);
                if (paint != null)
                    paint.setColor(Color.parseColor("#4c000000"));
                // 获取刻度字符串的长宽
                if (paint != null)
                    paint.setTextSize(dpToPx(14));
                Rect rect = new Rect();
                if (paint != null)
                    paint.getTextBounds(value, 0, value.length(), rect);
                int width = rect.width();
                int height = rect.height();
                // 当前x的值（刻度）的长线x坐标就是当value = rangeMin时的offset加上移动了value - rangeMin距离的位置
                float strokeLT = (offsetX + ((i2 - rangeMin) * pixelsPerUnit)) - (width / 2f) - (lineWidth / 2f);
                // Puts the label baseline below the long tick, which runs down from verticalCenter
                // / 2.
                float strokeLY = verticalCenter / 2f + topPadding + height + tickOffset / 2f + shortTickStrokeWidth * 3;
                canvas.drawText(value, strokeLT, strokeLY, paint); // tick label

                if (paint != null)
                    paint.setColor(Color.parseColor("#dadada"));
                if (paint != null)
                    paint.setStrokeWidth(lineWidth);
                canvas.drawLine(offsetX + (i2 - rangeMin) * pixelsPerUnit,
                        verticalCenter / 2f + topPadding + shortTickStrokeWidth,
                        offsetX + (i2 - rangeMin) * pixelsPerUnit,
                        verticalCenter / 2f,
                        paint); // long tick
                // Minor ticks are skipped only when a labelled tick lands exactly on rangeMax.
                if (i2 == rangeMax) {
                    // nothing to draw here
                } else {
                    // 刻度从1到9的位置
                    for (int t = 1; t <= 9; t++) {
                        // Minor tick t sits t units to the right of its labelled tick, since
                        // lineWidth + tickGap equals pixelsPerUnit.
                        canvas.drawLine(
                                offsetX + ((i2 - rangeMin) * pixelsPerUnit) + ((lineWidth + tickGap) * t),
                                verticalCenter / 2f,
                                offsetX + (i2 - rangeMin) * pixelsPerUnit + ((lineWidth + tickGap) * t),
                                verticalCenter / 2f + tickOffset + shortTickStrokeWidth,
                                paint); // ordinary tick
                    }
                }
                if (i2 == last) {
                    break;
                }
                i2 += step;
            }
        }
        paint.setStrokeWidth(shortTickStrokeWidth);
        paint.setColor(Color.parseColor("#d6d6d6"));
        // The base line runs from the rangeMin tick to the rangeMax tick, inset by half a tick
        // stroke at each end.
        canvas.drawLine( // base horizontal line
                offsetX + (lineWidth / 2f),
                shortTickStrokeWidth / 2f + verticalCenter / 2f,
                offsetX + ((rangeMax - rangeMin) * pixelsPerUnit) - (lineWidth / 2f),
                shortTickStrokeWidth / 2f + verticalCenter / 2f,
                paint);
        // 中间的指示线
        paint.setStrokeWidth(dpToPx(4));
        paint.setColor(indicatorColor);
        // The indicator is drawn at a fixed screen x and ignores offsetX, so scrolling moves the
        // ruler under it.
        canvas.drawLine(
                measuredWidth / 2f,
                verticalCenter / 2f - dpToPx(7) - shortTickStrokeWidth,
                measuredWidth / 2f,
                verticalCenter / 2f + dpToPx(7) + shortTickStrokeWidth,
                paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x;
        x = event.getX();
        // Actions 0 to 3 are MotionEvent DOWN, UP, MOVE and CANCEL.
        switch (event.getAction()) {
            // A new gesture stops any running fling, because the fling runnable checks flinging
            // before each step.
            case 0:
                touchDownX = x;
                flinging = false;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                    break;
                } else {
                    VelocityTracker velocityTracker = this.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.clear();
                        break;
                    }
                }
                break;
            case 1:
                // 抬起时回弹到边界，速度足够大时开始甩动
                clampScroll();
                if (velocityTracker != null) {
                    // Velocity is in pixels per second; a positive value means the finger moved
                    // right.
                    velocityTracker.computeCurrentVelocity(1000);
                }
                if (velocityTracker != null) {
                    velocity = velocityTracker.getXVelocity();
                } else {
                    velocity = 0.0f;
                }
                ViewConfiguration configuration = ViewConfiguration.get(context);
                float minFlingVelocity = (float) configuration.getScaledMinimumFlingVelocity();
                // Only above the platform's minimum fling velocity is the tracker kept; otherwise
                // it is recycled and released here.
                if (Math.abs(velocity) > minFlingVelocity) {
                    flinging = true;
                    startFling();
                    break;
                } else {
                    VelocityTracker velocityTracker = this.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    this.velocityTracker = null;
                }
                break;
            case 2:
                // 拖动时跟随手指移动
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                // Truncated to whole pixels. Moving the finger right gives a negative dx, so
                // offsetX grows, the ruler moves right, and the value goes down.
                int dx = (int) (touchDownX - x);
                offsetX -= dx;
                scrollPosition -= dx;
                // 更新当前值，并刷新界面
                updateValue();
                invalidate();
                touchDownX = x;
                break;
            // A cancel drops the tracker without clamping or flinging.
            case 3:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = null;
                break;
            default:
        }
        return true;
    }

    private void updateValue() {
        // Distance from the scroll position at which value equalled anchorValue; dragging or
        // flinging beyond the bounds is reflected here until clampScroll runs.
        float pixelsMoved = scrollPosition - initialScroll;
        // 计算滑动的单位
        int pixels = (int) (pixelsMoved / pixelsPerUnit);
        // The remainder is always smaller than one unit, so its cast adds zero and units is the
        // distance divided by pixelsPerUnit, truncated toward zero. For example, 25 px at 10 px
        // per unit gives 2, and -25 gives -2.
        float remainder = pixelsMoved % pixelsPerUnit;
        int units = pixels + (int) (remainder / (float) (tickGap + lineWidth));

        // With anchor 170, moving 2 units right gives 168, and the result is held to [rangeMin,
        // rangeMax]. A half-unit anchor from an odd min + max keeps a .5 fraction.
        value = (anchorValue - units) > rangeMax ? rangeMax : ((anchorValue - units) < rangeMin ? rangeMin : (anchorValue - units));
        if (changeHandler != null) {
            changeHandler.sendEmptyMessage(0);
        }
    }

    private void clampScroll() {
        if (scrollPosition < minScroll) {
            scrollPosition = minScroll;
            // At the lower bound the rangeMax tick is centered. In the example, offsetX = -210 -
            // 750 = -960 and -960 + 150 * 10 = 540. The upper bound centers rangeMin in the same
            // way.
            offsetX = minScroll - ((maxScroll - minScroll) / 2f);
            postInvalidate();
        } else if (scrollPosition > maxScroll) {
            scrollPosition = maxScroll;
            offsetX = minScroll + ((maxScroll - minScroll) / 2f);
            postInvalidate();
        }
    }

    //  甩动所做的响应
    private void startFling() {
        // Each step runs on the view's message queue and re-posts itself until the speed reaches
        // zero.
        post(new Runnable() {
            @Override
            public void run() {
                float stepOdds = 0;
                // Velocity moves 50 toward zero per step, so 3000 px/s lasts 60 steps. A speed
                // that is not a multiple of 50 crosses zero and then stops on the next check.
                if (velocity > 0 && flinging) {
                    velocity -= 50;
                    offsetX += (velocity * velocity) / friction;
                    scrollPosition += (velocity * velocity) / friction;
                    stepOdds = velocity;
                } else if (velocity < 0 && flinging) {
                    velocity += 50;
                    offsetX -= (velocity * velocity) / friction;
                    scrollPosition -= (velocity * velocity) / friction;
                    stepOdds = -velocity;
                }
                // Clamping after each step holds the ruler at a bound while the remaining steps
                // run out.
                updateValue();
                clampScroll();
                postInvalidate();
                // The fling ends once the speed reaches zero or flinging is cleared. Every
                // step is posted to the UI thread.
                if (!flinging || stepOdds <= 0) {
                    flinging = false;
                } else {
                    post(this);
                }
            }
        });
    }

    /**
     * The pixel result is truncated toward zero, so 2.6 px becomes 2.
     */
    private int dpToPx(float dp) {
        Resources resources = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

}
