/*
 * Contract for an interstitial ad that reports when it is shown, closed or fails, through a
 * registered callback.
 */
package app.ads;

public interface InterstitialController {


    void load();

    interface InterstitialCallback {
        void onAdShown();
        void onAdClosed();
        void onAdError(AdError2 err);
    }
    void setInterstitialCallback(InterstitialCallback cb);
    void loadAdUnit(String adUnit);
    void dismissAdUnit(String adUnit);

}
