package app.ads;

import android.view.View;

import app.ads.dtn;
import app.ads.dts;

public class SlideEffectTask extends dtn {
    public SlideEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the SaveClickListener, the clicked View and a dts, in that order.
        SaveClickListener._handleClick_aroundBody5$advice(((SaveClickListener) state[0]), ((View) state[1]), ((dts) state[2]));
        return null;
    }
}
