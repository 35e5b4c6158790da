package app.ads;

import android.view.View;

/**
 * Click closure of an in-house ad's view (AdBinderClickListener): the state holds the listener, the view and the
 * join point.
 */
public class ClickAdvice extends BaseTask {
    public ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdBinderClickListener.onClickAdvice((AdBinderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
