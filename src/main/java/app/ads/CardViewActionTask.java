/*
 * Forwards a click held in the task's state array to CompCardView's static handler: slot 0 is the
 * card, 1 the View, 2 the JoinPoint.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.comp.view.CompCardView;

public class CardViewActionTask extends BaseTask {
  public CardViewActionTask(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The arguments passed to run are ignored, and run always returns null.
    CompCardView.handleClick_aroundBody((CompCardView)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
