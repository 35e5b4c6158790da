/*
 * Replays a claim click by handing the listener, view and join point held in state slots 0 to 2 to
 * ClaimClickListener's click body.
 */
package app.ads;

import android.view.View;

import app.components.ClaimClickListener;

public class ClaimClickRunner extends BaseTask {
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        ClaimClickListener.onClick_aroundBody12((ClaimClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ClaimClickRunner(Object[] objArr) {
        super(objArr);
    }
}
