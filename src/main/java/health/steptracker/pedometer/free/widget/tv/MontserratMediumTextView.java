/*
 * Shows text in the medium Montserrat font read from an asset path. Both shorter constructors
 * delegate with null and 0, so each construction path ends by setting this typeface.
 */
package health.steptracker.pedometer.free.widget.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ads.TypefaceCache;

public final class MontserratMediumTextView
  extends TextView
{
  public MontserratMediumTextView(Context paramContext)
  {
    this(paramContext, null, 0);
  }
  
  public MontserratMediumTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public MontserratMediumTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    paramContext = getContext();
    // Set after the TextView constructor, so it wins over any typeface given in attributes.
    setTypeface(TypefaceCache.getTypeface(paramContext, "fonts/font_montserrat-m.ttf"));
  }
}
