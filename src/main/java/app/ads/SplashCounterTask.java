/*
 * Runs a skip-click handler with the listener, view and join point taken from the state array in
 * that order; run ignores its own args and returns null.
 */
package app.ads;

import android.view.View;

import com.dorvitec.business.func.material.enterskip.SplashCounterMaterial$SkipClickListener;

public class SplashCounterTask extends BaseTask {
    public SplashCounterTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashCounterMaterial$SkipClickListener.handleSkip(
                (SplashCounterMaterial$SkipClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        return null;
    }
}
