/*
 * Runs WeeklyReportBackListener.onBackClick with the listener, view and join point held at indexes
 * 0, 1 and 2 of its state array. The array must hold them in that order, or the casts throw
 * ClassCastException.
 */
package app.ads;

import android.view.View;

import app.components.WeeklyReportBackListener;

public class ReportItemClickClosure extends BaseTask {
    public ReportItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WeeklyReportBackListener.onBackClick((WeeklyReportBackListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
