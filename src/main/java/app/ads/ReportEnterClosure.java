/*
 * AroundClosure built by EnterClickListener.onClick; run casts the stored listener, view and join
 * point, calls enterAndDismiss and returns null.
 */
package app.ads;

import android.view.View;

import app.ads.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportEnterClosure extends AroundClosure {
    public ReportEnterClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EnterClickListener.enterAndDismiss((EnterClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
