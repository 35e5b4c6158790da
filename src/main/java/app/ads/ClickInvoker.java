/*
 * Packs a listener, a view and a join point into one array and, when run, casts them back and
 * passes them to MissionCenterClickListener.openMissionCenter.
 */
package app.ads;

import android.view.View;

import app.components.MissionCenterClickListener;

public class ClickInvoker extends BaseTask {

    public ClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] stateStack) {
        Object[] state = this.state;
        MissionCenterClickListener.openMissionCenter((MissionCenterClickListener) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
