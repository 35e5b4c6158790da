/*
 * Runs CheckMoreClickListener.handleCheckMoreClick with the listener, view and join point held at
 * indexes 0, 1 and 2 of its state array. A different order makes the casts throw
 * ClassCastException.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.mine.view.widget.WeeklyReportHabitsView.CheckMoreClickListener;

public class WeeklyHabitsClickClosure extends BaseTask {
    public WeeklyHabitsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CheckMoreClickListener.handleCheckMoreClick((CheckMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
