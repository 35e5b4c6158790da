/*
 * Forwards a click held in the task's state array to CashGiftBackClickListener's static
 * onClick_aroundBody0, passing listener, View and JoinPoint from slots 0 to 2.
 */
package app.ads;

import android.view.View;

import app.components.CashGiftBackClickListener;

public class ViewActionTaskG extends BaseTask {
  public ViewActionTaskG(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // run ignores its own arguments and always returns null.
    CashGiftBackClickListener.onClick_aroundBody0((CashGiftBackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
