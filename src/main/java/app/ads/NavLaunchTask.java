/*
 * Replays an intercepted click. The state array captured at interception holds the listener, the
 * clicked View and the JoinPoint at indexes 0, 1 and 2, and run passes them to
 * StepHistoryCloseClickListener.handleClick.
 */
package app.ads;

import android.view.View;

import app.components.StepHistoryCloseClickListener;

public class NavLaunchTask extends BaseTask {
    public NavLaunchTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the intercepted click body with the captured arguments
        Object[] state = this.state;
        StepHistoryCloseClickListener.handleClick((StepHistoryCloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
