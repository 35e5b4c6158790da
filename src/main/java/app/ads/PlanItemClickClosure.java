package app.ads;

import android.view.View;

/** Runs the woven click body of PlanItemClickListener with the listener, view and join point it packed. */
public class PlanItemClickClosure extends BaseTask {
    public PlanItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlanItemClickListener.handleClick((PlanItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
