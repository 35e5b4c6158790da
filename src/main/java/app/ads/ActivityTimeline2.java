/*
 * Records Activity lifecycle events as a JSON timeline, with each event's time measured from when
 * the timeline was created. Four lifecycle hooks feed one private recorder. The recorder builds an
 * ActivityEvent, turns it into a JSONObject and appends it to a shared JSONArray. report reads
 * that array together with the session start time.
 */
package app.ads;

import android.app.Activity;
import android.os.SystemClock;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ActivityTimeline2 {
    private static final String EMPTY_KEY = "";
    private int activityIndex = -1;
    /**
     * Wall-clock start time, taken in the constructor; each event's timeSinceStart is measured
     * from it.
     */
    private long sessionStartMillis;
    /**
     * Monotonic start time from SystemClock.elapsedRealtime(). It gives a second offset that
     * wall-clock changes do not affect.
     */
    private long sessionStartElapsed;
    /**
     * Events in the order the hooks were called; it grows for the whole life of the timeline.
     */
    private JSONArray events;
    private EventReporter2 listener;

    /**
     * One lifecycle event. The activity name and identity hash tell apart two instances of the
     * same Activity class.
     */
    static class ActivityEvent {
        private String activityName;
        private int activityHash;
        private String eventType;
        private long timeSinceStart;
        private long elapsedSinceStart;

        private ActivityEvent(String activityName, int activityHash, String eventType, long timeSinceStart, long elapsedSinceStart) {
            this.activityName = activityName;
            this.activityHash = activityHash;
            this.eventType = eventType;
            this.timeSinceStart = timeSinceStart;
            this.elapsedSinceStart = elapsedSinceStart;
        }

        /**
         * Puts all five fields into a new JSONObject. A JSONException from put reaches
         * recordEvent, which drops that event.
         */
        private JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            object.put(StringDecryptor.decryptString(""), activityName);
            object.put(StringDecryptor.decryptString(""), activityHash);
            object.put(StringDecryptor.decryptString(""), eventType);
            object.put(StringDecryptor.decryptString(""), timeSinceStart);
            object.put(StringDecryptor.decryptString(""), elapsedSinceStart);
            return object;
        }

    }

    ActivityTimeline2(EventReporter2 listener) {
        // Both clocks are read together here, so both offsets of an event start from the same
        // moment. For example, if construction sees wall 1000 and elapsed 500, an event at wall
        // 1250 and elapsed 740 is stored as 250 and 240.
        sessionStartMillis = System.currentTimeMillis();
        sessionStartElapsed = SystemClock.elapsedRealtime();
        events = new JSONArray();
        this.listener = listener;
    }

    void onActivityStarted(Activity activity) {
        recordEvent(StringDecryptor.decryptString(""), activity);
        // The index is raised only after the event is recorded, so the first started activity
        // moves it from -1 to 0.
        activityIndex++;
    }

    void onActivityResumed(Activity activity) {
        recordEvent(StringDecryptor.decryptString(""), activity);
    }

    void onActivityPaused(Activity activity) {
        recordEvent(StringDecryptor.decryptString(""), activity);
    }

    void onActivityStopped(Activity activity) {
        recordEvent(StringDecryptor.decryptString(""), activity);
    }

    void report() {
        // The map is built only when a listener was given; without one this method does nothing.
        if (listener != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecryptor.decryptString(""), sessionStartMillis);
            map.put(StringDecryptor.decryptString(""), getSessionStartTime());
            // The whole timeline goes in as one JSON text, not as the array object.
            map.put(StringDecryptor.decryptString(""), events.toString());
        }
    }

    String getSessionStartTime() {
        // The same wall-clock start as sessionStartMillis, as decimal text.
        return String.valueOf(sessionStartMillis);
    }

    private void recordEvent(String eventType, Activity activity) {
        // Uses the class name and hashCode, so two instances of one Activity class give separate
        // entries.
        ActivityEvent event = new ActivityEvent(activity.getClass().getName(), activity.hashCode(),
                eventType,
                System.currentTimeMillis() - sessionStartMillis,
                SystemClock.elapsedRealtime() - sessionStartElapsed);
        try {
            events.put(event.toJson());
        } catch (JSONException e) {
            // If building the JSON fails, that one event is left out of the timeline and the rest
            // are kept.
            e.printStackTrace();
        }
    }

}
