// Stand-in for Amazon Mobile Ads' InterstitialAd: loads a plain local ad and shows it full screen.
package com.amazon.device.ads;

import android.content.Context;

import standin.PlainAd;

public class InterstitialAd implements Ad {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        PlainAd.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this, new AdProperties());
        });
        return true;
    }

    public boolean showAd() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        return new PlainAd("Amazon", "interstitial").showFullScreen(context, null,
                () -> { if (listener != null) listener.onAdDismissed(this); }) != null;
    }
}
