package app.ads;

import com.mopub.mobileads.MoPubView;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports to the engine's event tracker (ActivityStack) the ads a slot releases (AdBase.loadAd): an in-house banner
 * that was loaded and seen, with its request record, a native ad, and a MoPub banner (MoPubBannerAdapter).
 */
public final class AdEventReporter2 {
    public static final AdEventReporter2 instance = new AdEventReporter2();
    public static final AdEventReporter2 INSTANCE = instance;

    private AdEventReporter2() {
    }

    public void logRequest(AdBase ad, AdData request) {
        Map<String, Object> params = describe(ad);
        if (request != null) {
            params.put("label", request.getLabel());
            params.put("redirects", request.getRedirects() != null ? request.getRedirects().size() : 0);
        }
        report("ad_released_seen", params);
    }

    public void logEvent(AbstractNativeAd ad) {
        report("native_ad_released", describe(ad));
    }

    public void logBannerResponse(MoPubView view) {
        if (view == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("width", view.getAdWidth());
        params.put("height", view.getAdHeight());
        report("banner_released", params);
    }

    private static Map<String, Object> describe(AdBase ad) {
        Map<String, Object> params = new HashMap<>();
        params.put("format", ad.getAdFormat());
        params.put("unit", ad.getLabel());
        params.put("placement", ad.getAdUnitId());
        return params;
    }

    private static void report(String key, Map<String, Object> params) {
        EventTracker tracker = ActivityStack.INSTANCE.getEventTracker();
        if (tracker != null) {
            tracker.trackEvent(key, params);
        }
    }
}
