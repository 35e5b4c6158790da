package app.ads;

import android.view.View;

import app.ads.dtn;
import app.ads.dts;
import health.steptracker.pedometer.free.record.view.ContentClickListener;

/**
 * Unpacks state as [listener, view, join point] and runs ContentClickListener.onContentClick. The
 * array order must match how the state was built.
 */
public class BaseReportPageSecondClickInvoker extends dtn {
    public BaseReportPageSecondClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContentClickListener.onContentClick((ContentClickListener)state[0], (View)state[1], (dts)state[2]);
        return null;
    }
}
