/*
 * Calls BmiCloseClickListener.onClickAdvice with the listener, View and JoinPoint held in state,
 * in that order; args is ignored.
 */
package app.ads;

import android.view.View;

public class StepCountTask extends BaseTask {
    public StepCountTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] all = this.state;
        BmiCloseClickListener.onClickAdvice((BmiCloseClickListener) all[0], (View) all[1], (JoinPoint) all[2]);
        return null;
    }
}
