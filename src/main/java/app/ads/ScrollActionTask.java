/*
 * Passes the ScoreDialog.CloseClickListener, View and JoinPoint from state slots 0, 1 and 2 to
 * CloseClickListener.handleClick; each slot is cast, so wrong types throw on run.
 */
package app.ads;

import android.view.View;

public class ScrollActionTask extends BaseTask {

    public ScrollActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        ScoreDialog.CloseClickListener onClickListener = (ScoreDialog.CloseClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        ScoreDialog.CloseClickListener.handleClick(onClickListener, view, JoinPoint);
        return null;
    }
}
