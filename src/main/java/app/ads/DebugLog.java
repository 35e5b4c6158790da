/*
 * Gates Logcat debug output on whether the app is built debuggable. That flag is cached once, from
 * the first non-null context passed to init. Until then, every log call is dropped.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 调试日志工具类
 */
public class DebugLog {
    private static Boolean debuggable;

    public static void init(Context context) {
        if (context != null && debuggable == null) {
            debuggable = context.getApplicationInfo() != null
                    && (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
    }

    public static boolean isDebuggable() {
        // A null flag means init has not run yet, so logging stays off.
        return debuggable == null ? false : debuggable;
    }

    public static void log(String msg) {
        logDebug("DebugLog", msg);
    }

    public static void logDebug(String tag, String msg) {
        if (isDebuggable()) {
            Log.d(tag, msg);
        }
    }

    public static final AdLogger INSTANCE = AdLogger.INSTANCE;
}
