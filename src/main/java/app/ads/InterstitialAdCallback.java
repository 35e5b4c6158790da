package app.ads;

import com.applovin.mediation.MaxAd;

public final class InterstitialAdCallback implements AdManager.AdListener {
    final Func0 clickCallback;
    final Func1 displayCallback;
    final Func0 hiddenCallback;

    InterstitialAdCallback(Func0 function0, Func1 function1, Func0 function02) {
        this.clickCallback = function0;
        this.displayCallback = function1;
        this.hiddenCallback = function02;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Logger8.log("MaxAdCb", "onAdClicked");
        Func0 function = this.clickCallback;
        if (function != null) {
            UnitValue unit = (UnitValue) function.invoke();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Logger8.log("MaxAdCb", "onAdDisplayed");
        Func1 resultCallback = this.displayCallback;
        if (resultCallback != null) {
            UnitValue unit = (UnitValue) resultCallback.invoke(true);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Logger8.log("MaxAdCb", "onAdHidden");
        Func0 hiddenCallback = this.hiddenCallback;
        if (hiddenCallback != null) {
            UnitValue unit = (UnitValue) hiddenCallback.invoke();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, int i) {
        Logger8.log("MaxAdCb", "onAdDisplayFailed");
        Func1 displayCallback = this.displayCallback;
        if (displayCallback != null) {
            UnitValue unit = (UnitValue) displayCallback.invoke(false);
        }
    }

}
