package app.ads;

import android.util.Log;

/** Logs how long (seconds) an activity stayed resumed, as AppActivityTracker measures it on pause. */
public final class SessionTimeLogger {
    private static final String TAG = "SessionTime";

    private SessionTimeLogger() {
    }

    public static void logTime(String activityName, long seconds) {
        Log.d(TAG, activityName + ": " + seconds + "s");
    }
}
