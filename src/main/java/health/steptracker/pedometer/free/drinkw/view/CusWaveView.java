/*
 * Draws an animated fill of two overlapping sine waves whose level rises with a progress fraction.
 * onMeasure records the height once and setProgress sets the level. onDraw paints vertical lines
 * from the bottom up to each wave, advances both phases and requests the next frame.
 */
package health.steptracker.pedometer.free.drinkw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹
 */
public final class CusWaveView extends View {
    public CusWaveView(Context context) {
        super(context);
        this.initPaint();
    }

    public CusWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaint();
    }

    public CusWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initPaint();
    }

    private Paint paint;
    /**
     * Wave offsets in radians, advanced every frame; the two speeds differ so the waves drift
     * against each other.
     */
    private float phase1;
    private float phase2;
    private final float phaseSpeed1 = 0.05F;
    private final float phaseSpeed2 = 0.07F;
    private float progress;
    private PaintFlagsDrawFilter drawFilter;

    /**
     * Accepts only 0..1; anything else, NaN included since its comparisons are false, sets the
     * level to 0.
     */
    public final void setProgress(float progress) {
        if (progress >= 0 && progress <= 1.0F) {
            this.progress = progress;
        } else
            this.progress = 0;
    }

    private void initPaint() {
        this.paint = new Paint();
        if (this.paint != null) {
            this.paint.setAntiAlias(true);
        }

        if (this.paint != null) {
            this.paint.setStyle(Paint.Style.FILL);
        }

        if (this.paint != null) {
            this.paint.setColor(Color.parseColor("#0f98fe"));
        }

        // Adds anti-alias and bitmap-filter flags to every paint drawn on the canvas in onDraw.
        this.drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    private float measuredHeight;
    private boolean measured;

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure pass sets measuredHeight; later passes leave it unchanged.
        if (!this.measured) {
            this.measured = true;
            this.measuredHeight = (float)this.getMeasuredHeight();
        }

    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter((DrawFilter)this.drawFilter);
        int width = this.getWidth();
        int i;
        i = width;
        if (width >= 0) {
            // draw two sine waves column by column, from the right edge to the left
            do {
                double amplitude = (double)15;
                // One full sine period spans the width: with width 200, column 50 gives angle π/2.
                double angle = 6.283185307179586 / (double)width * i;
                // The baseline is height times the unfilled share, offset by up to 15 px: height
                // 400 and progress 0.25 give 300, so this column ends between 285 and 315.
                float endY = this.measuredHeight * (1.0F - this.progress) + (float)(amplitude * Math.sin(angle + (double)this.phase1));
                float x = (float)i;
                Paint disPaint = this.paint;
                canvas.drawLine(x, this.measuredHeight, x, endY, disPaint);

                // The same paint and level with the other phase, so each column fills up to
                // whichever wave reaches higher.
                endY = this.measuredHeight * (1.0F - this.progress) + (float)(amplitude * Math.sin(angle + (double)this.phase2));
                disPaint = this.paint;
                canvas.drawLine(x, this.measuredHeight, x, endY, disPaint);

                if (i == 0) {
                    break;
                }

                --i;
            } while (true);
        }

        float phase = this.phase1;
        if (phase > Float.MAX_VALUE) {
            phase = 0.0F;
        }

        this.phase1 = phase + this.phaseSpeed1;

        phase = this.phase2;
        if (phase > Float.MAX_VALUE) {
            phase = 0.0F;
        }

        this.phase2 = phase + this.phaseSpeed2;

        // Schedules another draw, so the waves keep moving.
        this.postInvalidate();
    }
}
