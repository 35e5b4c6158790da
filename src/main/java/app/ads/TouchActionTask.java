/*
 * run unpacks a CloseClickListener, a View and a JoinPoint from state, in that order, and passes
 * them to the listener's absoluteOnClick body, returning null.
 */
package app.ads;

import android.view.View;

import login.view.TrdLoginActivity.CloseClickListener;

public class TouchActionTask extends BaseTask {
   public Object run(Object[] args) {
      CloseClickListener.absoluteOnClick_android_view_View_view((CloseClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }

   public TouchActionTask(Object[] state) {
      super(state);
   }
}
