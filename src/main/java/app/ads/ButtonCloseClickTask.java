/*
 * Replays a stored close-button click by passing the listener, view and join point held in its
 * state to ButtonCloseListener.onClickAdvice.
 */
package app.ads;

import android.view.View;

import com.gardavio.android.armada.impl.ButtonCloseListener;

public class ButtonCloseClickTask extends BaseTask {
    public ButtonCloseClickTask(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] objParam) {
        // The state must hold exactly those three objects in that order; any other type fails at
        // the cast.
        Object[] params = state;
        ButtonCloseListener.onClickAdvice((ButtonCloseListener) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
