/*
 * Task whose run method reads its state array as a HistoryClickListener, the clicked View and a
 * JoinPoint, passes them to the static onHistoryClick handler and returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.record.view.HistoryClickListener;

public class BaseReportPageClickInvoker extends BaseTask {

    public BaseReportPageClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order 0 listener, 1 view, 2 join point must match the array the task was built
        // with; a different order fails the casts with ClassCastException.
        HistoryClickListener.onHistoryClick((HistoryClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
