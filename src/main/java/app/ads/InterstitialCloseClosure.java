package app.ads;

import android.view.View;

/**
 * Click closure of the interstitial's close button: the state holds the listener, the view and the join point.
 */
public class InterstitialCloseClosure extends BaseTask {
    public InterstitialCloseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        InterstitialCloseClickListener.closeActivity((InterstitialCloseClickListener) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
