/*
 * Forwards a click held in the task's state array to EnergyDialogClickListener's static handler,
 * passing listener, View and JoinPoint from slots 0 to 2.
 */
package app.ads;

import android.view.View;

import app.components.EnergyDialogClickListener;

public class ViewActionTaskA extends BaseTask {
  public ViewActionTaskA(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // run ignores its own arguments and always returns null.
    EnergyDialogClickListener.handleClick((EnergyDialogClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
