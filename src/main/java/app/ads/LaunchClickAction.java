/*
 * Casts state slots 0 to 2 to a StartClickListener, the tapped View and its JoinPoint, and hands
 * them to StartClickListener.handleClick.
 */
package app.ads;

import android.view.View;

public class LaunchClickAction extends BaseTask {

    public LaunchClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArray) {
        StartClickListener.handleClick((StartClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
