package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.stature.view.widget.StatureUnitChangeView.UnitChangeClickListener;

public class StatureUnitChangeTask extends BaseTask {
    public StatureUnitChangeTask(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UnitChangeClickListener.handleClick((UnitChangeClickListener) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
