package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.windmill.widget.WindMillView;

public class WindMillEffectTask extends BaseTask {
    public WindMillEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the WindMillView, the clicked View and a JoinPoint, in that order.
        WindMillView.onClickBody(((WindMillView) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
