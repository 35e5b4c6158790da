package app.ads;

import android.view.View;

import app.components.NavigationClickListener;

/** The click body of the privacy dialog's positive button and of the privacy screen's back arrow. */
public class PositiveClickClosure extends BaseTask {

    public PositiveClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof NavigationClickListener) {
            NavigationClickListener.finishActivity((NavigationClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        } else {
            PositiveClickListener.effectiveRegions((PositiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
