package app.ads;

import com.mopub.mobileads.MoPubView;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/** Reports a network ad's end to the engine's tracker (ActivityStack.getAnalytics) when its adapter releases it. */
public final class AdEventReporter2 {
    public static final AdEventReporter2 INSTANCE = new AdEventReporter2();
    public static final AdEventReporter2 instance = INSTANCE;

    private AdEventReporter2() {
    }

    /** A native ad is released: its format and the unit it was loaded for. */
    public final void logEvent(AbstractNativeAd ad) {
        Intrinsics.checkNotNullParameter(ad, StringDecoder.decode(""));
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), ad.getAdFormat());
        String unit = ad.getLabel();
        if (unit != null) {
            params.put(StringDecoder.decode(""), unit);
        }
        track(params);
    }

    /** A MoPub banner is released: the size it was served in. */
    public final void logBannerResponse(MoPubView view) {
        if (view == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), view.getAdWidth());
        params.put(StringDecoder.decode(""), view.getAdHeight());
        track(params);
    }

    /** An in-house banner or interstitial that was loaded and seen is released: its unit and request record. */
    public final void logRequest(AdBase ad, AdData request) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("format", ad.getAdFormat());
        params.put("unit", ad.getLabel());
        if (request != null) {
            params.put("label", request.getLabel());
            params.put("redirects", request.getRedirects() != null ? request.getRedirects().size() : 0);
        }
        track(params);
    }

    private void track(HashMap<String, Object> params) {
        EventTracker analytics = ActivityStack.INSTANCE.getAnalytics();
        if (analytics != null) {
            analytics.trackAdEvent(StringDecoder.decode(""), params);
        }
    }
}
