/*
 * Passes the DailyClickListener, View and JoinPoint from state slots 0 to 2 to
 * DailyClickListener.onClickBody, then returns null.
 */
package app.ads;

import android.view.View;

public class TextActionTask extends BaseTask {

    public TextActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        DailyClickListener onClickListener = (DailyClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        DailyClickListener.onClickBody(onClickListener, view, JoinPoint);
        return null;
    }
}
