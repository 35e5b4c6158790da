/*
 * Casts state slots 0, 1 and 2 to a NextClickListener, View and JoinPoint and passes them to
 * handleNext, returning null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.guide.view.reward.GuideRewardFragment.NextClickListener;

public class GuideRewardClickAction extends BaseTask {

    public GuideRewardClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArray) {
        NextClickListener.handleNext((NextClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
