package app.ads;

import android.util.Log;

/** Logs failures and labelled values under the app's tag. */
public final class Logger4 {
    private static final String TAG = "Logger4";

    private Logger4() {
    }

    public static void log(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void log(String label, Object value) {
        Log.d(TAG, label + value);
    }
}
