package app.ads;

import android.view.View;

import app.ads.dtn;
import app.ads.dts;

/**
 * Unpacks state as [listener, view, join point] and runs StepClickListener's handler. The array
 * order must match how the state was built.
 */
public class HabitItemPushClickInvoker extends dtn {

    public HabitItemPushClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StepClickListener.handleClick((StepClickListener)state[0], (View)state[1], (dts)state[2]);
        return null;
    }
}
