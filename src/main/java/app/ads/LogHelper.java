package app.ads;

import android.util.Log;

/** The launch steps' debug log (timings, campaign checks); written only in debuggable builds. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void d(String tag, String message) {
        if (AppHolder.isDebug()) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (AppHolder.isDebug()) {
            Log.i(tag, String.valueOf(message));
        }
    }
}
