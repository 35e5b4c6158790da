/*
 * Task whose run method reads its state array as a StepClickListener, the clicked View and a
 * JoinPoint, calls the static handleClick with them and returns null.
 */
package app.ads;

import android.view.View;


public class HabitItemPushClickInvoker extends BaseTask {

    public HabitItemPushClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StepClickListener.handleClick((StepClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
