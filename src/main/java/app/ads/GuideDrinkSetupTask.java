/*
 * Passes a drink guide checkbox click to DrinkToggleClickListener.toggleCheckBox, taking the
 * listener, clicked view and join point from state at indexes 0, 1 and 2.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.drink.DrinkToggleClickListener;

public class GuideDrinkSetupTask extends BaseTask {

    public GuideDrinkSetupTask(Object[] objArgs) {super(objArgs);}

    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        DrinkToggleClickListener.toggleCheckBox(
            (DrinkToggleClickListener)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
