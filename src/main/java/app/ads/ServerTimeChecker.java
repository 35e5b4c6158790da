/*
 * Checks whether the device clock matches a server timestamp given in seconds. A gap of less than
 * 3600 seconds in either direction counts as synced. A larger gap is reported to SignInTracker
 * along with both times and the caller's from label, and then false is returned.
 */
package app.ads;

import health.steptracker.pedometer.free.main.model.bean.ServerTimeBean;
import kotlin.jvm.internal.Intrinsics;

/**
 * 检查本地时间的有效性
 */
public final class ServerTimeChecker {
    public static final boolean isLocalTimeSynced(ServerTimeBean checkLocalTime, String from) {
        Intrinsics.checkNotNullParameter(checkLocalTime, "$this$checkLocalTime");
        boolean synced;
        // Dividing milliseconds by 1000 gives seconds. For a server time of 4700, a local time of
        // 1000 differs by 3700 and fails, while exactly 3600 also fails because the comparison is
        // strict.
        long localServerTime = System.currentTimeMillis() / 1000;
        // local clock must be within one hour (in seconds) of the server time
        if (Math.abs(localServerTime - checkLocalTime.getServerTime()) < 3600) {
            synced = true;
        } else {
            synced = false;
        }

        if (!synced) {
            // Only the failing case is reported, and the result is returned either way.
            SignInTracker.INSTANCE.trackLocalServerTimeInvalid(checkLocalTime.getServerTime(), localServerTime, from);
        }

        return synced;
    }
}
