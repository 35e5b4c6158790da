/*
 * Listens to an Audience Network interstitial after it has been handed to a
 * FacebookInterstitialAdapter. It forwards click, display and dismiss to the adapter's notify
 * methods and ignores error, load and impression callbacks.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialEventForwarder implements InterstitialAdListener {
    
    @Override
    public void onAdClicked(Ad ad) {
        this.wrapped.notifyClicked();
    }

    
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        this.wrapped.notifyOpened();
    }

    
    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.wrapped.notifyClosed();
    }

    
    @Override
    public void onError(Ad ad, AdError error) {
    }

    
    @Override
    public void onAdLoaded(Ad ad) {
    }

    
    @Override
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * FacebookInterstitialLoader creates this once the ad has loaded.
     */
    InterstitialEventForwarder(FacebookInterstitialAdapter wrapped) {
        this.wrapped = wrapped;
    }

    
    final FacebookInterstitialAdapter wrapped;
}
