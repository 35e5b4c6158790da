package app.ads;

import android.view.View;

import app.ads.dtn;
import app.ads.dts;

public class FadeEffectTask extends dtn {
    public FadeEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the EnergyRuleCloseClickListener, the clicked View and a dts, in that
        // order.
        EnergyRuleCloseClickListener._handleClick_aroundBody19$advice(((EnergyRuleCloseClickListener) state[0]), ((View) state[1]), ((dts) state[2]));
        return null;
    }
}
