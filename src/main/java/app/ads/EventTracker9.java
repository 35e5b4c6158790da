package app.ads;

import java.util.Map;

public interface EventTracker9 {
    void track(String eventName);

    void track(String eventName, Map<String, Object> params);

    void track(String eventName, String key, Object value);
}
