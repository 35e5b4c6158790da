/*
 * Runs a deferred click: takes the listener, view and join point from state in that order, passes
 * them to GotItClickListener.handleGotIt and returns null.
 */
package app.ads;

import android.view.View;


public class ClosureForGotItClick extends BaseTask {
    public ClosureForGotItClick(Object[] constructorArgs) {
        super(constructorArgs);
    }

    @Override
    public Object run(Object[] args) {
        GotItClickListener listener = (GotItClickListener) this.state[0];
        GotItClickListener.handleGotIt(listener, (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
