package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.main.view.MissionClickListener;

public class MissionClickClosure extends BaseTask {
    public MissionClickClosure(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the captured listener, view and join point
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MissionClickListener.onMissionClick((MissionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
