package app.ads;

import android.content.Context;

import java.util.Map;

/** The ad SDK's init-time event channel: from start on, the events reported to it go to the callback (InitReporter). */
public final class TaskLauncher {
    private static Context context;
    private static InitCallback2 callback;

    private TaskLauncher() {
    }

    public static void start(Context ctx, InitCallback2 initCallback) {
        context = ctx != null ? ctx.getApplicationContext() : null;
        callback = initCallback;
    }

    public static boolean isStarted() {
        return context != null && callback != null;
    }

    public static void report(String eventName, Map<String, Object> eventData) {
        InitCallback2 cb = callback;
        if (cb != null) {
            cb.onData(eventName, eventData);
        }
    }
}
