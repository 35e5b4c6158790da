package app.ads;

import android.view.View;

import app.components.DoubleClickListener;
import app.ads.dtn;
import app.ads.dts;

public class PulseEffectTask extends dtn {
    public PulseEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the DoubleClickListener, the clicked View and a dts, in that order.
        DoubleClickListener._handleClick_aroundBody1$advice(((DoubleClickListener) state[0]), ((View) state[1]), ((dts) state[2]));
        return null;
    }
}
