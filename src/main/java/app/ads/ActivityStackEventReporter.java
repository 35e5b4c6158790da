package app.ads;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityStackEventReporter extends EventReporter2 {
    ActivityStackEventReporter() {
    }

    @Override
    public void trackEvent(String name, String category, Map<String, Object> params) {
        Preconditions.checkNotNull(name, StringDecoder.decode(""));
        Preconditions.checkNotNull(category, StringDecoder.decode(""));
        Preconditions.checkNotNull(params, StringDecoder.decode(""));
        if (ActivityStack.instance.getEventTracker() != null) {
            EventTracker tracker = ActivityStack.instance.getEventTracker();
            if (tracker == null) {
                Intrinsics.throwNpe();
            }

            tracker.trackNamed(name, category, params);
        }
    }
}
