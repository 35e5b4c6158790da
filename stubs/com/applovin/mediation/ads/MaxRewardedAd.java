// Stand-in for AppLovin MAX's MaxRewardedAd: loads a plain ad, shows it full screen, rewards when it is closed.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAd;

public final class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private final Activity activity;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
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
                () -> {
                    if (listener == null) return;
                    listener.onRewardedVideoCompleted(ad);
                    listener.onUserRewarded(ad, new MaxReward() { });
                    listener.onAdHidden(ad);
                }) == null) {
            if (listener != null) listener.onAdDisplayFailed(ad, -1);
            return;
        }
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onRewardedVideoStarted(ad);
        }
    }

    private MaxAd ad() {
        return () -> adUnitId;
    }
}
