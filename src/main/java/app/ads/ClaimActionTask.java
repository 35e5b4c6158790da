package app.ads;

import android.view.View;

import app.components.RewardClaimClickListener;

/** Runs the woven click body of RewardClaimClickListener with the listener, view and join point it packed. */
public class ClaimActionTask extends BaseTask {
    public ClaimActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RewardClaimClickListener.claimReward((RewardClaimClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
