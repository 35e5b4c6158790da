// Stand-in for AppLovin SDK's AppLovinInterstitialAd: a dialog that shows the plain ad full screen over the activity.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;

import standin.PlainAd;

public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, final Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener displayListener;
            private AppLovinAdClickListener clickListener;

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                this.displayListener = listener;
            }

            @Override
            public void setAdClickListener(AppLovinAdClickListener listener) {
                this.clickListener = listener;
            }

            @Override
            public void showAndRender(final AppLovinAd ad) {
                PlainAd plain = ad instanceof AppLovinAdService.PlainAppLovinAd
                        ? ((AppLovinAdService.PlainAppLovinAd) ad).plain : new PlainAd("AppLovin", "");
                if (plain.showFullScreen(context,
                        () -> { if (clickListener != null) clickListener.adClicked(ad); },
                        () -> { if (displayListener != null) displayListener.adHidden(ad); }) != null
                        && displayListener != null) {
                    displayListener.adDisplayed(ad);
                }
            }
        };
    }
}
