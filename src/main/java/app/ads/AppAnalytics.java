package app.ads;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/**
 * The app's event log, reached as AppHolder.getAnalytics() / getEventTracker(): each event goes to
 * Firebase Analytics (AnalyticsTracker2) with its parameters.
 */
public final class AppAnalytics {
    public static final AppAnalytics INSTANCE = new AppAnalytics();

    private AppAnalytics() {
    }

    public void trackEvent(String eventName) {
        trackEvent(eventName, Collections.<String, Object>emptyMap());
    }

    public void trackEvent(String eventName, Map<String, ? extends Object> params) {
        Context context = AppHolder.getContext();
        if (context == null) {
            return;
        }
        AnalyticsTracker2.Companion.getInstance(context).logEvent(eventName, params);
    }

    public void logEvent(String eventName) {
        trackEvent(eventName);
    }

    public void logEvent(String eventName, Map<String, ? extends Object> params) {
        trackEvent(eventName, params);
    }

    public void log(String eventName) {
        trackEvent(eventName);
    }

    public void logWithExtras(String eventName, Map<String, ? extends Object> extras) {
        trackEvent(eventName, extras);
    }

    public void report(String eventName, Map<String, ? extends Object> params) {
        trackEvent(eventName, params);
    }

    public void track(String eventName) {
        trackEvent(eventName);
    }

    /** An event with its count. */
    public void trackCount(String eventName, int count) {
        trackEvent(eventName, Collections.singletonMap("count", count));
    }

    /** A value under a name, sent as an event with that value. */
    public void putInt(String name, int value) {
        trackEvent(name, Collections.singletonMap("value", value));
    }

    public void putBoolean(String name, Boolean value) {
        trackEvent(name, Collections.singletonMap("value", value));
    }

    /** Events go out as they are tracked: nothing is held back to flush. */
    /** An event with one value (the activation reports). */
    public void record(String eventName, String value) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("value", value);
        trackEvent(eventName, params);
    }

    public void record(String eventName, Map<String, ? extends Object> params) {
        trackEvent(eventName, params);
    }

    public void flush() {
    }
}
