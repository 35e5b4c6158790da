// Stand-in for AppLovin MAX's MaxInterstitialAd: loads a plain ad and shows it full screen.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import standin.PlainAd;

public final class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlainAd.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        final MaxAd ad = ad();
        if (!ready) {
            if (listener != null) listener.onAdDisplayFailed(ad, -1);
            return;
        }
        ready = false;
        if (new PlainAd("AppLovin", adUnitId).showFullScreen(activity,
                () -> { if (listener != null) listener.onAdClicked(ad); },
                () -> { if (listener != null) listener.onAdHidden(ad); }) == null) {
            if (listener != null) listener.onAdDisplayFailed(ad, -1);
            return;
        }
        if (listener != null) listener.onAdDisplayed(ad);
    }

    private MaxAd ad() {
        return () -> adUnitId;
    }
}
