package app.ads;

import com.android.cms.ads.view.ad.AdView;

/** What a multi-ad banner view (MultiAdView) tells its owner about the ads it shows one after another. */
public interface AdListener3 {
    void onAdShown();

    void onAdClicked();

    void onAdLoaded(AdView adView, ClientInfo ad);

    void onAdError(String message);

    void onAdClosed();

    void onAdFailed(ClientInfo ad);
}
