/*
 * Shows text in the Bebas font read from an asset path. The shorter constructors pass null and 0
 * to the three-argument one, so every path sets the typeface.
 */
package health.steptracker.pedometer.free.widget.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ads.TypefaceCache;

public final class BebasTextView
  extends TextView
{
  public BebasTextView(Context paramContext)
  {
    this(paramContext, null, 0);
  }
  
  public BebasTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public BebasTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    paramContext = getContext();
    // Runs after super, so it replaces any typeface the XML attributes applied.
    setTypeface(TypefaceCache.getTypeface(paramContext, "fonts/font_bebas.ttf"));
  }
}
