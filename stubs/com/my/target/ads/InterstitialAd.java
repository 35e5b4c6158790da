// Stand-in for the myTarget SDK's InterstitialAd: shows a plain local ad full screen.
package com.my.target.ads;

import android.content.Context;

import standin.PlainAd;

public final class InterstitialAd {
    private final int slotId;
    private final Context context;
    private boolean destroyed;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
        PlainAd.track(context);
    }

    public void show() {
        if (!destroyed) {
            new PlainAd("myTarget", String.valueOf(slotId)).showFullScreen(context, () -> { }, () -> { });
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
