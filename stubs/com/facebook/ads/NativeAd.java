// Stand-in for Facebook Audience Network's NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView) {
        if (mediaView != null) {
            mediaView.setBackground(plain.image());
        }
        register(view);
    }
}
