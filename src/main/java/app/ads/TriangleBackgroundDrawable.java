/*
 * Paints a solid background colour, then two filled triangles: one in the top-left corner and one
 * in the bottom-right. Their corners are scaled from a 540 by 894 layout to the current bounds.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class TriangleBackgroundDrawable
extends Drawable {

    private final Paint paint;

    public TriangleBackgroundDrawable() {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
    }

    public void draw(final Canvas canvas) {
        Intrinsics.checkNotNull(canvas, StringDecryptor.decryptString("WwReRFVE"));
        final int width = this.getBounds().width();
        final int height = this.getBounds().height();
        canvas.drawColor(-394759);
        final Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        // For bounds of 1080 by 1788 the scale is 2, so this triangle reaches x 564 along the top
        // and y 564 down the left edge.
        path.lineTo(282.0f * (width / 540.0f), 0.0f);
        path.lineTo(0.0f, 282.0f * (height / 894.0f));
        path.close();
        this.paint.setColor(-1957073);
        canvas.drawPath(path, this.paint);
        final Path path2 = new Path();
        path2.moveTo((float)width, (float)height);
        path2.lineTo((float)width, 598.0f * (height / 894.0f));
        // The path is left open, but a fill still closes it back to the bottom-right corner. With
        // 1080 by 1788 bounds, the corners fall at y 1196 and x 484.
        path2.lineTo(242.0f * (width / 540.0f), (float)height);
        this.paint.setColor(-16777216);
        canvas.drawPath(path2, this.paint);
    }

    public int getOpacity() {
        return -1;
    }

    public void setAlpha(final int n) {
    }

    public void setColorFilter(final ColorFilter colorFilter) {
    }
}
