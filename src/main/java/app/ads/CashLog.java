package app.ads;

import android.util.Log;

/** Debug log of the campaign, launch and debug-screen steps; written only in debuggable builds. */
public final class CashLog {

    private static final String TAG = "CashLog";

    private CashLog() {
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        if (AppHolder.isDebug()) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void logDebug(String tag, String message) {
        log(tag, message);
    }

    public static void logInfo(String tag, String message) {
        if (AppHolder.isDebug()) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        logInfo(tag, message);
    }
}
