/*
 * Replays a click on the battery optimization guide screen through its static handleClick, using
 * the activity, view and join point held in state.
 */
package app.ads;

import android.view.View;

import app.components.GuideBatteryOptimizeActivity;

public class ViewActionTask2 extends BaseTask {
    
    public ViewActionTask2(Object[] objArgs) {super(objArgs);}
    
    @Override
    public Object run(Object[] objArgs) {
        
        Object[] objectArray = this.state;
        
        GuideBatteryOptimizeActivity.handleClick((GuideBatteryOptimizeActivity)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        
        return null;
    }
}
