/*
 * Draws an image clipped to a rectangle whose corners are rounded separately. The constructor
 * reads from the styled attributes either one radius for all corners or four per-corner radii.
 * Before each draw, onDraw rebuilds a closed outline from those radii, clips the canvas to it, and
 * then lets the image view paint inside the clip. When the view is not larger than every radius in
 * both width and height, the image is drawn without clipping.
 */
package health.steptracker.pedometer.free.widget;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundCornerImgView extends AppCompatImageView {
    private float cornerRadius = 10.0f;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;
    private Path clipPath;
    private Paint paint;
    /**
     * Default-argument constructor. Bit 4 of i2 replaces i with 0, so the two-argument form, which
     * passes 4, always uses style 0.
     */
    public RoundCornerImgView(Context context, AttributeSet attributeSet, int i,int i2, DefaultConstructorMarker constructorMarker) {
        this(context, attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public RoundCornerImgView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        // Each radius must be strictly below both the width and the height. With a width of 8 and
        // a 10 px radius, the outline is skipped and the image draws unclipped.
        boolean canClip = (float)width > this.topLeftRadius &&
                (float)width > this.bottomLeftRadius &&
                (float)width > this.topRightRadius &&
                (float)width > this.bottomRightRadius &&
                (float)height > this.topLeftRadius &&
                (float)height > this.bottomLeftRadius &&
                (float)height > this.topRightRadius &&
                (float)height > this.bottomRightRadius;
        float widthF = (float) width;
        float heightF = (float) height;
        if (canClip) {
            Path it;
            // The path is created once and reset on later draws, so each frame rebuilds the
            // outline without allocating a new Path.
            if (this.clipPath == null) {
                this.clipPath = new Path();
            }else {
                it = this.clipPath;
                if (it != null) {
                    it.reset();
                }
            }

            it = this.clipPath;
            if (it != null) {
                // The outline runs clockwise from the end of the top-left curve. Each corner uses
                // the corner point itself as the control point, so it is a quadratic curve rather
                // than a circular arc.
                it.moveTo(this.topLeftRadius, 0.0F);
            }

            it = this.clipPath;
            if (it != null) {
                it.lineTo(widthF - this.topRightRadius, 0.0F);
            }

            it = this.clipPath;
            if (it != null) {
                it.quadTo(widthF, 0.0F, widthF, this.topRightRadius);
            }

            it = this.clipPath;
            if (it != null) {
                it.lineTo(widthF, heightF - this.bottomRightRadius);
            }

            it = this.clipPath;
            if (it != null) {
                it.quadTo(widthF, heightF, widthF - this.bottomRightRadius, heightF);
            }

            it = this.clipPath;
            if (it != null) {
                it.lineTo(this.bottomLeftRadius, heightF);
            }

            it = this.clipPath;
            if (it != null) {
                it.quadTo(0.0F, heightF, 0.0F, heightF - this.bottomLeftRadius);
            }

            it = this.clipPath;
            if (it != null) {
                it.lineTo(0.0F, this.topLeftRadius);
            }

            it = this.clipPath;
            if (it != null) {
                // This last curve ends at the starting point, so the outline is closed before it
                // is used as a clip.
                it.quadTo(0.0F, 0.0F, this.topLeftRadius, 0.0F);
            }

            // 裁剪
            if (this.clipPath != null) {
                canvas.clipPath(this.clipPath);
            } else {
                Intrinsics.throwNpe();
            }
        }
        // Runs after the clip so the image drawing stays inside the rounded outline.
        super.onDraw(canvas);
    }

    public RoundCornerImgView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Both branches below replace these 10 px defaults, so a view with no radius attributes
        // ends up with square corners.
        this.topLeftRadius = (float) 10;
        this.topRightRadius = (float) 10;
        this.bottomRightRadius = (float) 10;
        this.bottomLeftRadius = (float) 10;

        TypedArray typedArray =context.obtainStyledAttributes(attributeSet, R.styleable.RoundCornerImgView);

        // Index 0 holds one radius for all corners. A value of 0, including when the attribute is
        // absent, falls through to the per-corner indices.
        this.cornerRadius = (float)typedArray.getDimensionPixelSize(0, 0);
        if ((double) this.cornerRadius == (double)0.0F) {
            // The per-corner indices map as 2 to top-left, 4 to top-right, 3 to bottom-right and 1
            // to bottom-left, each defaulting to 0.
            this.topLeftRadius = (float)typedArray.getDimensionPixelSize(2, 0);
            this.topRightRadius = (float)typedArray.getDimensionPixelSize(4, 0);
            this.bottomRightRadius = (float)typedArray.getDimensionPixelSize(3, 0);
            this.bottomLeftRadius = (float)typedArray.getDimensionPixelSize(1, 0);
        } else {
            this.bottomRightRadius = this.cornerRadius;
            this.topRightRadius = this.bottomRightRadius;
            this.bottomLeftRadius = this.topRightRadius;
            this.topLeftRadius = this.bottomLeftRadius;
        }
        // The typed array must be recycled after the last read and must not be used afterwards.
        typedArray.recycle();

        this.paint = new Paint();

        Paint paint = this.paint;
        if (paint != null) {
        paint.setAntiAlias(true);
        }
    }
}
