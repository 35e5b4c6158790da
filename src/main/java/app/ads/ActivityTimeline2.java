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
    private long sessionStartMillis;
    private long sessionStartElapsed;
    private JSONArray events;
    private EventReporter2 listener;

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

        private JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            object.put(seq.decryptString(""), activityName);
            object.put(seq.decryptString(""), activityHash);
            object.put(seq.decryptString(""), eventType);
            object.put(seq.decryptString(""), timeSinceStart);
            object.put(seq.decryptString(""), elapsedSinceStart);
            return object;
        }

    }

    ActivityTimeline2(EventReporter2 listener) {
        sessionStartMillis = System.currentTimeMillis();
        sessionStartElapsed = SystemClock.elapsedRealtime();
        events = new JSONArray();
        this.listener = listener;
    }

    void onActivityStarted(Activity activity) {
        recordEvent(seq.decryptString(""), activity);
        activityIndex++;
    }

    void onActivityResumed(Activity activity) {
        recordEvent(seq.decryptString(""), activity);
    }

    void onActivityPaused(Activity activity) {
        recordEvent(seq.decryptString(""), activity);
    }

    void onActivityStopped(Activity activity) {
        recordEvent(seq.decryptString(""), activity);
    }

    void report() {
        if (listener != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(seq.decryptString(""), sessionStartMillis);
            map.put(seq.decryptString(""), getSessionStartTime());
            map.put(seq.decryptString(""), events.toString());
        }
    }

    String getSessionStartTime() {
        return String.valueOf(sessionStartMillis);
    }

    private void recordEvent(String eventType, Activity activity) {
        ActivityEvent event = new ActivityEvent(activity.getClass().getName(), activity.hashCode(),
                eventType,
                System.currentTimeMillis() - sessionStartMillis,
                SystemClock.elapsedRealtime() - sessionStartElapsed);
        try {
            events.put(event.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
