/*
 * Task passing the listener, View and JoinPoint in state[0], [1], [2] to
 * CloseClickListener.handleClick; run's args go unread.
 */
package app.ads;

import android.view.View;

public class ClickActionTaskA extends BaseTask {

    public ClickActionTaskA(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        BaseWeightActivity.CloseClickListener.handleClick((BaseWeightActivity.CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
