/*
 * Ignores its run arguments and passes the three saved state entries, in the order listener, View,
 * JoinPoint, to ToggleClickListener.handleClick.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.widget.ListItemView$ToggleClickListener;

public class ListItemViewTask extends BaseTask {
   public ListItemViewTask(Object[] args) {
      super(args);
   }

   // 将保存的参数转交给点击处理方法
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ListItemView$ToggleClickListener.handleClick((ListItemView$ToggleClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
