package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.SyncStepsClickListener;

/**
 * Unpacks state as [listener, view, join point] and runs SyncStepsClickListener.onSyncClick. The
 * array order must match how the state was built.
 */
public class BaseReportPageSyncClickInvoker extends BaseTask {
    public BaseReportPageSyncClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SyncStepsClickListener.onSyncClick((SyncStepsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
