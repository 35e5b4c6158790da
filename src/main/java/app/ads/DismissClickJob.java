/*
 * Replays a close-button click. run ignores its argument, passes the stored listener, view and
 * join point to CloseButtonClickListener.handleClick, and returns null.
 */
package app.ads;

import android.view.View;

public class DismissClickJob extends BaseTask {
    public DismissClickJob(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        CloseButtonClickListener.handleClick((CloseButtonClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
