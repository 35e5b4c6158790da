package app.ads;

import android.view.View;

/** Runs the woven click body of OkClickListener with the listener, view and join point it packed. */
public class OkClickInvocation extends BaseTask {
    public OkClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OkClickListener.onGreatClick((OkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
