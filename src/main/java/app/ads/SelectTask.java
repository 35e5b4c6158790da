/*
 * Task that replays a click by passing its three stored state values to ClickHandler.handleClick.
 */
package app.ads;

import android.view.View;

public class SelectTask extends BaseTask {
    
    public SelectTask(Object[] objArr) {
        super(objArr);
    }
    
    @Override
    public Object run(Object[] objArr) {
        ClickHandler.handleClick((ClickHandler)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
