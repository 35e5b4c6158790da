package app.ads;

import android.util.Log;

/**
 * The billing kit's log.
 */
public final class Logger9 {
    private static final String TAG = "BillingKit";

    private Logger9() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
