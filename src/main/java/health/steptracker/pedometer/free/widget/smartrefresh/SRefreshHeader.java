/*
 * Adapts the library's classic refresh header to the app, the same way as the footer but with
 * header strings and drawable qs. Each constructor runs applyStyle after the base constructor, and
 * the color override swaps in one fixed resource color.
 */
package health.steptracker.pedometer.free.widget.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import pro.health.steptracker.pedometer.free.R;

public class SRefreshHeader
    extends ClassicsHeader
{
  public SRefreshHeader(Context paramContext)
  {
    super(paramContext);
    applyStyle();
  }
  
  public SRefreshHeader(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    applyStyle();
  }
  
  public SRefreshHeader(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    applyStyle();
  }
  
  /**
   * Fills seven inherited text fields from header string resources, then calls inherited setters
   * with drawables qs and qt, color c2 twice and 14.0F, overriding what the base constructor set.
   */
  public void applyStyle()
  {
    ppp_3 = getResources().getString(R.string.rz);
    ppr = getResources().getString(R.string.s9);
    ppo = getResources().getString(R.string.ry);
    pph = getResources().getString(R.string.s_);
    ppe = getResources().getString(R.string.s8);
    ppa = getResources().getString(R.string.s0);
    ppl = getResources().getString(R.string.sa);
    ppr(R.drawable.qs);
    ppa(R.color.c2);
    ppe(R.color.c2);
    ppp(R.drawable.qt);
    ppp(14.0F);
  }
  
  // Ignores the requested color and always uses the app's own background color.
  @Override
  public ClassicsHeader ppo(@ColorInt int paramInt)
  {
    prp = getResources().getColor(R.color.j7);
    setBackgroundColor(prp);
    // prp is passed on only when ppg is set; returning this keeps the call chainable.
    if (ppg != null) {
      ppg.pph(prp);
    }
    return this;
  }
}
