/*
 * Decodes an image file into a bitmap no larger than a requested size needs. decodeBitmap reads
 * only the bounds first, asks computeSampleRatio for a scale factor in (0, 1], turns its inverse
 * into inSampleSize, then decodes the pixels as RGB_565.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class FileBitmapLoader extends ImageLoader3 {

   @Override
   public Bitmap decodeBitmap(String path, int width, int height) {
      File file = new File(path);
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The bounds-only pass fills outWidth and outHeight without allocating pixels.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getAbsolutePath(), options);
      int outHeight = options.outHeight;
      // 1 divided by a float is float division: ratio 0.25 gives 4, ratio 1 gives full size.
      options.inSampleSize = (int)Math.ceil((double)(1 / this.computeSampleRatio(width, height, options.outWidth, outHeight)));
      options.inJustDecodeBounds = false;
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
   }

   /**
    * Example: a 1000x800 file for a 200x200 request gives 0.2 and 0.25; the larger, 0.25, wins so
    * neither side ends below the request, leading to sample size 4 and about 250x200. If either
    * side already fits, the ratio is 1.
    */
   private final float computeSampleRatio(int reqWidth, int reqHeight, int width, int height) {
      if (width > 0 && height > 0) {
         float ratio;
         if (reqWidth > 0 && reqHeight > 0) {
            ratio = (float)reqWidth / (float)width;
            float heightRatio = (float)reqHeight / (float)height;
            if (ratio < 1.0F && heightRatio < 1.0F) {
               if (!(ratio > heightRatio)) {
                  ratio = heightRatio;
               }
            } else {
               ratio = 1.0F;
            }
         } else if (reqWidth > 0) {
            ratio = (float)reqWidth / (float)width;
         } else if (reqHeight > 0) {
            ratio = (float)reqHeight / (float)height;
         } else {
            ratio = 1.0F;
         }

         return ratio > 1.0F ? 1.0F : ratio;
      }

      // Non-positive bounds, such as from a failed bounds pass, mean no subsampling.
      return 1.0F;
   }

   public FileBitmapLoader(Context context) {
      super(context);
   }
}
