package app.ads;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

/** Logs AppActivityTracker's sessions as app events: a new session (none given) or the end of the given one. */
public final class SessionLogger {
    private SessionLogger() {
    }

    public static void logSession(String activityName, SessionInfo session, String applicationId) {
        Context context = AppHolder.getContext();
        if (context == null) {
            return;
        }
        String event = session == null
                ? "session start in " + activityName
                : "session end in " + activityName + " after " + session.getLengthSeconds() + "s, "
                        + session.getSessionCount() + " resumes";
        AppEventsLogger.newLogger(context).logEvent(applicationId == null ? event : applicationId + ": " + event);
    }
}
