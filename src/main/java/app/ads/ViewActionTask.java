package app.ads;

import android.view.View;

import ui.listener.ClickListeners.FacebookClickListener;

public class ViewActionTask extends BaseTask {
   public Object run(Object[] args) {
      FacebookClickListener.onFacebookClick((FacebookClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }

   public ViewActionTask(Object[] state) {
      super(state);
   }
}
