/*
 * Forwards a click to the Google Fit guide fragment's static handler, passing the fragment,
 * clicked view and join point stored in state at indexes 0, 1 and 2.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.GoogleFitGuideFragment;

public class GoogleFitGuideBindTask extends BaseTask {

    public GoogleFitGuideBindTask(Object[] objArgs) {super(objArgs);}

    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        GoogleFitGuideFragment.handleClick((GoogleFitGuideFragment)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
