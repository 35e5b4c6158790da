/*
 * Task passing the listener, View and JoinPoint in state[0], [1], [2] to
 * UnitChangeClickListener.onClickAroundBody; run's own args go unread; entries in another order
 * fail the casts.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.stature.view.widget.UnitChangeClickListener;

public class StatureUnitChangeTask extends BaseTask {
    public StatureUnitChangeTask(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UnitChangeClickListener.onClickAroundBody((UnitChangeClickListener) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
