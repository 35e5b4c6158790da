/*
 * Task whose run unpacks its state array as a NavigationTabItemView$1 listener, a view and a join
 * point, and passes them to handleClick; the args parameter is ignored.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.widget.navTabLayout.NavigationTabItemView$1;

public class ClosureJoinPoint extends BaseTask {
  public ClosureJoinPoint(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    NavigationTabItemView$1.handleClick((NavigationTabItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
