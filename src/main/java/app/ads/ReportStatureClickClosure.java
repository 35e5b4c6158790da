package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.ReportStatureFragment.GoalIconClickListener;

/**
 * Click closure whose state holds the listener, the clicked view and the join point, in that
 * order.
 */
public class ReportStatureClickClosure extends BaseTask {
    public ReportStatureClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Runs the listener's click body with the captured view and join point
        GoalIconClickListener.onClickAdvice((GoalIconClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
