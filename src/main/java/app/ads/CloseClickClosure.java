package app.ads;

import android.view.View;

import com.android.cms.ads.activity.CloseClickListener;

/**
 * Click closure whose state array holds the listener, then the view, then the join point.
 */
public class CloseClickClosure extends BaseTask {
    public CloseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Runs the listener's click body with the captured view and join point
        CloseClickListener.onCloseClick((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
