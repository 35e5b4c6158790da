/*
 * Replays a cup click. The saved state holds the listener, the view and the join point in slots 0,
 * 1 and 2, and run passes them to CupClickListener.handleClick.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.drinkw.view.DrinkWaterTrackerView.CupClickListener;

public class DrinkWaterClickClosure extends BaseTask {
    public DrinkWaterClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        View view = (View)this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        CupClickListener.handleClick((CupClickListener)this.state[0], view, joinPoint);
        return null;
    }
}
