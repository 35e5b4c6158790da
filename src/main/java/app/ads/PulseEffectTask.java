package app.ads;

import android.view.View;

import app.components.DoubleClickListener;

public class PulseEffectTask extends BaseTask {
    public PulseEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the DoubleClickListener, the clicked View and a JoinPoint, in that order.
        DoubleClickListener.handleClick(((DoubleClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
