/*
 * Forwards clicks and impressions from the Facebook banner view to the adapter that now owns it.
 * Load and error callbacks are ignored, because this listener is only set after the view has
 * loaded.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class BannerAdListener
implements AdListener
{
    final FacebookBannerAdapter pendingAd;

    BannerAdListener(final FacebookBannerAdapter pendingAd) {
        this.pendingAd = pendingAd;
    }

    @Override
    public void onAdClicked(final Ad ad) {
        this.pendingAd.onClicked();
    }
    
    @Override
    public void onAdLoaded(final Ad ad) {
    }
    
    @Override
    public void onError(final Ad ad, final AdError adError) {
    }
    
    @Override
    public void onLoggingImpression(final Ad ad) {
        this.pendingAd.onImpression();
    }
}
