/*
 * Replays a click. State slots 0, 1 and 2 hold the listener, the view and the join point, and run
 * hands them to WeightGoalCloseClickListener.onGreatClick.
 */
package app.ads;

import android.view.View;

public class GotItClickClosure extends BaseTask {
    public GotItClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        View view = (View)this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        WeightGoalCloseClickListener.onGreatClick((WeightGoalCloseClickListener)this.state[0], view, joinPoint);
        return null;
    }
}
