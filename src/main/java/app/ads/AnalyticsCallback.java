package app.ads;

import java.util.Map;

/**
 * Tracking data callback
 * <p>
 * Forwards events reported by the tracking interceptor to the AnalyticsTracker.
 */
final class AnalyticsCallback implements PerfDataCallback {
    /**
     * Singleton instance
     */
    public static final AnalyticsCallback INSTANCE = new AnalyticsCallback();

    /**
     * Forward a reported event
     *
     * @param event      Event name
     * @param properties Event attribute mapping
     */
    @Override
    public final void onPerfData(String event, Map<String, Object> properties) {
        AnalyticsTracker config = ConfigHolder.INSTANCE.getConfig();
        if (config != null) {
            config.trackEvent(event, properties);
        }

    }
}
