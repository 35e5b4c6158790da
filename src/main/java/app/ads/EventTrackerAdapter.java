package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad engine's event tracker (ActivityStack): plain and ad events go to the app's config reporter, errors to the
 * fallback dispatcher's priority channel, as MessageRouter and InitReporter route them.
 */
public final class EventTrackerAdapter implements EventTracker {
    private final ConfigProvider config;
    private final FallbackDispatcher fallback;

    public EventTrackerAdapter(ConfigProvider config, FallbackDispatcher fallback) {
        this.config = config;
        this.fallback = fallback;
    }

    @Override
    public void trackAdEvent(String key, Map<String, ? extends Object> params) {
        config.recordMap(key, params);
    }

    @Override
    public void trackError(String key, Map<String, ? extends Object> params) {
        fallback.trackPrioritized(key, new HashMap<String, Object>(params));
    }

    @Override
    public void trackEvent(String key, Map<String, ? extends Object> params) {
        config.recordNow(key, params);
    }

    @Override
    public void trackCount(String key, int count) {
        config.putCounter(key, count);
    }

    @Override
    public void trackNamed(String key, String key2, Map<String, ? extends Object> params) {
        Map<String, Object> copy = new HashMap<String, Object>(params);
        copy.put("category", key2);
        config.recordNow(key, copy);
    }
}
