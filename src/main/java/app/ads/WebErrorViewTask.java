/*
 * Ignores its run arguments and passes the three saved state entries, in the order listener, View,
 * JoinPoint, to WebErrorView$1.onCloseAdvice.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.web.view.WebErrorView$1;

public class WebErrorViewTask extends BaseTask {
   public WebErrorViewTask(Object[] args) {
      super(args);
   }

   // 将保存的参数转交给点击处理方法
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      WebErrorView$1.onCloseAdvice((WebErrorView$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
