/*
 * Passes a Google button click on the login guide to onClick_aroundBody0, with the listener,
 * clicked view and join point taken from state indexes 0 to 2.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.TrdLoginFragment.GoogleClickListener;

public class GuideLoginEventTask extends BaseTask {
    
    public GuideLoginEventTask(Object[] objArgs) {super(objArgs);}
    
    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        GoogleClickListener.onClick_aroundBody0((GoogleClickListener)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
