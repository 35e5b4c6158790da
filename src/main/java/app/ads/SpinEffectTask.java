package app.ads;

import android.view.View;

import app.components.AgainClickListener;

public class SpinEffectTask extends BaseTask {
    public SpinEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the AgainClickListener, the clicked View and a JoinPoint, in that order.
        AgainClickListener.handleClick(((AgainClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
