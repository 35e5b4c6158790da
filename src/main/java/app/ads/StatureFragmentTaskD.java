/*
 * Calls WeightValueClickListener.onClickAdvice with the listener, View and JoinPoint held in
 * state, in that order; args is ignored and null returned.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.ReportStatureFragment.WeightValueClickListener;

public class StatureFragmentTaskD extends BaseTask {
    public StatureFragmentTaskD(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] all = this.state;
        WeightValueClickListener.onClickAdvice((WeightValueClickListener) all[0], (View) all[1], (JoinPoint) all[2]);
        return null;
    }
}
