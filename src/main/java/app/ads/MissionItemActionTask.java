/*
 * Replays a stored click on a mission item by passing the MissionConsumeTaskItemView$1 listener,
 * the View and the JoinPoint from state slots 0, 1 and 2 to its static onClickAdvice; run returns
 * null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.taskenergy.view.widget.MissionConsumeTaskItemView$1;

public class MissionItemActionTask extends BaseTask {

    public MissionItemActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        MissionConsumeTaskItemView$1 onClickListener = (MissionConsumeTaskItemView$1) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        MissionConsumeTaskItemView$1.onClickAdvice(onClickListener, view, JoinPoint);
        return null;
    }
}
