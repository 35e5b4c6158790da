package app.ads;

import android.view.View;

import app.ads.dtn;
import app.ads.dts;

/**
 * Unpacks state as [listener, view, join point] and runs WeighInClickListener's handler. The array
 * order must match how the state was built.
 */
public class HabitItemClickInvoker extends dtn {

    public HabitItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WeighInClickListener.handleClick((WeighInClickListener)state[0], (View)state[1], (dts)state[2]);
        return null;
    }
}
