package app.ads;

import android.view.View;

import app.components.AgainClickListener;
import app.ads.dtn;
import app.ads.dts;

public class SpinEffectTask extends dtn {
    public SpinEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the AgainClickListener, the clicked View and a dts, in that order.
        AgainClickListener._handleClick_aroundBody11$advice(((AgainClickListener) state[0]), ((View) state[1]), ((dts) state[2]));
        return null;
    }
}
