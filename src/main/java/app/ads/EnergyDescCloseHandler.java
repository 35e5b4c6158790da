/*
 * Task that unpacks the CloseClickListener, view and join point packed by
 * CloseClickListener.onClick and runs closeDialog with them.
 */
package app.ads;

import android.view.View;

public class EnergyDescCloseHandler extends BaseTask {
  public EnergyDescCloseHandler(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CloseClickListener.closeDialog((CloseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
