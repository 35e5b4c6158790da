/*
 * Calls WeightIconClickListener.onClickAdvice with the listener, View and JoinPoint held in state,
 * in that order; args is ignored and null returned.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.ReportStatureFragment.WeightIconClickListener;

public class StatureFragmentTaskA extends BaseTask {
    public StatureFragmentTaskA(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] all = this.state;
        WeightIconClickListener.onClickAdvice((WeightIconClickListener) all[0], (View) all[1], (JoinPoint) all[2]);
        return null;
    }
}
