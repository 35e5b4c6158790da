/*
 * AroundClosure whose run unpacks its state array (listener, view, join point), passes the three
 * values to FeedbackHelpfulClickListener.invokeOnClick and returns null.
 */
package app.ads;

import android.view.View;

import app.ads.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickClosure extends AroundClosure {
    public DialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedbackHelpfulClickListener.invokeOnClick((FeedbackHelpfulClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
