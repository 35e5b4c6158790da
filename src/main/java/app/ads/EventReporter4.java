package app.ads;

import java.util.HashMap;
import java.util.Map;

/** Reports an ad's show record to the app's event tracker (finished: the exposure ended normally). */
public final class EventReporter4 {
    public static final EventReporter4 instance = new EventReporter4();

    private EventReporter4() {
    }

    public final void report(ShowRecord record, boolean finished) {
        EventTracker tracker = MediationManager.analyticsListener;
        if (tracker == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("placement", record.getPlacement());
        params.put("ad_key", record.getAdKey());
        params.put("show_count", record.getShowCount());
        params.put("clicked", record.isClicked());
        params.put("duration", record.getEndTime() - record.getStartTime());
        params.put("finished", finished);
        tracker.trackEvent("ad_show_record", params);
    }
}
