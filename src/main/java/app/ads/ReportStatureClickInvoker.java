/*
 * Task whose run method reads its state array as a GoogleFitClickListener, the clicked View and a
 * JoinPoint, passes them to the static onClickAdvice and returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.ReportStatureFragment.GoogleFitClickListener;

public class ReportStatureClickInvoker extends BaseTask {

    public ReportStatureClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        // Slots 0, 1 and 2 must hold the listener, view and join point in that order, or the casts
        // fail.
        GoogleFitClickListener.onClickAdvice((GoogleFitClickListener) (state[0]),
                (View) (state[1]), (JoinPoint) (state[2]));
        return null;
    }
}
