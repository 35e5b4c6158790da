/*
 * Passes the CheckInClickListener, View and JoinPoint from state slots 0 to 2 into
 * CheckInClickListener.checkInAction; a shorter array or other types throw when run is called.
 */
package app.ads;

import android.view.View;

import app.components.CheckInClickListener;

public class HideActionTask extends BaseTask {

    public HideActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        CheckInClickListener onClickListener = (CheckInClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        CheckInClickListener.checkInAction(onClickListener, view, JoinPoint);
        return null;
    }
}
