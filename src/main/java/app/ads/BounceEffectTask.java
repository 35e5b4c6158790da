package app.ads;

import android.view.View;

import app.components.FinishWithResultListener;
import app.ads.dtn;
import app.ads.dts;

public class BounceEffectTask extends dtn {
    public BounceEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the FinishWithResultListener, the clicked View and a dts, in that order.
        FinishWithResultListener._handleClick_aroundBody3$advice(((FinishWithResultListener) state[0]), ((View) state[1]), ((dts) state[2]));
        return null;
    }
}
