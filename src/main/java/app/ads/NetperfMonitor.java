/*
 * Static entry point that builds NetperfInterceptor instances. It also holds a process-wide flag
 * that PerfRecorder reads to decide whether to log each record before reporting it.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Netperf monitor
 * 
 */
public class NetperfMonitor {
    /**
     * Defaults to false. It controls only debug logging, not whether records are sent.
     */
    private static boolean enabled;

    /**
     * Whether open netperf log
     * @param isEnable open netperf log
     */
    public static void setEnabled(boolean isEnable) {
        enabled = isEnable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static NetperfInterceptor createInterceptor(Context context, @NonNull PerfDataCallback perfDataCallback) {
        // A null policy makes the interceptor use DefaultRequestMonitorPolicy.
        return createInterceptor(context, null, perfDataCallback);
    }

    public static NetperfInterceptor createInterceptor(Context context,
                                                       @Nullable RequestMonitorPolicy requestMonitorPolicy,
                                                       @NonNull PerfDataCallback perfDataCallback) {
        return new NetperfInterceptor(context, requestMonitorPolicy, perfDataCallback);
    }
}
