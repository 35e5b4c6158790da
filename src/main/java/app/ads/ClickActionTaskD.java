/*
 * Task passing the listener, View and JoinPoint in state[0], [1], [2] to
 * StatureReportBackClickListener.handleBackClick; run's own args go unread.
 */
package app.ads;

import android.view.View;

import app.components.StatureReportBackClickListener;

public class ClickActionTaskD extends BaseTask {

    public ClickActionTaskD(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        StatureReportBackClickListener.handleBackClick((StatureReportBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
