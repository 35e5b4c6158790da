/*
 * Replays a skip click on the guide fragment by handing the listener, clicked view and join point
 * stored in state at indexes 0, 1 and 2 to its static handler.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.BaseGuideFragment$SkipClick;

public class BaseGuideEventTask extends BaseTask {
    
    public BaseGuideEventTask(Object[] objArgs) {super(objArgs);}
    
    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        // A state array shorter than three entries, or holding other types, throws here.
        BaseGuideFragment$SkipClick.handleClick((BaseGuideFragment$SkipClick)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
