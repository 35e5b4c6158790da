/*
 * Blurs a bitmap off the main thread and hands the result to a BitmapRequest on the main thread.
 * AsyncTask runs doInBackground, which casts its arguments to a Bitmap array and calls blur on the
 * first one; onPostExecute then passes the outcome to deliverResult, which calls the callback's
 * showBitmap. The shared Blurrer shrinks the image so its larger side is about sampleLimit pixels,
 * scales the radius by the same factor, and runs a two-pass stack blur on the smaller copy. A null
 * result, from a recycled input or a failed step, is still delivered to the callback.
 */
package app.ads;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlurTask extends AsyncTask {

   /**
    * Receives the blurred bitmap; set once in the constructor.
    */
   private final BitmapRequest callback;
   /**
    * Target size in pixels for the larger side of the downscaled copy; blurBitmap divides each
    * dimension by it to pick the sample rate.
    */
   private static int sampleLimit = 100;
   public static final Blurrer blurHelper = new BlurTask.Blurrer();

   protected Bitmap blur(Bitmap... bitmap) {
      Bitmap it;

      it = bitmap[0];
      // A recycled bitmap cannot be read, so it yields null instead of a blur; otherwise the
      // radius is 25 before scaling, and only the first argument is used.
      return it.isRecycled() ^ true ? blurHelper.blurBitmap(bitmap[0], 25) : (Bitmap)null;
   }

   protected void deliverResult(Bitmap result) {
      this.callback.showBitmap(result);
   }


   /**
    * Callers must pass execute a real Bitmap[] (for example new Bitmap[]{bmp}); an array created
    * as Object[] fails this cast with ClassCastException even if it holds bitmaps.
    */
   @Override
   public Object doInBackground(Object[] params) {
      return blur((Bitmap[])params);
   }

   /**
    * Runs on the main thread after doInBackground returns, so showBitmap is called there.
    */
   @Override
   public void onPostExecute(Object result) {
      this.deliverResult((Bitmap)result);
   }


   public static final int getSampleLimit() {
      return sampleLimit;
   }


   public BlurTask(BitmapRequest callback) {
      super();
      this.callback = callback;
   }

   static {
      sampleLimit = 100;
   }

   public static final class Blurrer {
      // Downscales the bitmap, then runs a stack blur: a horizontal pass into r/g/b and a vertical pass back into pix.
      public final Bitmap blurBitmap(Bitmap originalBitmap, int radius) {
         // Radii below 1 are rejected with null.
         if (radius < 1) {
            return (Bitmap)null;
         } else {
            if (originalBitmap.getHeight() > 0 && originalBitmap.getWidth() > 0) {
               Bitmap bmp;
               // Example: a bitmap 1000 wide and 500 high gives max(5, 10) = 10, so the copy is
               // 100x50; an image under 100 pixels on both sides gives 0, which the next line
               // raises to 1.
               int sampleRate = Math.max(originalBitmap.getHeight() / getSampleLimit(), originalBitmap.getWidth() / getSampleLimit());
               if (sampleRate <= 0) {
                  sampleRate = 1;
               }

               bmp = (Bitmap)null;

               try {
                  // Filtering is off, so scaling picks nearest pixels; a failure is logged, leaves
                  // bmp null and ends in a null result.
                  bmp = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth() / sampleRate, originalBitmap.getHeight() / sampleRate, false);
               } catch (Exception e) {
                  e.printStackTrace();
               }

               if (bmp == null) {
                  return null;
               }

               // setPixels at the end needs a mutable bitmap, so an immutable copy is replaced by
               // a mutable RGB_565 one; that config has no alpha channel.
               if (bmp.isMutable() ^ true) {
                  try {
                     bmp = bmp.copy(Bitmap.Config.RGB_565, true);
                  } catch (Exception e) {
                     e.printStackTrace();
                     return null;
                  }

                  if (bmp == null) {
                     return null;
                  }
               }

               // The radius shrinks with the image so the blur covers a similar share of it: 25 at
               // rate 10 becomes 2, and it never drops below 1.
               radius = radius / sampleRate >= 1 ? radius / sampleRate : 1;
               int ww = bmp.getWidth();
               int wh = bmp.getHeight();
               int wh1 = ww * wh;
               // pix holds ARGB ints row by row, pixel (x, y) at y * ww + x.
               int[] pix = new int[wh1];
               bmp.getPixels(pix, 0, ww, 0, 0, ww, wh);
               int wm = ww - 1;
               int hm = wh - 1;
               // Window width 2 * radius + 1, for example 5 for radius 2.
               int div = radius + radius + 1;
               // r, g and b hold the horizontal pass result that the vertical pass reads.
               int[] r = new int[wh1];
               int[] g = new int[wh1];
               int[] b = new int[wh1];
               // vmin caches, per column in the first pass and per row in the second, the clamped
               // position of the pixel entering the window; sized to the larger side so both uses
               // fit.
               int[] vmin = new int[Math.max(ww, wh)];
               // divsum becomes (radius + 1) squared, the total of the triangular weights r1 -
               // |i|; for radius 2 the weights 1, 2, 3, 2, 1 sum to 9 = ((5 + 1) >> 1)^2.
               int divsum = div + 1 >> 1;
               divsum = divsum * divsum;
               int dvCount = divsum * 256;
               int[] dv = new int[dvCount];

               // dv maps a weighted sum to its average; the largest sum is 255 * divsum, so 256 *
               // divsum entries cover it, e.g. 2304 entries for a maximum of 2295 at radius 2.
               for (int i = 0; i < dvCount; ++i) {
                  dv[i] = i / divsum;
               }

               // Circular buffer of the div RGB triples currently inside the window.
               int[][] stack = new int[div][];

               for (int i = 0; i < stack.length; ++i) {
                  stack[i] = new int[3];
               }

               int r1 = radius + 1;
               int yi = 0;
               int yw = 0;

               for (int y = 0; y < wh; ++y) {
                  int rsum = 0;
                  int gsum = 0;
                  int bsum = 0;
                  // The out sums cover the left half of the window including the centre and the in
                  // sums the right half; each step the weighted sum drops by the out sum and gains
                  // the in sum.
                  int routsum = 0;
                  int goutsum = 0;
                  int boutsum = 0;
                  int rinsum = 0;
                  int ginsum = 0;
                  int binsum = 0;

                  for (int i = -radius; i <= radius; ++i) {
                     // Offsets left of 0 clamp to the row's first pixel and past wm to its last;
                     // yi is the row start here.
                     int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                     int[] sir = stack[i + radius];
                     sir[0] = (p & 0xff0000) >> 16;
                     sir[1] = (p & 0xff00) >> 8;
                     sir[2] = p & 0xff;
                     int rbs = r1 - Math.abs(i);
                     rsum += sir[0] * rbs;
                     gsum += sir[1] * rbs;
                     bsum += sir[2] * rbs;
                     if (i > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                     } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                     }
                  }

                  int stackpointer = radius;
                  int x = 0;

                  while (x < ww) {
                     // Weighted sums of 8-bit channels stay below dv.length, so this branch is the
                     // one taken.
                     if (rsum < dv.length && gsum < dv.length && bsum < dv.length) {
                        r[yi] = dv[rsum];
                        g[yi] = dv[gsum];
                        b[yi] = dv[bsum];
                        rsum -= routsum;
                        gsum -= goutsum;
                        bsum -= boutsum;
                        // This slot holds the leftmost pixel; its value leaves the out sums and
                        // the slot is reused for the pixel entering on the right.
                        int[] sir = stack[(stackpointer - radius + div) % div];
                        routsum -= sir[0];
                        goutsum -= sir[1];
                        boutsum -= sir[2];
                        if (y == 0) {
                           // The entering column is the same for every row, so it is computed on
                           // the first row only, clamped to wm.
                           vmin[x] = Math.min(x + radius + 1, wm);
                        }

                        int p = pix[yw + vmin[x]];
                        sir[0] = (p & 0xff0000) >> 16;
                        sir[1] = (p & 0xff00) >> 8;
                        sir[2] = p & 0xff;
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                        rsum += rinsum;
                        gsum += ginsum;
                        bsum += binsum;
                        // The pointer moves to the new centre, whose pixel moves from the in half
                        // to the out half.
                        ++stackpointer;
                        stackpointer = stackpointer % div;
                        sir = stack[stackpointer % div];
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                        rinsum -= sir[0];
                        ginsum -= sir[1];
                        binsum -= sir[2];
                        ++yi;
                        ++x;
                        continue;
                     }

                     ++x;
                  }

                  yw += ww;
               }

               // Second pass: slides the window down each column, reading r, g, b and writing back
               // into pix.
               for (int x = 0; x < ww; ++x) {
                  int i = -radius;
                  // yp starts radius rows above the top; max(0, yp) clamps to row 0, and yp stops
                  // growing once i reaches hm, clamping to the last row.
                  int yp = i * ww;
                  int rsum = 0;
                  int gsum = 0;
                  int bsum = 0;
                  int routsum = 0;
                  int goutsum = 0;
                  int boutsum = 0;
                  int rinsum = 0;
                  int ginsum = 0;
                  int binsum = 0;

                  for (; i <= radius; ++i) {
                     int idx = Math.max(0, yp) + x;
                     int[] sir = stack[i + radius];
                     sir[0] = r[idx];
                     sir[1] = g[idx];
                     sir[2] = b[idx];
                     int rbs = r1 - Math.abs(i);
                     rsum += r[idx] * rbs;
                     gsum += g[idx] * rbs;
                     bsum += b[idx] * rbs;
                     if (i > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                     } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                     }

                     if (i < hm) {
                        yp += ww;
                     }
                  }

                  int idx = x;
                  int stackpointer = radius;

                  for (int y = 0; y < wh; ++y) {
                     // Keeps each pixel's alpha byte and replaces only the colour channels with
                     // the averages.
                     pix[idx] = pix[idx] & 0xff000000 | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                     rsum -= routsum;
                     gsum -= goutsum;
                     bsum -= boutsum;
                     int[] sir = stack[(stackpointer - radius + div) % div];
                     routsum -= sir[0];
                     goutsum -= sir[1];
                     boutsum -= sir[2];
                     if (x == 0) {
                        // Stores the row offset (clamped row index times ww) of the pixel entering
                        // from below, computed on the first column only.
                        vmin[y] = Math.min(y + r1, hm) * ww;
                     }

                     int p = vmin[y] + x;
                     sir[0] = r[p];
                     sir[1] = g[p];
                     sir[2] = b[p];
                     rinsum += sir[0];
                     ginsum += sir[1];
                     binsum += sir[2];
                     rsum += rinsum;
                     gsum += ginsum;
                     bsum += binsum;
                     ++stackpointer;
                     stackpointer = stackpointer % div;
                     sir = stack[stackpointer];
                     routsum += sir[0];
                     goutsum += sir[1];
                     boutsum += sir[2];
                     rinsum -= sir[0];
                     ginsum -= sir[1];
                     binsum -= sir[2];
                     idx += ww;
                  }
               }

               // The returned bitmap is the downscaled copy, e.g. 100x50 for a 1000x500 input.
               bmp.setPixels(pix, 0, ww, 0, 0, ww, wh);
               return bmp;
            }

            // Zero-width or zero-height input gives null.
            return (Bitmap)null;
         }
      }

      private Blurrer() {
      }

      public Blurrer(DefaultConstructorMarker marker) {
         this();
      }
   }
}
