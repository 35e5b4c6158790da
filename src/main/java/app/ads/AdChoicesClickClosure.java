package app.ads;

import android.view.View;

/** The AdChoices icon's click closure: runs AdChoicesClickListener's body (ClickClosure is the habits intro toggle's). */
public class AdChoicesClickClosure extends BaseTask {
   public AdChoicesClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      AdChoicesClickListener.openAdChoicesLink((AdChoicesClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
