package app.ads;

import android.view.View;

/**
 * Click closure of the ad dialog's backdrop (BackdropClickListener): the state holds the listener, the view and the join point.
 */
public class BackdropClickJob extends BaseTask {
    public BackdropClickJob(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackdropClickListener.handleClick((BackdropClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
