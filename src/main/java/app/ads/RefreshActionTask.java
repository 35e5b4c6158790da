/*
 * Passes the ScoreDialog.ScoreClickListener, View and JoinPoint held in state slots 0 to 2 to
 * ScoreClickListener.handleClick; each slot is cast, so wrong types throw on run.
 */
package app.ads;

import android.view.View;

public class RefreshActionTask extends BaseTask {

    public RefreshActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        ScoreDialog.ScoreClickListener onClickListener = (ScoreDialog.ScoreClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        ScoreDialog.ScoreClickListener.handleClick(onClickListener, view, JoinPoint);
        return null;
    }
}
