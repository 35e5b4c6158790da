package app.ads;

import android.view.View;

import ui.listener.ClickListeners.CloseClickListener;

public class TouchActionTask extends BaseTask {
   public Object run(Object[] args) {
      CloseClickListener.onCloseClick((CloseClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }

   public TouchActionTask(Object[] state) {
      super(state);
   }
}
