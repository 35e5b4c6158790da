// Stand-in for AppLovin SDK's AppLovinIncentivizedInterstitial (rewarded): preloading answers with a plain local ad.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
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
}
