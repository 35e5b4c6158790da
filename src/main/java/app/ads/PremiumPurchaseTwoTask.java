/*
 * Task whose run calls RestoreClickListener.onClickRestore with the listener, view and join point
 * from state slots 0, 1 and 2, returning null. A different type in any slot makes its cast fail.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.premium.RestoreClickListener;

public  class PremiumPurchaseTwoTask extends BaseTask {
    public PremiumPurchaseTwoTask(Object[] state) {
        super(state);
    }

    @Override
public Object run(Object[] args) {
        Object[] state = this.state;
        RestoreClickListener.onClickRestore((RestoreClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
