package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.DialogOpenClickListener;

public class DialogOpenClickClosure extends BaseTask {
    public DialogOpenClickClosure(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the captured listener, view and join point
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogOpenClickListener.showDialog((DialogOpenClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
