/*
 * Forwards a click held in the task's state array to AbMockClickListener's static handler, passing
 * listener, View and JoinPoint from slots 0 to 2.
 */
package app.ads;

import android.view.View;

import app.components.AbMockClickListener;

public class ViewActionTaskF extends BaseTask {
  public ViewActionTaskF(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // run ignores its own arguments and returns null.
    AbMockClickListener.handleClick((AbMockClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
