/*
 * AspectJ around-closure. run passes the stored listener, view and join point from the state array
 * to BannerClickListener.handleClick, then returns null.
 */
package app.ads;

import android.view.View;

import app.ads.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowAchieveTask extends AroundClosure {

   public ShowAchieveTask(Object[] state) {
       super(state);
   }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BannerClickListener.handleClick((BannerClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
