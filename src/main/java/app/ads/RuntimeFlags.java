package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Process flags that ConfigReceiver reads and sets: ready once the application is up, debug when the
 * app is built debuggable, and the "active" flag a broadcast switches.
 */
public final class RuntimeFlags {
    private static volatile boolean active;

    private RuntimeFlags() {
    }

    public static boolean isInitialized() {
        return AppHolder.getContext() != null;
    }

    public static boolean isDebug() {
        Context context = AppHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isActive() {
        return active;
    }
}
