package app.ads;

import android.view.View;

import app.components.DailySignDialogActivity.CloseClickListener;

public class CloseClickAction extends BaseTask {
    public CloseClickAction(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the captured listener, view and join point
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CloseClickListener.handleClose((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
