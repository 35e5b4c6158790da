/*
 * Holds the placement of one image element (x and y offset, scale on each axis and rotation)
 * together with an int type, a count and the bitmap to draw. There is no constructor or
 * validation. Every number starts at 0 and the bitmap at null until a setter runs, so a scale of 0
 * stays 0 until set.
 */
package app.ads;

import android.graphics.Bitmap;

public final class ImageItemBean {
    private
    float offsetX;
    private
    float offsetY;
    private
    float scaleX;
    private
    float scaleY;
    private
    float rotation;
    private
    int type;
    private
    int count;
    /**
     * setBitmap stores the reference it is given and does not copy the bitmap.
     */
    private Bitmap bitmap;

    public final float getOffsetX() {
        return offsetX;
    }

    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public final float getOffsetY() {
        return offsetY;
    }

    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
