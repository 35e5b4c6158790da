/*
 * Holds a click on CashGiftEnergyActivity until it runs, then calls handleClick with the activity,
 * view and join point from state slots 0 to 2.
 */
package app.ads;

import android.view.View;

import app.components.CashGiftEnergyActivity;

public class ClickAspectRunner extends BaseTask {
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        CashGiftEnergyActivity.handleClick((CashGiftEnergyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ClickAspectRunner(Object[] objArr) {
        super(objArr);
    }
}
