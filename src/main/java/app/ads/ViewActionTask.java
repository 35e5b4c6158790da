/*
 * run unpacks a FacebookClickListener, a View and a JoinPoint from state, in that order, and
 * passes them to the listener's absoluteOnClick body, returning null.
 */
package app.ads;

import android.view.View;

import login.view.TrdLoginActivity.FacebookClickListener;

public class ViewActionTask extends BaseTask {
   public Object run(Object[] args) {
      FacebookClickListener.absoluteOnClick_android_view_View_view((FacebookClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }

   public ViewActionTask(Object[] state) {
      super(state);
   }
}
