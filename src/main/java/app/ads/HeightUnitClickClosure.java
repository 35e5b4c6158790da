package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.ReportStatureFragment.HeightUnitClickListener;

/**
 * Click closure. state[0] is the listener, state[1] the view and state[2] the join point.
 */
public class HeightUnitClickClosure extends BaseTask {
    public HeightUnitClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Runs the listener's click body with the captured view and join point
        HeightUnitClickListener.onClickAdvice((HeightUnitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
