/*
 * Runs a stored click body: hands state slots 0, 1 and 2 to IntroToggleListener.handleClick as
 * listener, view and join point, then returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.wmhabits.view.widget.IntroToggleListener;

public class ClickClosure extends BaseTask {
   public ClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      IntroToggleListener.handleClick((IntroToggleListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
