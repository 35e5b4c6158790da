package app.ads;

import java.util.Map;

/** Where the ad SDK's analytics events go (MessageRouter picks the tracker for each). */
public interface AnalyticsSender {
    void route(String eventName, Map<String, ? extends Object> params);
}
