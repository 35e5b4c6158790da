package app.ads;

import android.view.View;

import app.ads.dtn;
import app.ads.dts;
import health.steptracker.pedometer.free.windmill.widget.WindMillView;

public class WindMillEffectTask extends dtn {
    public WindMillEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the WindMillView, the clicked View and a dts, in that order.
        WindMillView._handleClick_aroundBody13$advice(((WindMillView) state[0]), ((View) state[1]), ((dts) state[2]));
        return null;
    }
}
