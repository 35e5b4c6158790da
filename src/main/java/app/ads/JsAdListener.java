/*
 * Receives ad requests that JsBridge forwards from page script, each tagged with the bridge's
 * adType.
 */
package app.ads;

public interface JsAdListener {

   void openPopAd(int adType);

   void preloadPopAd(int adType, int adId);

   void showPopAd(int adType, int adId);

   void openIncentiveAd(int adType);

   void showIncentiveAd(int adType, int adId);
}
