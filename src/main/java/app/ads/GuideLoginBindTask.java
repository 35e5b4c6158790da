/*
 * Passes a Facebook button click on the login guide to onClick_aroundBody0, using the listener,
 * view and join point held in state in that order.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.TrdLoginFragment.FacebookClickListener;

public class GuideLoginBindTask extends BaseTask {
    
    public GuideLoginBindTask(Object[] objArgs) {super(objArgs);}
    
    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        FacebookClickListener.onClick_aroundBody0((FacebookClickListener)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
