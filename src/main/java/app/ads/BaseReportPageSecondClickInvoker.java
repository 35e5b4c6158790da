/*
 * Task whose run method reads its state array as a ContentClickListener, the clicked View and a
 * JoinPoint, forwards them to the static onContentClick handler and returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.ContentClickListener;

public class BaseReportPageSecondClickInvoker extends BaseTask {
    public BaseReportPageSecondClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must hold the listener, view and join point in that order, or the casts
        // fail at run time.
        ContentClickListener.onContentClick((ContentClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
