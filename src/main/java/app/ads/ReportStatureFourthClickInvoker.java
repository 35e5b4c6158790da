/*
 * Task whose run method reads its state array as a BmiValueClickListener, the clicked View and a
 * JoinPoint, calls the static onClickAdvice with them and returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.ReportStatureFragment.BmiValueClickListener;

public class ReportStatureFourthClickInvoker extends BaseTask {

    public ReportStatureFourthClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slot order of listener, view, then join point must match the array built for
        // this task.
        BmiValueClickListener.onClickAdvice((BmiValueClickListener) (state[0]),
                (View) state[1], (JoinPoint) (state[2]));
        return null;
    }
}
