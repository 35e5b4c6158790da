/*
 * Draws a circular countdown: a filled background disc, then an arc swept clockwise from twelve
 * o'clock by the current progress angle, then the remaining seconds as centred text. Styling and
 * the starting counts are read once from XML attributes in the constructor and stay fixed. The
 * count can also be changed afterwards. Callers drive the display by passing an angle in degrees
 * to setCurrentProgress; onDraw turns that angle into both the arc length and the number shown.
 * Setting the angle only stores it, and the new value appears on the next draw.
 */
package health.steptracker.pedometer.free.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.ads.UnitConverter;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class CountDownCircleView extends View {

    /**
     * Shared by the background fill and the plain arc; onDraw switches its colour and style
     * between the two uses.
     */
    private final Paint paint;
    private final Paint gradientPaint;
    private int measuredWidth;
    private int measuredHeight;
    private final boolean gradientEnabled;
    private @ColorInt
    final int gradientStartColor;
    private @ColorInt
    final int gradientEndColor;
    private final float strokeWidth;
    @ColorInt
    private final int backgroundColor;
    @ColorInt
    private final int textColor;
    private final int textSize;
    private @ColorInt
    final int arcColor;
    /**
     * Inset by half the stroke in onLayout, and reused as the bounds of the oval, the arc and the
     * text.
     */
    private RectF bounds = new RectF();
    /**
     * Arc sweep in degrees, where 360 is a full circle and means no time is left.
     */
    private float progress;
    private int totalSeconds;
    private int countdownMillis;
    private CountDownListener listener;

    public CountDownCircleView(Context ctx) {
        this(ctx, null);
    }

    public CountDownCircleView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public CountDownCircleView(@NonNull Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        Intrinsics.checkNotNullParameter(ctx, "ctx");
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownView);
        arcColor = a.getColor(6, getContext().getResources().getColor(R.color.bm));
        strokeWidth = a.getDimensionPixelSize(7, UnitConverter.dpToPx(ctx, 3));
        textSize = a.getDimensionPixelSize(5, UnitConverter.spToPx(20.0F, ctx));
        textColor = a.getColor(4, getContext().getResources().getColor(R.color.bm));
        totalSeconds = a.getInteger(2, 60);
        // -1 by default; only a positive value switches the label to the millisecond-based count.
        countdownMillis = a.getInteger(1, -1);
        backgroundColor = a.getColor(0, getContext().getResources().getColor(R.color.jq));
        gradientEnabled = a.getBoolean(9, false);
        gradientStartColor = a.getColor(8, getContext().getResources().getColor(R.color.bm));
        gradientEndColor = a.getColor(3, getContext().getResources().getColor(R.color.bm));
        a.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // Some View subclasses skip onDraw by default, and this ensures it always runs.
        setWillNotDraw(false);
    }

    public final void setCountdownMills(int mills) {
        this.countdownMillis = mills;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        // 默认的 Arc 是以 Rect 的 center 为圆心绘制的
        // 所以需要将 bounds 内缩以确保 Stroke 不会绘制到区域外
        bounds.left = strokeWidth / 2;
        bounds.top = strokeWidth / 2;
        bounds.right = measuredWidth - strokeWidth / 2;
        bounds.bottom = measuredHeight - strokeWidth / 2;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(bounds, paint);

        paint.setColor(arcColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        if (gradientEnabled) {
            gradientPaint.setAntiAlias(true);
            gradientPaint.setStyle(Paint.Style.STROKE);
            gradientPaint.setStrokeWidth(strokeWidth);
            gradientPaint.setStrokeCap(Paint.Cap.ROUND);

            // SweepGradient measures its stops from three o'clock, so the colour blends from start
            // to end over the first quarter turn. It holds the end colour until three quarters,
            // then blends back to the start colour.
            @ColorInt int[] colors = new int[]{gradientStartColor, gradientEndColor, gradientEndColor, gradientStartColor};
            float[] stops = new float[]{0.0f, 0.25f, 3 / 4f, 1.0f};
            SweepGradient gradient = new SweepGradient(bounds.centerX(), bounds.centerY(), colors, stops);

            gradientPaint.setShader(gradient);

            // A start angle of -90 places the arc's origin at twelve o'clock; useCenter false
            // draws only the ring, not a pie slice.
            canvas.drawArc(bounds, -90, progress, false, gradientPaint);
        } else {
            canvas.drawArc(bounds, -90, progress, false, paint);
        }

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Remaining whole seconds are taken from the angle; for example, with 60 seconds and
        // progress 90, 90/360*60 = 15 elapsed, so 45 is shown.
        int text = totalSeconds - (int) ((progress / 360) * totalSeconds);

        // 设置了毫秒倒计时时
        if (countdownMillis > 0) {
            // For example, with 10000 ms and progress 180, 10000 - 5000 = 5000 ms, and integer
            // division shows 5.
            int millis = countdownMillis - (int) ((progress / 360) * countdownMillis);
            text = millis / 1000;
        }

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // fm.top is negative and fm.bottom positive, so subtracting their sum from the box's top
        // plus bottom and halving centres the glyph extent vertically in the circle.
        int baseLine = (int) ((bounds.bottom + bounds.top - fm.bottom - fm.top) / 2);
        canvas.drawText(String.valueOf(text), bounds.centerX(), baseLine, textPaint);
    }

    public final void setCurrentProgress(int i) {
        this.progress = i;
    }

    public final void setAddCountDownListener(CountDownListener mListener) {
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.listener = mListener;
    }

    public interface CountDownListener {
    }
}
