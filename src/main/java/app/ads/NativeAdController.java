/*
 * Contract for a native ad that delivers its parsed AdInfo with extra data, or an error, to a
 * registered callback.
 */
package app.ads;

import java.util.Map;

public interface NativeAdController {
    void load();

    interface NativeAdCallback {
        void onNativeLoaded(AdInfo info, Map<String, String> extra);
        void onNativeError(AdError2 err);
    }

    void setNativeCallback(NativeAdCallback cb);
    void loadAdUnit(String adUnit);
    void dismissAdUnit(String adUnit);
}
