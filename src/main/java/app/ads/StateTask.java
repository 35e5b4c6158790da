/*
 * Replays a stored ad click by unpacking its state array and passing the parts to
 * NativeAdClickHandler.onClickAdvice.
 */
package app.ads;

import android.view.View;

public class StateTask extends BaseTask {
    public StateTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order is fixed: 0 is the handler, 1 the clicked view and 2 the JoinPoint. Any
        // other order fails the casts.
        Object[] state = this.state;
        NativeAdClickHandler.onClickAdvice((NativeAdClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
