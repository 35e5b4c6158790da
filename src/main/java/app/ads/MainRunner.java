package app.ads;

import android.util.Log;

/** Holds the debug logger the service and activity base classes write to. */
public class MainRunner {

    public static final DebugLogger logger = new DebugLogger();

    public static final class DebugLogger {
        private static final String TAG = "MainRunner";

        public void debug(String message) {
            Log.d(TAG, String.valueOf(message));
        }

        public void warn(String message) {
            Log.w(TAG, String.valueOf(message));
        }
    }
}
