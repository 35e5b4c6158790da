// Stand-in for Unity Ads' UnityAds: showing a placement shows a plain local ad over the activity.
package com.unity3d.ads;

import android.app.Activity;

import standin.PlainAd;

public final class UnityAds {
    private UnityAds() {
    }

    public static void show(Activity activity, String placementId) {
        new PlainAd("Unity Ads", placementId).showFullScreen(activity, null, null);
    }
}
