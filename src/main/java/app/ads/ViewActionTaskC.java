/*
 * Forwards a click held in the task's state array to MediationDebuggerClickListener's static
 * handler, passing listener, View and JoinPoint from slots 0 to 2.
 */
package app.ads;

import android.view.View;

import app.components.MediationDebuggerClickListener;

public class ViewActionTaskC extends BaseTask {
  public ViewActionTaskC(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // run ignores its own arguments and always returns null.
    MediationDebuggerClickListener.handleClick((MediationDebuggerClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
