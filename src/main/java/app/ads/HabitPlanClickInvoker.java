/*
 * Task whose run method reads its state array as a DrinkClickListener, a View and a JoinPoint,
 * calls the static handleClick with them and returns null.
 */
package app.ads;

import android.view.View;


public class HabitPlanClickInvoker extends BaseTask {

    public HabitPlanClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DrinkClickListener.handleClick((DrinkClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
