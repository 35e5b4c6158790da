package app.ads;

import android.view.View;

/** Runs the woven click body of PauseCountingDialogClickListener with the listener, view and join point it packed. */
public class PauseCountingClickClosure extends BaseTask {
    public PauseCountingClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PauseCountingDialogClickListener.onClickAdvice$security((PauseCountingDialogClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
