package app.ads;

import java.util.UUID;

/** Clock and ids of the session tracker's events. */
public final class SessionClock {

    private SessionClock() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** The current time as the tracker stores it beside a page (Tracker.trackEventWithValue). */
    public static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The device time in the session record. */
    public static long current() {
        return System.currentTimeMillis();
    }

    public static String getSessionId() {
        return SessionTimer2.instance.getOrCreateSessionId();
    }

    public static long getSessionStart() {
        return SessionInfo2.getSessionStartTime();
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public static String newIdFor(String prefix) {
        return prefix + UUID.randomUUID();
    }

    public static String newEventId() {
        return UUID.randomUUID().toString();
    }
}
