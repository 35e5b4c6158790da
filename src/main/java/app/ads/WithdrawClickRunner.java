/*
 * Invokes WithdrawClickListener's click body with the listener, view and join point kept in state
 * slots 0 to 2, then returns null.
 */
package app.ads;

import android.view.View;

import app.components.WithdrawClickListener;

public class WithdrawClickRunner extends BaseTask {
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        WithdrawClickListener.onClick_aroundBody0((WithdrawClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public WithdrawClickRunner(Object[] objArr) {
        super(objArr);
    }
}
