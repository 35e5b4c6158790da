package app.ads;

import android.view.View;

public class CloseClickInvoker extends BaseTask {

    public CloseClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InterstitialCloseClickListener.closeActivity((InterstitialCloseClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
