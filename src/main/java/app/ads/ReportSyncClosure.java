/*
 * AroundClosure whose run casts its state slots to a GotClickListener, a view and a join point,
 * calls GotClickListener.invokeOnClick and returns null.
 */
package app.ads;

import android.view.View;

import app.ads.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportSyncClosure extends AroundClosure {
    public ReportSyncClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GotClickListener.invokeOnClick((GotClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
