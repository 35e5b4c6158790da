/*
 * Forwards a click held in the task's state array to ChallengeClickListener's static
 * onChallengeClick, passing listener, View and JoinPoint from slots 0 to 2.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.ChallengeClickListener;

public class ViewActionTaskJ extends BaseTask {
  public ViewActionTaskJ(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // run ignores the arguments it receives and always returns null.
    ChallengeClickListener.onChallengeClick((ChallengeClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
