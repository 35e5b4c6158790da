// Stand-in for the myTarget SDK's debug tracer: writes the SDK's debug lines to the log.
package com.my.target;

import android.util.Log;

public final class Tracer {
    private Tracer() {
    }

    public static void d(String message) {
        Log.d("myTarget", String.valueOf(message));
    }
}
