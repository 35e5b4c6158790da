/*
 * Replays a back click on the guide fragment, passing the listener, view and join point held in
 * state, in that order, to its static handleClick.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.BaseGuideFragment$BackClick;

public class BaseGuideOpTask extends BaseTask {
    
    public BaseGuideOpTask(Object[] objArgs) {super(objArgs);}
    
    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        // The cast order must match how state was filled, or this throws ClassCastException.
        BaseGuideFragment$BackClick.handleClick((BaseGuideFragment$BackClick)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
