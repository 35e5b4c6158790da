package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** One app session of AppActivityTracker: when it began, its last event, how often it was resumed; kept across starts. */
public final class SessionInfo {
    private static final String PREFS = "app_activity_session";
    private static final String KEY_START = "start";
    private static final String KEY_LAST = "last_event";
    private static final String KEY_COUNT = "count";
    private static final String KEY_ID = "id";

    private final long sessionStartTime;
    private Long lastEventTime;
    private int sessionCount;
    private UUID sessionId;

    public SessionInfo(long sessionStartTime, Long lastEventTime) {
        this(sessionStartTime, lastEventTime, UUID.randomUUID());
    }

    private SessionInfo(long sessionStartTime, Long lastEventTime, UUID sessionId) {
        this.sessionStartTime = sessionStartTime;
        this.lastEventTime = lastEventTime;
        this.sessionId = sessionId;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    public Long getLastEventTime() {
        return lastEventTime;
    }

    public void setLastEventTime(Long lastEventTime) {
        this.lastEventTime = lastEventTime;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void incrementSessionCount() {
        sessionCount++;
    }

    /** Session length so far in seconds. */
    public long getLengthSeconds() {
        return lastEventTime == null ? 0 : Math.max(0, lastEventTime - sessionStartTime) / 1000;
    }

    public void persist() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        prefs.edit().putLong(KEY_START, sessionStartTime)
                .putLong(KEY_LAST, lastEventTime == null ? 0 : lastEventTime)
                .putInt(KEY_COUNT, sessionCount)
                .putString(KEY_ID, sessionId.toString())
                .apply();
    }

    public static SessionInfo loadPersisted() {
        SharedPreferences prefs = prefs();
        if (prefs == null || !prefs.contains(KEY_START) || !prefs.contains(KEY_ID)) {
            return null;
        }
        long last = prefs.getLong(KEY_LAST, 0);
        SessionInfo session = new SessionInfo(prefs.getLong(KEY_START, 0), last == 0 ? null : last,
                UUID.fromString(prefs.getString(KEY_ID, "")));
        session.sessionCount = prefs.getInt(KEY_COUNT, 0);
        return session;
    }

    public static void clearStored() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = AppHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
