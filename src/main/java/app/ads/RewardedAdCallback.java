package app.ads;

public final class RewardedAdCallback implements RewardedAdManager.RewardedAdListener {
    final Func1 resultCallback;
    final Func0 hiddenCallback;
    final Func0 rewardCallback;
    private boolean rewarded;

    RewardedAdCallback(Func1 function1, Func0 function0, Func0 function02) {
        this.resultCallback = function1;
        this.hiddenCallback = function0;
        this.rewardCallback = function02;
    }

    @Override
    public void onDisplayed() {
        Func1 resultCallback = this.resultCallback;
        if (resultCallback != null) {
            UnitValue unit = (UnitValue) resultCallback.invoke(true);
        }

    }

    @Override
    public void onDisplayFailed() {
        Func1 resultCallback = this.resultCallback;
        if (resultCallback != null) {
            UnitValue unit = (UnitValue) resultCallback.invoke(false);
        }

    }

    @Override
    public void onHidden() {
        Func0 hiddenCallback = this.hiddenCallback;
        if (hiddenCallback != null) {
            UnitValue unit = (UnitValue) hiddenCallback.invoke();
        }

        boolean rewarded = this.rewarded;
        if (rewarded) {
            Func0 rewardCallback = this.rewardCallback;
            if (rewardCallback != null) {
                UnitValue unit = (UnitValue) rewardCallback.invoke();
            }
        }
    }

    @Override
    public void onRewarded() {
        this.rewarded = true;
    }
}
