/*
 * Runs the BMI guide fragment's next-click handler with the fragment, view and join point held in
 * state at indexes 0 to 2, then returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.bmi.GuideBMIFragment;

public class GuideBMIBindTask extends BaseTask {
    
    public GuideBMIBindTask(Object[] objArgs) {super(objArgs);}
    
    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        GuideBMIFragment.handleNextClick((GuideBMIFragment)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
