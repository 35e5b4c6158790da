/*
 * Builds particles from one source bitmap, each with a random size, placement, scale and rotation,
 * and each tinted with a color picked at random from a fixed palette. createParticle draws the
 * random numbers, then tintBitmap renders the colored copy that is stored on the particle.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

public final class SpectralPalette {
    /**
     * Eleven colors. getPalette returns this array itself, so a caller that writes into it changes
     * the colors of later particles.
     */
    private static int[] palette = new int[]{Color.parseColor("#9E0142"), Color.parseColor("#D53E4F"), Color.parseColor("#F46D43"), Color.parseColor("#FDAE61"), Color.parseColor("#FEE08B"), Color.parseColor("#FFFFBF"), Color.parseColor("#E6F598"), Color.parseColor("#ABDDA4"), Color.parseColor("#66C2A5"), Color.parseColor("#3288BD"), Color.parseColor("#5E4FA2")};
    public static final SpectralPalette.ParticleFactory factory = new SpectralPalette.ParticleFactory();

    public static final int[] getPalette() {
        return palette;
    }

    public static final class ParticleFactory {
        /**
         * Draws the source scaled into a size-by-size square. SRC_IN keeps the source's alpha and
         * replaces its color with the given one. Returns null when the source or its config is
         * null.
         */
        private final Bitmap tintBitmap(Bitmap originalBitmap, int size, int color) {
            if (originalBitmap != null && originalBitmap.getConfig() != null) {
                Bitmap tinted = Bitmap.createBitmap(size, size, originalBitmap.getConfig());
                Canvas canvas = new Canvas(tinted);
                Paint paint = new Paint();
                paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                Rect rect = new Rect(0, 0, size, size);
                canvas.drawBitmap(originalBitmap, (Rect) null, rect, paint);
                return tinted;
            } else {
                return null;
            }
        }

        /**
         * bitmapSize is (random·0.1 + about 0.03)·size, from 3% up to just under 13% of size: size
         * 1000 gives 30 to 129. Offsets keep the particle inside size by wiWidth. scaleY falls
         * between 0.2% and 1.2% of wiWidth, scaleX between −90 and 90, and rotation between −2 and
         * 2.
         */
        public final ImageItemBean createParticle(int size, int wiWidth, Bitmap originalBitmap) {
            ImageItemBean particle = new ImageItemBean();
            if (originalBitmap == null) {
                throw new NullPointerException("originalBitmap cannot be null");
            } else {
                int bitmapSize = (int) ((Math.random() * 0.1 + 0.029999999329447746) * (double) size);
                particle.setType(bitmapSize);
                particle.setCount(bitmapSize);
                particle.setOffsetX((float) Math.random() * (float) (size - particle.getType()));
                particle.setOffsetY((float) Math.random() * (float) (wiWidth - particle.getCount()));
                particle.setScaleY((float) ((Math.random() * 0.01 + 0.002) * (double) wiWidth));
                particle.setScaleX((float) Math.random() * 180.0F - 90.0F);
                particle.setRotation((float) Math.random() * 4.0F - 2.0F);
                int[] colors = SpectralPalette.getPalette();
                // Math.random is below 1, so the index falls between 0 and 10 and stays inside the
                // palette.
                int colorIndex = (int) (Math.random() * (double) SpectralPalette.getPalette().length);
                particle.setBitmap(this.tintBitmap(originalBitmap, bitmapSize, colors[colorIndex]));
                return particle;
            }
        }

        private ParticleFactory() {
        }
    }
}
