/*
 * Forwards analytics events to the EventTracker stored by ActivityStack.init, which passes this
 * reporter to AnalyticsManager.
 */
package app.ads;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityStackEventReporter extends EventReporter2 {
    ActivityStackEventReporter() {
    }

    @Override
    public void trackEvent(String name, String category, Map<String, Object> params) {
        Intrinsics.checkNotNull(name, StringDecoder.decode(""));
        Intrinsics.checkNotNull(category, StringDecoder.decode(""));
        Intrinsics.checkNotNull(params, StringDecoder.decode(""));
        // Events that arrive before a tracker is stored are dropped, not queued.
        if (ActivityStack.instance.getEventTracker() != null) {
            EventTracker tracker = ActivityStack.instance.getEventTracker();
            // The getter is read twice; this throws if the second read returns null.
            if (tracker == null) {
                Intrinsics.throwNpe();
            }

            tracker.trackNamed(name, category, params);
        }
    }
}
