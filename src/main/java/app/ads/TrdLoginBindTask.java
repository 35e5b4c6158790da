/*
 * Calls TrdLoginFragment.onButtonClick with the fragment, clicked view and join point stored in
 * state at indexes 0, 1 and 2.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.TrdLoginFragment;

public class TrdLoginBindTask extends BaseTask {
    
    public TrdLoginBindTask(Object[] objArgs) {super(objArgs);}
    
    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        TrdLoginFragment.onButtonClick((TrdLoginFragment)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
