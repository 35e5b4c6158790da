// Stand-in for MoPub's NativeAd (the loaded ad around a BaseNativeAd).
package com.mopub.nativeads;

import android.content.Context;

public class NativeAd {
    private final BaseNativeAd baseNativeAd;
    private boolean destroyed;

    public NativeAd(Context context, String adUnitId) {
        this.baseNativeAd = new StaticNativeAd(context, adUnitId);
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            baseNativeAd.destroy();
        }
    }
}
