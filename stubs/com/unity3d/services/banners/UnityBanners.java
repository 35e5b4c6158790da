// Stand-in for Unity Ads' UnityBanners: loading a placement's banner answers, on the main thread, with a plain local ad view.
package com.unity3d.services.banners;

import android.content.Context;

import standin.PlainAd;

public final class UnityBanners {
    private static IUnityBannerListener listener;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(final Context context, final String placementId) {
        PlainAd.post(() -> {
            if (listener != null) {
                listener.onUnityBannerLoaded(placementId, new PlainAd("Unity Ads", placementId).view(context, null));
            }
        });
    }
}
