/*
 * Hands a drink guide next click to DrinkNextClickListener.onNextClicked, using the listener, view
 * and join point stored in state in that order.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.drink.DrinkNextClickListener;

public class GuideDrinkBindTask extends BaseTask {

    public GuideDrinkBindTask(Object[] objArgs) {super(objArgs);}

    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        DrinkNextClickListener.onNextClicked(
            (DrinkNextClickListener)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
