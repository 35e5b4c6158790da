// Stand-in for AppLovin SDK's AppLovinIncentivizedInterstitial (rewarded): preloading answers with a plain local ad.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;

import standin.PlainAd;

public final class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(final AppLovinAdLoadListener listener) {
        final AppLovinAd loaded = new AppLovinAdService.PlainAppLovinAd(zoneId);
        PlainAd.post(() -> {
            ad = loaded;
            if (listener != null) listener.adReceived(loaded);
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /** Shows the preloaded ad full screen; the reward is verified when the user closes it. */
    public void show(Context context, final AppLovinAdRewardListener rewardListener,
            AppLovinAdVideoPlaybackListener videoListener, final AppLovinAdDisplayListener displayListener) {
        final AppLovinAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        PlainAd plain = shown instanceof AppLovinAdService.PlainAppLovinAd
                ? ((AppLovinAdService.PlainAppLovinAd) shown).plain : new PlainAd("AppLovin", zoneId);
        if (plain.showFullScreen(context, null, () -> {
            if (rewardListener != null) rewardListener.userRewardVerified(shown, new java.util.HashMap<String, String>());
            if (displayListener != null) displayListener.adHidden(shown);
        }) != null && displayListener != null) {
            displayListener.adDisplayed(shown);
        }
    }
}
