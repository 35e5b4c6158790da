/*
 * Hands the BackClickListener, View and JoinPoint held in state slots 0 to 2 to
 * BackClickListener.goBack; a shorter array or other types throw when run is called.
 */
package app.ads;

import android.view.View;

import app.components.BackClickListener;

public class ShowActionTask extends BaseTask {

    public ShowActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        BackClickListener onClickListener = (BackClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        BackClickListener.goBack(onClickListener, view, JoinPoint);
        return null;
    }
}
