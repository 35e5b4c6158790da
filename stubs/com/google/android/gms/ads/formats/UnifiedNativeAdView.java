// Stand-in for Google Mobile Ads (19.x) UnifiedNativeAdView: binds the app's views to a plain native ad and reports clicks.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View iconView;
    private View bodyView;
    private View callToActionView;
    private MediaView mediaView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    public void setNativeAd(final UnifiedNativeAd ad) {
        if (mediaView != null) {
            mediaView.setBackground(ad.plain.image());
        }
        View.OnClickListener click = v -> {
            if (ad.listener != null) {
                ad.listener.onAdClicked();
                ad.listener.onAdOpened();
                ad.listener.onAdLeftApplication();
            }
        };
        for (View v : new View[]{headlineView, iconView, bodyView, callToActionView}) {
            if (v != null) v.setOnClickListener(click);
        }
        if (ad.listener != null) ad.listener.onAdImpression();
    }
}
