package app.ads;

import android.view.View;


public class ScaleEffectTask extends BaseTask {
    public ScaleEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the NextValueClickListener, the clicked View and a JoinPoint, in that order.
        NextValueClickListener.handleNextValueClick(((NextValueClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
