/*
 * Task that unpacks a TargetCancelClickListener, a view and a join point from its state array and
 * passes them to handleCancel.
 */
package app.ads;

import android.view.View;

public class PlanClickHandler extends BaseTask {
  public PlanClickHandler(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    TargetCancelClickListener.handleCancel((TargetCancelClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
