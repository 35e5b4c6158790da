// Stand-in for Stetho's LogUtil (com.facebook.stetho.common): debug logging under a tag.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
