/*
 * Runs on the main handler when ironSource reports an interstitial ready and calls retryLoad on
 * the ad registered under that id, if any.
 */
package app.ads;

final class InterstitialReadyTask implements Runnable {
    @Override
    public final void run() {
        IronSourceInterstitialAd ad = (IronSourceInterstitialAd) IronSourceInterstitialRelay.instance.getLoadType().get(interstitialId);
        if (ad != null) {
            ad.retryLoad();
        }
    }

    InterstitialReadyTask(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    final String interstitialId;
}
