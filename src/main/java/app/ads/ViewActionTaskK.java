/*
 * Forwards a click held in the task's state array to InsertStepsClickListener's static handler,
 * passing listener, View and JoinPoint from slots 0 to 2.
 */
package app.ads;

import android.view.View;

import app.components.InsertStepsClickListener;

public class ViewActionTaskK extends BaseTask {
  public ViewActionTaskK(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // run ignores its own arguments and returns null.
    InsertStepsClickListener.handleClick((InsertStepsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
