package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.ReportStatureFragment.HeightIconClickListener;

public class HeightIconClickClosure extends BaseTask {
    public HeightIconClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Runs the listener's click body with the captured view and join point
        HeightIconClickListener.onClickAdvice((HeightIconClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
