package app.ads;

import android.view.View;


public class SlideEffectTask extends BaseTask {
    public SlideEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the SaveClickListener, the clicked View and a JoinPoint, in that order.
        SaveClickListener.handleSave(((SaveClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
