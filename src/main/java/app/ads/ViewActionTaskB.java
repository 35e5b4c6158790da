/*
 * Forwards a click held in the task's state array to SaveMediaSourceClickListener's static
 * handler, passing listener, View and JoinPoint from slots 0 to 2.
 */
package app.ads;

import android.view.View;

import app.components.SaveMediaSourceClickListener;

public class ViewActionTaskB extends BaseTask {
  public ViewActionTaskB(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // run ignores its own arguments and always returns null.
    SaveMediaSourceClickListener.handleClick((SaveMediaSourceClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
