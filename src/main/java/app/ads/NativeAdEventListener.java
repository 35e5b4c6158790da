/*
 * Relays a wrapped native ad's post-load callbacks to its FacebookNativeAd. An impression calls
 * notifyClicked and a click calls notifyOpened, while load, error and media callbacks are ignored.
 * NativeAdAdapter2.wrapNativeAd installs it.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class NativeAdEventListener implements NativeAdListener {
    final FacebookNativeAd wrapper;

    NativeAdEventListener(FacebookNativeAd facebookNativeAd) {
        this.wrapper = facebookNativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        this.wrapper.notifyClicked();
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        this.wrapper.notifyOpened();
    }
}
