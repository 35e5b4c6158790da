package app.ads;

import android.view.View;

public class StepTipClickClosure extends BaseTask {
    public StepTipClickClosure(Object[] state) {
        super(state);
    }

    // Runs the click body with the captured listener, view and join point
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StepTipClickListener.handleClick((StepTipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
