package app.ads;

import java.util.Map;

/** Receives the ad engine's init-time events (InitReporter forwards them to the reporters). */
public interface InitCallback2 {
    void onData(String eventName, Map<String, Object> eventData);
}
