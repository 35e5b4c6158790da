/*
 * Task passing the listener, View and JoinPoint in state[0], [1], [2] to
 * SaveClickListener.handleClick; run's args go unread.
 */
package app.ads;

import android.view.View;

public class ClickActionTaskF extends BaseTask {
    public ClickActionTaskF(Object[] args) {super(args);}

    @Override
    public Object run(Object[] args) {
        BaseWeightActivity.SaveClickListener.handleClick((BaseWeightActivity.SaveClickListener) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }
}
