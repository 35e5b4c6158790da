package app.ads;

import android.view.View;


public class FadeEffectTask extends BaseTask {
    public FadeEffectTask(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the EnergyRuleCloseClickListener, the clicked View and a JoinPoint, in that
        // order.
        EnergyRuleCloseClickListener.onClickAdvice(((EnergyRuleCloseClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
