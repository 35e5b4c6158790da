// Stand-in for Google Mobile Ads (19.x) InterstitialAd: loads a plain local ad and shows it full screen.
package com.google.android.gms.ads;

import android.content.Context;

import standin.PlainAd;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
        PlainAd.track(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        PlainAd.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (new PlainAd("AdMob", adUnitId).showFullScreen(context,
                () -> { if (listener != null) { listener.onAdClicked(); listener.onAdLeftApplication(); } },
                () -> { if (listener != null) listener.onAdClosed(); }) != null && listener != null) {
            listener.onAdOpened();
            listener.onAdImpression();
        }
    }
}
