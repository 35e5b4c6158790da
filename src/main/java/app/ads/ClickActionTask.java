/*
 * Replays a stored click by passing the listener, View and JoinPoint from state slots 0, 1 and 2
 * to WheelGoClickListener.goToWheel; run always returns null.
 */
package app.ads;

import android.view.View;

import app.components.WheelGoClickListener;

public class ClickActionTask extends BaseTask {

    public ClickActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        WheelGoClickListener onClickListener = (WheelGoClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        WheelGoClickListener.goToWheel(onClickListener, view, JoinPoint);
        return null;
    }
}
