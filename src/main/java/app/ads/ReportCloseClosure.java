/*
 * AroundClosure built by DailyToReportCloseClickListener.onClick; run casts the three state slots
 * back to their types, calls closeAndDismiss and returns null.
 */
package app.ads;

import android.view.View;

import app.ads.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportCloseClosure extends AroundClosure {
    public ReportCloseClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DailyToReportCloseClickListener.closeAndDismiss((DailyToReportCloseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
