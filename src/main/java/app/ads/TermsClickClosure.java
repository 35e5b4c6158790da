/*
 * When run, ignores its arguments and calls TermsClickListener.onClickTerms with state[0],
 * state[1] and state[2] cast to listener, View and JoinPoint.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.premium.TermsClickListener;

public class TermsClickClosure extends BaseTask {
    public TermsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        TermsClickListener.onClickTerms((TermsClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
