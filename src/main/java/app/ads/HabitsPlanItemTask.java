package app.ads;

import android.view.View;

// Closure that forwards an intercepted click to the habit completion click listener.
public class HabitsPlanItemTask extends BaseTask {

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the clicked view and the join point in that order. The casts
        // depend on it.
        Object[] state = this.state;
        HabitCompleteClickListener.onConfirmClick((HabitCompleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public HabitsPlanItemTask(Object[] state) {
        super(state);
    }
}
