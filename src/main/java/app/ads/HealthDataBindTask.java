/*
 * Calls HealthDataFragment.onButtonClick with the fragment, clicked view and join point stored in
 * state, in that order, then returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.HealthDataFragment;

public class HealthDataBindTask extends BaseTask {

    public HealthDataBindTask(Object[] objArgs) {super(objArgs);}

    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        HealthDataFragment.onButtonClick(
            (HealthDataFragment)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
