// Stand-in for Facebook's internal logger (facebook-core, obfuscated name pre): one log line under a logging behaviour.
package com.facebook.internal;

import android.util.Log;

public final class pre {
    private pre() {
    }

    public static void ppp(Enum<?> behavior, String tag, String message) {
        Log.d(tag, behavior + ": " + message);
    }
}
