/*
 * Passes a later-button click on the login guide to onClick_aroundBody0, using the listener, view
 * and join point held in state at indexes 0, 1 and 2.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.TrdLoginFragment.LaterClickListener;

public class GuideLoginSetupTask extends BaseTask {
    
    public GuideLoginSetupTask(Object[] objArgs) {super(objArgs);}
    
    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        LaterClickListener.onClick_aroundBody0((LaterClickListener)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
