package app.ads;

import android.util.Log;

/**
 * The app's plain debug log: one line per call under a single tag.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
