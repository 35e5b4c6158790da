package app.ads;

import android.view.View;

import app.components.FinishWithResultListener;

public class BounceEffectTask extends BaseTask {
    public BounceEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the FinishWithResultListener, the clicked View and a JoinPoint, in that order.
        FinishWithResultListener.handleClick(((FinishWithResultListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
