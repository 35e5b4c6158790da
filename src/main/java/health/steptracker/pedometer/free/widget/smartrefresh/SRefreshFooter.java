/*
 * Adapts the library's classic refresh footer to the app. Each constructor runs the base
 * constructor first and then applyStyle, and the color override below swaps in one fixed resource
 * color.
 */
package health.steptracker.pedometer.free.widget.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import pro.health.steptracker.pedometer.free.R;

public class SRefreshFooter
    extends ClassicsFooter
{
  public SRefreshFooter(Context paramContext)
  {
    super(paramContext);
    applyStyle();
  }
  
  public SRefreshFooter(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    applyStyle();
  }
  
  public SRefreshFooter(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    applyStyle();
  }
  
  /**
   * Fills seven inherited text fields from footer string resources, then calls inherited setters
   * with drawables qu and qt, color c2 twice and 14.0F. Being public, it can be called again, and
   * it would re-read the same resources.
   */
  public void applyStyle()
  {
    ppp_3 = getResources().getString(R.string.rv);
    ppr = getResources().getString(R.string.rx);
    ppo = getResources().getString(R.string.ru);
    pph = getResources().getString(R.string.rw);
    ppe = getResources().getString(R.string.rt);
    ppa = getResources().getString(R.string.rs);
    ppl = getResources().getString(R.string.rr);
    ppr(R.drawable.qu);
    ppa(R.color.c2);
    ppe(R.color.c2);
    ppp(R.drawable.qt);
    ppp(14.0F);
  }
  
  // Ignores the requested color and always uses the app's own background color.
  @Override
  public ClassicsFooter pph(@ColorInt int paramInt)
  {
    ppu = getResources().getColor(R.color.j7);
    setBackgroundColor(ppu);
    // The color goes to ppf only when ppf is set; returning this lets calls be chained.
    if (ppf != null) {
      ppf.pph(ppu);
    }
    return this;
  }
}
