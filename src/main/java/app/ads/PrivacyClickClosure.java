/*
 * When run, ignores its own arguments and calls PrivacyClickListener.onClickPrivacy with state[0],
 * state[1] and state[2] cast to listener, View and JoinPoint.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.premium.PrivacyClickListener;

public class PrivacyClickClosure extends BaseTask {
    public PrivacyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PrivacyClickListener.onClickPrivacy((PrivacyClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
