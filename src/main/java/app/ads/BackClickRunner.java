/*
 * Runs DonateBackClickListener's back-click body later, passing it the listener, view and join
 * point stored in state slots 0, 1 and 2.
 */
package app.ads;

import android.view.View;

import app.components.DonateBackClickListener;

public class BackClickRunner extends BaseTask {
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        DonateBackClickListener.handleBackClick((DonateBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public BackClickRunner(Object[] objArr) {
        super(objArr);
    }
}
