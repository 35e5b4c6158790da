package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.wmhabits.view.widget.ChangeClickListener;

// Closure that forwards an intercepted click to the detail list's click listener.
public class HabitsPlanDetailTask extends BaseTask {

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the clicked view and the join point in that order. The casts
        // fail if the order changes.
        Object[] state = this.state;
        ChangeClickListener.handleClick((ChangeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public HabitsPlanDetailTask(Object[] state) {
        super(state);
    }
}
