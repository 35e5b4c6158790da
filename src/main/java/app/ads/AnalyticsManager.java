package app.ads;

import android.app.Application;

import java.util.Map;

/**
 * The SDK's analytics entry: the Application it was set up with (null until then), the device id its events carry,
 * and trackEvent, which hands the SDK's events to the app's event log.
 */
public final class AnalyticsManager {
    public static Application application;
    public static String deviceId;

    private static final AnalyticsManager instance = new AnalyticsManager();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return instance;
    }

    public void trackEvent(String name, Map<String, ? extends Object> params) {
        AppAnalytics.INSTANCE.trackEvent(name, params);
    }
}
