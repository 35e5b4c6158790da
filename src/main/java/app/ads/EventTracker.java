/*
 * Sends analytics events, ad events, errors and counters under a string key. Each takes a
 * parameter map except trackCount, which takes an int, and trackNamed adds a second key.
 */
package app.ads;

import java.util.Map;

public interface EventTracker {
    public void trackAdEvent(String key, Map<String, ? extends Object> params);

    public void trackError(String key, Map<String, ? extends Object> params);

    public void trackEvent(String key, Map<String, ? extends Object> params);

    public void trackCount(String key, int count);

    public void trackNamed(String key, String key2, Map<String, ? extends Object> params);
}
