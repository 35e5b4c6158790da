/*
 * A Glide bitmap transformation that paints the source image into a same-size ARGB_8888 bitmap
 * with rounded corners. The constructor converts a dp radius to pixels with the system display
 * density and stores it in a static field, which the BitmapRounder companion reads when drawing
 * and getId folds into the cache key. Because that field is static, every instance uses the radius
 * of whichever one was constructed last.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedCornerTransform extends BitmapTransformation {

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        // outWidth and outHeight are not passed on; the output keeps the source bitmap's width and
        // height.
        return RoundedCornerTransform.BitmapRounder.roundBitmap(Companion, pool, toTransform);
    }

    @Override
    public String getId() {
        String name = this.getClass().getName();
        // The key is the class name plus the rounded pixel radius; a radius of 10.5 px gives the
        // name followed by "11", so a different radius yields a different id.
        return name + Math.round(radiusPx);
    }

    private static float radiusPx = 4.0F;

    public static final RoundedCornerTransform.BitmapRounder Companion = new RoundedCornerTransform.BitmapRounder((DefaultConstructorMarker) null);

    public static final float getRadiusPx() {
        return radiusPx;
    }

    public RoundedCornerTransform(Context context, int radiusDp) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue((Object) system, "Resources.getSystem()");
        DisplayMetrics displayMetrics = system.getDisplayMetrics();
        // With radiusDp 4 on a screen of density 2.75, radiusPx becomes 11.0.
        radiusPx = radiusDp * displayMetrics.density;
    }

    public static final class BitmapRounder {
        public static final Bitmap roundBitmap(RoundedCornerTransform.BitmapRounder rounder, BitmapPool pool, Bitmap bitmap) {
            return rounder.drawRoundedBitmap(pool, bitmap);
        }

        private final Bitmap drawRoundedBitmap(BitmapPool pool, Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            } else {
                // Reuses a pooled bitmap of the same size when the pool has one, otherwise
                // allocates a new one below.
                Bitmap bitmap2 = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Object result = bitmap2;
                if (bitmap2 == null) {
                    result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                }

                if (result == null) {
                    Intrinsics.throwNpe();
                }

                Bitmap bitmap3 = (Bitmap) result;
                Canvas canvas = new Canvas(bitmap3);
                Paint paint = new Paint();
                // CLAMP on both axes extends edge pixels, but the rectangle matches the source
                // size, so only the image itself is painted; anti-aliasing smooths the curved
                // edges.
                paint.setShader((Shader) (new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)));
                paint.setAntiAlias(true);
                RectF rect = new RectF(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
                // Only the rounded rectangle is painted, so the cut-off corners keep the target
                // bitmap's existing pixels.
                canvas.drawRoundRect(rect, RoundedCornerTransform.getRadiusPx(), RoundedCornerTransform.getRadiusPx(), paint);
                return bitmap3;
            }
        }

        private BitmapRounder() {
        }

        public BitmapRounder(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
