/*
 * Passes the RewardRedeemClickListener, View and JoinPoint held in state slots 0, 1 and 2 to
 * RewardRedeemClickListener.redeemReward; run always returns null and ignores its return value.
 */
package app.ads;

import android.view.View;

import app.components.RewardRedeemClickListener;

public class ImageActionTask extends BaseTask {

    public ImageActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        RewardRedeemClickListener onClickListener = (RewardRedeemClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        RewardRedeemClickListener.redeemReward(onClickListener, view, JoinPoint);
        return null;
    }
}
