/*
 * Animates 30 falling, spinning bitmap drops across the view. The constructor decodes four
 * drawables into bitmaps. The first onMeasure that finds no drops builds 30 through
 * SpectralPalette's factory, using the measured size and a random bitmap for each. After that,
 * onDraw draws, moves and recycles every drop and calls invalidate so frames keep coming. onDraw
 * therefore needs the list to hold at least 30 drops before it first runs.
 */
package health.steptracker.pedometer.free.windmill.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ads.ImageItemBean;
import app.ads.SpectralPalette;

import java.util.ArrayList;

import pro.health.steptracker.pedometer.free.R;

public final class DropPicView
  extends View
{
  public static final Companion Companion = new Companion();
  /**
   * The array order sets the order of the bitmaps list, and drops pick from that list by random
   * index.
   */
  private static int[] dropDrawables = { R.drawable.nl, R.drawable.nm, R.drawable.nn, R.drawable.no };
  private int height;
  private final Matrix matrix = new Matrix();
  private Paint paint;
  private int width;
  /**
   * Filled once in onMeasure; onDraw then changes each drop's position and angle every frame.
   */
  private ArrayList<ImageItemBean> drops = new ArrayList();
  private ArrayList<Bitmap> bitmaps = new ArrayList();
  
  public DropPicView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    int[] arrayOfInt = dropDrawables;
    int j = arrayOfInt.length;
    paramInt = 0;
    while (paramInt < j)
    {
      this.bitmaps.add(BitmapFactory.decodeResource(getResources(), arrayOfInt[paramInt]));
      paramInt += 1;
    }
  }
  
  public DropPicView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public DropPicView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  // Draws every drop rotated around its center, moves it down and puts it back above the top once it has left the view.
  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    paramCanvas.save();
    int i = 0;
    while (i <= 29)
    {
      Object localObject = this.drops.get(i);
      localObject = (ImageItemBean)localObject;
      // The matrix first shifts by half of getType and half of getCount so that point sits at the
      // origin. It then rotates by the angle kept in scaleX and shifts back out to the offset plus
      // those halves. For example, with type 40, count 60, offset (100, 50) and angle 30, the
      // bitmap turns 30 degrees about (120, 80).
      this.matrix.setTranslate(-((ImageItemBean)localObject).getType() / 2, -((ImageItemBean)localObject).getCount() / 2);
      this.matrix.postRotate(((ImageItemBean)localObject).getScaleX());
      this.matrix.postTranslate(((ImageItemBean)localObject).getType() / 2 + ((ImageItemBean)localObject).getOffsetX(), ((ImageItemBean)localObject).getCount() / 2 + ((ImageItemBean)localObject).getOffsetY());
      Bitmap localBitmap = ((ImageItemBean)localObject).getBitmap();
      if (localBitmap != null) {
        paramCanvas.drawBitmap(localBitmap, this.matrix, this.paint);
      }
      ((ImageItemBean)localObject).setOffsetY(((ImageItemBean)localObject).getOffsetY() + ((ImageItemBean)localObject).getScaleY());
      // Just before this check, offsetY grew by scaleY, the per-frame fall step. Once past the
      // height it resets to minus random times count: with count 60 it lands in (-60, 0], so the
      // drop re-enters from above.
      if (((ImageItemBean)localObject).getOffsetY() > getHeight()) {
        ((ImageItemBean)localObject).setOffsetY((float)(0.0D - Math.random() * ((ImageItemBean)localObject).getCount()));
      }
      ((ImageItemBean)localObject).setScaleX(((ImageItemBean)localObject).getScaleX() + ((ImageItemBean)localObject).getRotation());
      // Before moving on, the angle in scaleX grew by rotation, the per-frame turn.
      i += 1;
    }
    paramCanvas.restore();
    // Asking for another draw from inside onDraw keeps the animation running without a timer.
    invalidate();
  }
  
  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
    int i = View.MeasureSpec.getSize(paramInt1);
    // 1073741824 is MeasureSpec.EXACTLY; AT_MOST and UNSPECIFIED both fall back to the suggested
    // minimum size.
    if (View.MeasureSpec.getMode(paramInt1) == 1073741824) {
      this.width = i;
    } else {
      this.width = getSuggestedMinimumWidth();
    }
    i = View.MeasureSpec.getSize(paramInt2);
    if (View.MeasureSpec.getMode(paramInt2) == 1073741824) {
      this.height = i;
    } else {
      this.height = getSuggestedMinimumHeight();
    }
    setMeasuredDimension(this.width, this.height);
    // Creates the 30 drops once, each with a randomly chosen bitmap.
    if ((this.drops.size() == 0) && (this.bitmaps.size() > 0))
    {
      int j = 0;
      while (j <= 29)
      {
        ArrayList localArrayList = this.drops;
        SpectralPalette.ParticleFactory localParticleFactory = SpectralPalette.factory;
        int k = this.width;
        int m = this.height;
        Object localObject = this.bitmaps;
        double d1 = Math.random();
        double d2 = this.bitmaps.size();
        // (int)(random * size) gives an index from 0 to size-1; with 4 bitmaps and random 0.73,
        // 2.92 truncates to 2. Drops take the size from this first measure and are not rebuilt if
        // it changes.
        localArrayList.add(localParticleFactory.createParticle(k, m, (Bitmap)((ArrayList)localObject).get((int)(d1 * d2))));
        j += 1;
      }
    }
  }
  
  public static final class Companion
  {
    private Companion() {}
  }
}
