/*
 * A Drawable that fills a list of Paths built by PathUtils from strings, each with its own color.
 * It measures the union bounding box of the paths and keeps its bounds at that content size. When
 * given a new size, it rescales the unscaled source paths against the size first measured. Opaque
 * paint draws the paths straight onto the canvas. Translucent paint first renders them into a
 * cached bitmap, then draws that bitmap once with the paint.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PathDrawable extends Drawable {

    /**
     * These are the currently scaled paths; sourcePaths and sourceStrings hold the unscaled
     * originals they are rebuilt from.
     */
    protected List<Path> paths;
    protected List<Integer> colors;
    /**
     * This is the unscaled content size, recorded on the first measurement after setPathStrings;
     * scale factors are relative to it.
     */
    protected int baseWidth;
    protected int baseHeight;
    protected int width = 1;
    protected int height = 1;
    protected int offsetX = 0;
    protected int offsetY = 0;
    protected Paint paint;
    protected List<Path> sourcePaths;
    protected List<String> sourceStrings;

    /**
     * A scratch region shared by every instance for measuring path bounds. It is clipped by a
     * region spanning half the int range on each side.
     */
    protected static final Region emptyRegion = new Region();
    protected static final Region maxRegion =
            new Region(Integer.MIN_VALUE / 2, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);

    public PathDrawable() {
        paint = new Paint();
        paint.setColor(0xFF11BBFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * Takes the union of each path's integer bounds. For example, paths spanning (2,3)-(10,8) and
     * (5,1)-(12,6) give offset (2,1) and size 10x7; with no paths everything is 0. It calls
     * super.setBounds directly so the rescaling override does not run again.
     */
    protected void updateBounds() {
        Integer left = null;
        Integer top = null;
        Integer right = null;
        Integer bottom = null;
        if (paths != null) {
            for (Path path : paths) {

                emptyRegion.setPath(path, maxRegion);
                final Rect r = emptyRegion.getBounds();
                top = Math.min(top == null ? r.top : top, r.top);
                left = Math.min(left == null ? r.left : left, r.left);
                right = Math.max(right == null ? r.right : right, r.right);
                bottom = Math.max(bottom == null ? r.bottom : bottom, r.bottom);
            }
        }
        offsetX = left == null ? 0 : left;
        offsetY = top == null ? 0 : top;
        width = right == null ? 0 : right - offsetX;
        height = bottom == null ? 0 : bottom - offsetY;
        // The size is only recorded while it is zero, that is, on the first measurement after
        // setPathStrings reset it.
        if (baseWidth == 0) baseWidth = width;
        if (baseHeight == 0) baseHeight = height;

        final Rect b = getBounds();
        // The current left and top are kept and the size comes from the content, so after a
        // rescale the bounds match the scaled paths rather than the exact rectangle requested.
        super.setBounds(b.left, b.top, b.left + width, b.top + height);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int newWidth = right - left;
        int newHeight = bottom - top;
        // With no source paths, or no change in size, the rectangle is taken as given without
        // touching the paths.
        if (sourcePaths == null || sourcePaths.size() <= 0 || (newWidth == width && newHeight == height)) {
            super.setBounds(left, top, right, bottom);
            return;
        }
        // Scale is measured against the base size: base 100x50 resized to 200x100 gives 2 on each
        // axis.
        float scaleX = newWidth * 1f / baseWidth;
        float scaleY = newHeight * 1f / baseHeight;
        paths = PathUtils.scalePaths(scaleX, scaleY, sourcePaths, sourceStrings);
        updateBounds();
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Resets the base size so the following updateBounds records the new unscaled size. paths and
     * sourcePaths start as one list until the first rescale replaces paths.
     */
    public void setPathStrings(String... pathsStrings) {
        baseHeight = baseWidth = 0;
        sourceStrings = new ArrayList<>();
        paths = sourcePaths = new ArrayList<>();
        for (String pathsString : pathsStrings) {
            sourceStrings.add(pathsString);
            Path path = PathUtils.createPath(pathsString);
            sourcePaths.add(path);
        }
        updateBounds();
    }

    /**
     * Colors pair with paths by index; a path beyond the end of the list is drawn with whatever
     * color the paint last had.
     */
    public void setColors(int... pathsColors) {
        colors = new ArrayList<>();
        for (int pathsColor : pathsColors) {
            colors.add(pathsColor);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        final int w = bounds.width(), h = bounds.height();
        if (paint.getAlpha() == 255) {
            // Fully opaque: draw the paths directly
            canvas.save();
            // Shifts the canvas so the content's own top-left offset lands on the bounds'
            // top-left.
            canvas.translate(bounds.left - offsetX, bounds.top - offsetY);
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    if (colors != null && i < colors.size()) {
                        paint.setColor(colors.get(i));
                    }
                    canvas.drawPath(paths.get(i), paint);
                }
                // setColor also replaces the alpha with the color's, so full opacity is restored
                // here to keep the next draw on this branch.
                paint.setAlpha(255);
            }
            canvas.restore();
        } else {
            // Translucent: render into a cached bitmap first
            ensureCache(w, h);
            // The cache is redrawn only after ensureCache has just allocated a bitmap. Path or
            // color changes at the same size do not reach the cache.
            if (!isCacheClean()) {
                redrawCache(w, h);
                markCacheClean();
            }
            canvas.drawBitmap(mCache, bounds.left, bounds.top, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getWidth() {
        Rect b = getBounds();
        return b.width();
    }

    public int getHeight() {
        Rect b = getBounds();
        return b.height();
    }

    /**
     * Scales all four edges by w over the current width, so the position scales too. Bounds
     * (10,0,110,50) with w=200 give scale 2 and (20,0,220,100).
     */
    public void setWidth(int w) {
        Rect b = getBounds();
        float scale = w * 1f / b.width();
        setBounds(
                (int) (b.left * scale),
                (int) (b.top * scale),
                (int) (b.right * scale),
                (int) (b.bottom * scale)
        );
    }

    public void setHeight(int h) {
        Rect b = getBounds();
        float scale = h * 1f / b.height();
        setBounds(
                (int) (b.left * scale),
                (int) (b.top * scale),
                (int) (b.right * scale),
                (int) (b.bottom * scale)
        );
    }

    public Paint getPaint() {
        return paint;
    }

    // ==== Cache

    private Bitmap mCache;
    /**
     * This is set to true whenever a new bitmap is created and cleared by markCacheClean after a
     * redraw.
     */
    private boolean mCacheDirty;

    /**
     * Must follow ensureCache, because it clears and draws into mCache.
     */
    public void redrawCache(int w, int h) {
        mCache.eraseColor(Color.TRANSPARENT);
        Canvas c = new Canvas(mCache);
        drawPaths(c);
    }

    private void drawPaths(Canvas canvas) {
        // setColor also sets the paint's alpha: the drawable's own alpha is put back for the cache's draw
        final int alpha = paint.getAlpha();
        canvas.translate(-offsetX, -offsetY);
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                if (colors != null && i < colors.size()) {
                    paint.setColor(colors.get(i));
                }
                canvas.drawPath(paths.get(i), paint);
            }
            paint.setAlpha(alpha);
        }
    }

    /**
     * Allocates a fresh ARGB_8888 bitmap when none exists or its size differs, and marks it for
     * redrawing.
     */
    public void ensureCache(int w, int h) {
        if (mCache == null || !cacheMatches(w, h)) {
            mCache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCacheDirty = true;
        }
    }

    /**
     * Expects mCache to be non-null; ensureCache only calls this after checking.
     */
    public boolean cacheMatches(int w, int h) {
        return w == mCache.getWidth() && h == mCache.getHeight();
    }

    public boolean isCacheClean() {
        return !mCacheDirty;
    }

    public void markCacheClean() {
        mCacheDirty = false;
    }

}
