/*
 * AroundClosure built by RuleCloseClickListener.onClick; run casts the state back to listener,
 * view and join point, calls dismissDialog and returns null.
 */
package app.ads;

import android.view.View;

import app.ads.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RuleCloseClosure extends AroundClosure {
    public RuleCloseClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RuleCloseClickListener.dismissDialog((RuleCloseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
