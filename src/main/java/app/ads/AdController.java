/*
 * Contract for a loadable, showable ad: callers register an AdCallback that receives the loaded
 * view with its data, any error, and the close event.
 */
package app.ads;

import com.android.cms.ads.view.ad.AdView;

import java.util.Map;

public interface AdController {
    void load();
    interface AdCallback {
        void onAdLoaded(AdView view, Map<String, String> data);
        void onAdError(AdError2 err);
        void onAdClosed();
    }
    void setCallback(AdCallback cb);
    void show();
    void loadAdUnit(String adUnit);
    void dismissAdUnit(String adUnit);

}
