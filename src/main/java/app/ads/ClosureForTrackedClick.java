/*
 * Replays a TrackedClickListener tap through onGreatClick, taking listener, view and join point
 * from state in the order onClick packed them, and returns null.
 */
package app.ads;

import android.view.View;


public class ClosureForTrackedClick extends BaseTask {
    public ClosureForTrackedClick(Object[] constructorArgs) {
        super(constructorArgs);
    }

    @Override
    public Object run(Object[] args) {
        TrackedClickListener listener = (TrackedClickListener) this.state[0];
        TrackedClickListener.onGreatClick(listener, (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
