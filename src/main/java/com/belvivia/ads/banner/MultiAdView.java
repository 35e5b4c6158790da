package com.belvivia.ads.banner;

import android.content.Context;

import com.android.cms.ads.view.ad.AdView;

import app.ads.AdListener3;
import app.ads.AdViewListener;
import app.ads.ViewLoadListener;

/**
 * Banner holding several ads of one response (BannerAd, AdController2): shows them one at a time like the
 * interstitial view and tells its owner, by AdListener3, which ad shows, failed, was seen, clicked or closed.
 */
public class MultiAdView extends InterstitialBannerView {

    public MultiAdView(Context context) {
        super(context);
    }

    public void setViewStateListener(final AdListener3 listener) {
        setInterstitialListener(new AdViewListener() {
            @Override
            public void onStateChanged(AdView adView, boolean isExpanded) {
                if (adView == null) {
                    listener.onAdError("");
                } else if (isExpanded) {
                    listener.onAdLoaded(adView, adView.adData);
                } else {
                    listener.onAdFailed(adView.adData);
                }
            }

            @Override
            public void onReady() {
                listener.onAdClosed();
            }
        });
        setViewLoadListener(new ViewLoadListener() {
            @Override
            public void onRendered() {
                listener.onAdShown();
            }

            @Override
            public void onRedirect(String url) {
                listener.onAdClicked();
            }
        });
    }
}
