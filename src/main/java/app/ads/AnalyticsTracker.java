package app.ads;

import android.content.Context;

import java.util.Map;

/**
 * Analytics logging interface
 */
public interface AnalyticsTracker {
    /**
     * Get the context
     *
     * @return The context used to create the network tracking interceptor
     */
    Context getContext();

    /**
     * Record an analytics event
     *
     * @param event      Event name
     * @param properties Event attribute mapping
     */
    void trackEvent(String event, Map<String, ? extends Object> properties);
}
