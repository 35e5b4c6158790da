package app.ads;

import java.util.HashMap;
import java.util.Map;

/** Reports the event pipeline's sent and dropped batches to the engine's event tracker (ActivityStack.init). */
public final class AdEventReporter implements EventListener2 {

    @Override
    public void onPress(String tag, int count, int bytes) {
        report("event_batch_sent", tag, count, bytes);
    }

    @Override
    public void onRelease(String tag, int count, int bytes) {
        report("event_batch_dropped", tag, count, bytes);
    }

    private static void report(String key, String tag, int count, int bytes) {
        EventTracker tracker = ActivityStack.INSTANCE.getEventTracker();
        if (tracker == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tag", tag);
        params.put("count", count);
        params.put("bytes", bytes);
        tracker.trackEvent(key, params);
    }
}
