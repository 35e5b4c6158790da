/*
 * Runs FeedBackClickListener.handleClick with the listener, view and join point held at indexes 0,
 * 1 and 2 of its state array. A different order makes the casts throw ClassCastException.
 */
package app.ads;

import android.view.View;

public class FeedBackClickClosure extends BaseTask {
    public FeedBackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedBackClickListener.handleClick((FeedBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
