/*
 * Runs on the main handler after an ironSource load failure and passes the error to the
 * IronSourceInterstitialAd registered in the load map for that instance id. An unknown id is
 * ignored.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;

final class InterstitialLoadFailedTask implements Runnable {
    
    @Override
    public final void run() {
        IronSourceInterstitialAd ad = (IronSourceInterstitialAd) IronSourceInterstitialRelay.instance.getLoadType().get(interstitialId);
        if (ad != null) {
            ad.onLoadError(error);
        }
    }

    InterstitialLoadFailedTask(String interstitialId, IronSourceError error) {
        this.interstitialId = interstitialId;
        this.error = error;
    }
    
    final String interstitialId;
    final IronSourceError error;
}
