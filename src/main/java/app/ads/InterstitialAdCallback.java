/*
 * Adapts AppLovin MAX interstitial events from AdManager to optional Kotlin lambdas. Each event
 * logs under the MaxAdCb tag, then calls its lambda if one was given. Display success and display
 * failure share one Boolean lambda, which receives true or false.
 */
package app.ads;

import kotlin.Unit;

import com.applovin.mediation.MaxAd;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterstitialAdCallback implements AdManager.AdListener {
    final Function0 clickCallback;
    final Function1 displayCallback;
    final Function0 hiddenCallback;

    /**
     * Argument order is click, display result, hidden; AdHelper passes its own lambdas in that
     * order.
     */
    InterstitialAdCallback(Function0 function0, Function1 function1, Function0 function02) {
        this.clickCallback = function0;
        this.displayCallback = function1;
        this.hiddenCallback = function02;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Logger8.log("MaxAdCb", "onAdClicked");
        Function0 function = this.clickCallback;
        if (function != null) {
            Unit unit = (Unit) function.invoke();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Logger8.log("MaxAdCb", "onAdDisplayed");
        Function1 resultCallback = this.displayCallback;
        if (resultCallback != null) {
            Unit unit = (Unit) resultCallback.invoke(true);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Logger8.log("MaxAdCb", "onAdHidden");
        Function0 hiddenCallback = this.hiddenCallback;
        if (hiddenCallback != null) {
            Unit unit = (Unit) hiddenCallback.invoke();
        }
    }

    /**
     * Reports failure by passing false to the same lambda that onAdDisplayed gives true, so
     * callers handle both outcomes in one place.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, int i) {
        Logger8.log("MaxAdCb", "onAdDisplayFailed");
        Function1 displayCallback = this.displayCallback;
        if (displayCallback != null) {
            Unit unit = (Unit) displayCallback.invoke(false);
        }
    }

}
