/*
 * Reports the windmill dialog's dismiss, hide and reset events to analytics. Each report carries
 * the tab id captured when the windmill was clicked and a fresh key from WindMillView.keyFor.
 */
package health.steptracker.pedometer.free.windmill.widget;

import app.ads.AnalyticsHelper;
import app.ads.DialogLauncher;

public final class WindMillDialogListener
  implements DialogLauncher.Listener
{
  final WindMillView view;
  final int intValue;
  
  WindMillDialogListener(WindMillView paramWindMillView, int paramInt)
  {
    this.view = paramWindMillView;
    this.intValue = paramInt;
  }
  
  /**
   * Cancel and confirm report nothing.
   */
  @Override
  public void onCancel() {}
  
  @Override
  public void onConfirm() {}
  
  @Override
  public void onDismiss()
  {
    AnalyticsHelper.instance.trackWindMillDismiss(this.intValue, WindMillView.keyFor(this.view, "app_windmill"));
  }
  
  @Override
  public void onHide()
  {
    AnalyticsHelper.instance.trackWindMillHide(this.intValue, WindMillView.keyFor(this.view, "app_windmill"));
  }
  
  @Override
  public void onReset()
  {
    // Here the tab id is boxed as Integer, while dismiss and hide pass the plain int.
    AnalyticsHelper.instance.trackWindMillReset(Integer.valueOf(this.intValue), WindMillView.keyFor(this.view, "app_windmill"));
  }
}
