/*
 * Task whose run method reads its state array as a GoalUnitClickListener, the clicked View and a
 * JoinPoint, calls the static onClickAdvice and returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.ReportStatureFragment.GoalUnitClickListener;

public class ReportStatureThirdClickInvoker extends BaseTask {

    public ReportStatureThirdClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A wrong type in any of the three slots fails with ClassCastException here.
        GoalUnitClickListener.onClickAdvice((GoalUnitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
