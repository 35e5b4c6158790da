/*
 * Task that unpacks a PreValueClickListener, a view and a join point from its state array and
 * passes them to handlePreValueClick; args is ignored.
 */
package app.ads;

import android.view.View;

public class PlanTaskClickHandler extends BaseTask {
  public PlanTaskClickHandler(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PreValueClickListener.handlePreValueClick((PreValueClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
