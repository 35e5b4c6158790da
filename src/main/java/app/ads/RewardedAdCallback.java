/*
 * Turns RewardedAdManager events into optional lambdas and holds back the reward until the ad
 * closes. onRewarded only sets a flag, and onHidden runs the hidden lambda, then the reward lambda
 * if that flag is set. For the order displayed, rewarded, hidden, the calls are result(true),
 * hidden(), reward(); closing without a reward skips reward().
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardedAdCallback implements RewardedAdManager.RewardedAdListener {
    final Function1 resultCallback;
    final Function0 hiddenCallback;
    final Function0 rewardCallback;
    /**
     * Never reset, so one instance serves one show; AdHelper builds a new one per request.
     */
    private boolean rewarded;

    RewardedAdCallback(Function1 function1, Function0 function0, Function0 function02) {
        this.resultCallback = function1;
        this.hiddenCallback = function0;
        this.rewardCallback = function02;
    }

    @Override
    public void onDisplayed() {
        Function1 resultCallback = this.resultCallback;
        if (resultCallback != null) {
            Unit unit = (Unit) resultCallback.invoke(true);
        }

    }

    @Override
    public void onDisplayFailed() {
        Function1 resultCallback = this.resultCallback;
        if (resultCallback != null) {
            Unit unit = (Unit) resultCallback.invoke(false);
        }

    }

    @Override
    public void onHidden() {
        Function0 hiddenCallback = this.hiddenCallback;
        if (hiddenCallback != null) {
            Unit unit = (Unit) hiddenCallback.invoke();
        }

        boolean rewarded = this.rewarded;
        if (rewarded) {
            Function0 rewardCallback = this.rewardCallback;
            if (rewardCallback != null) {
                Unit unit = (Unit) rewardCallback.invoke();
            }
        }
    }

    @Override
    public void onRewarded() {
        this.rewarded = true;
    }
}
