/*
 * Unpacks the TaskClickListener, the clicked view and the join point built in onClick, and runs
 * the click body handleClick with them.
 */
package app.ads;

import android.view.View;

public class TaskClickRunner extends BaseTask {
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        TaskClickListener.handleClick((TaskClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public TaskClickRunner(Object[] objArr) {
        super(objArr);
    }
}
