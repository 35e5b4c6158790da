// Stand-in for Facebook's internal Logger (facebook-core): one log line under a logging behaviour.
package com.facebook.internal;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(Enum<?> behavior, String tag, String message) {
        Log.d(tag, behavior + ": " + message);
    }
}
