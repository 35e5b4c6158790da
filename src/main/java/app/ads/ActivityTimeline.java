/*
 * Records an activity's lifecycle calls as a timeline of JSON events and sends that timeline to
 * the analytics listener. Each record method builds an ActivityEvent through appendEvent. The
 * event holds the activity's class name and hash code, plus two offsets from construction time:
 * one taken from ClockSource and one from elapsedRealtime. The shared events array only grows.
 * report copies its whole content into a map, and the same map goes to both trackEvent and
 * trackError.
 */
package app.ads;

import android.app.Activity;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTimeline {
    /**
     * Starts at -1 and is raised once per recordCreate call, so it reads 0 after the first created
     * activity, 1 after the second, and so on.
     */
    private int index = -1;
    private final long startTime;
    /**
     * elapsedRealtime is monotonic and ignores wall-clock changes, so pairing it with startTime
     * lets each event show both offsets. The two offsets differ only if the clock behind
     * ClockSource moved on its own.
     */
    private final long startElapsed;
    /**
     * Nothing here ever clears it, so each report call sends every event recorded since
     * construction.
     */
    private final JSONArray events;

    public ActivityTimeline() {
        startTime = ClockSource.getCurrentTime();
        startElapsed = SystemClock.elapsedRealtime();
        events = new JSONArray();
    }

    public final int getIndex() {
        return index;
    }

    public final String getStartTimeText() {
        return String.valueOf(startTime);
    }

    public final void recordCreate(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        appendEvent(StringDecryptor.decryptString(""), activity);
        // The increment comes after appendEvent, so the first create event is logged while index
        // is still -1.
        ++index;
    }

    public final void recordStart(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        appendEvent(StringDecryptor.decryptString(""), activity);
    }

    public final void recordResume(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        appendEvent(StringDecryptor.decryptString(""), activity);
    }

    public final void recordDestroy(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        appendEvent(StringDecryptor.decryptString(""), activity);
    }

    /**
     * Nothing is sent when no listener is set. The listener is a static field, so it is read again
     * before each of the two calls.
     */
    public final void report() {
        if (MediationManager.analyticsListener != null) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put(StringDecryptor.decryptString(""), startTime);
            eventData.put(StringDecryptor.decryptString(""), getStartTimeText());
            String eventsKey = StringDecryptor.decryptString("");
            String eventsJson = events.toString();
            Intrinsics.checkNotNull(eventsJson, StringDecryptor.decryptString(""));
            eventData.put(eventsKey, eventsJson);

            if (MediationManager.analyticsListener != null) {
                MediationManager.analyticsListener.trackEvent(StringDecryptor.decryptString(""), eventData);
            }

            if (MediationManager.analyticsListener != null) {
                MediationManager.analyticsListener.trackError(StringDecryptor.decryptString(""), eventData);
            }
        }

    }

    private final void appendEvent(String operation, Activity activity) {
        String activityName = activity.getClass().getName();
        Intrinsics.checkNotNull(activityName, StringDecryptor.decryptString(""));
        int activityHash = activity.hashCode();
        // Example: 2000 units on ClockSource since construction gives timestamp 2000; duration
        // gives the monotonic count over the same span.
        long timestamp = ClockSource.getCurrentTime() - startTime;
        long duration = SystemClock.elapsedRealtime() - startElapsed;
        ActivityEvent event = new ActivityEvent(activityName, activityHash, operation, timestamp, duration);

        // If toJson throws, the stack trace is printed and that single event is dropped, while
        // later events are still recorded.
        try {
            events.put(event.toJson());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

    }

    /**
     * Immutable snapshot of one lifecycle call. identityHash lets two instances of the same
     * activity class be told apart, as far as their hash codes differ.
     */
    static final class ActivityEvent {
        private final String className;
        private final int identityHash;
        private final String eventName;
        private final long sinceStart;
        private final long sinceElapsed;

        public ActivityEvent(String className, int identityHash, String eventName, long sinceStart, long sinceElapsed) {
            Intrinsics.checkNotNullParameter(className, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(eventName, StringDecryptor.decryptString(""));
            this.className = className;
            this.identityHash = identityHash;
            this.eventName = eventName;
            this.sinceStart = sinceStart;
            this.sinceElapsed = sinceElapsed;
        }

        /**
         * Builds a new object with five entries on each call, so repeated calls give independent
         * copies.
         */
        public final JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decryptString(""), className);
            json.put(StringDecryptor.decryptString(""), identityHash);
            json.put(StringDecryptor.decryptString(""), eventName);
            json.put(StringDecryptor.decryptString(""), sinceStart);
            json.put(StringDecryptor.decryptString(""), sinceElapsed);
            return json;
        }
    }
}
