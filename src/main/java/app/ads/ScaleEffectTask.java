package app.ads;

import android.view.View;

import app.ads.dtn;
import app.ads.dts;

public class ScaleEffectTask extends dtn {
    public ScaleEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the NextValueClickListener, the clicked View and a dts, in that order.
        NextValueClickListener._handleClick_aroundBody7$advice(((NextValueClickListener) state[0]), ((View) state[1]), ((dts) state[2]));
        return null;
    }
}
