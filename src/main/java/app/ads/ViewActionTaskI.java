/*
 * Forwards a click held in the task's state array to DonateClickListener's static
 * handleDonateClick, passing listener, View and JoinPoint from slots 0 to 2.
 */
package app.ads;

import android.view.View;

import app.components.DonateClickListener;

public class ViewActionTaskI extends BaseTask {
  public ViewActionTaskI(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // run ignores its own arguments and returns null.
    DonateClickListener.handleDonateClick((DonateClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
