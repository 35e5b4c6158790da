package app.ads;

import java.util.HashMap;
import java.util.Map;

/** Reports an ad's show record to the app's event tracker (finished: the exposure ended normally); its event name and keys are hidden strings, as in AdBase2's reports. */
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
        params.put(StringCipher.decryptString(""), record.getPlacement());
        params.put(StringCipher.decryptString(""), record.getAdKey());
        params.put(StringCipher.decryptString(""), record.getShowCount());
        params.put(StringCipher.decryptString(""), record.isClicked());
        params.put(StringCipher.decryptString(""), record.getEndTime() - record.getStartTime());
        params.put(StringCipher.decryptString(""), finished);
        tracker.trackEvent(StringCipher.decryptString(""), params);
    }
}
