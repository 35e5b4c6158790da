package app.ads;

import android.content.Context;

/**
 * Wake-up registry: the keep-alive entries (AppBroadcastReceiver, ScheduleJobService, PingJobService,
 * StatsSyncAdapter) hand it the application context when the system wakes the process.
 */
public final class ConfigRegistry2 {
    public static final Companion Companion = new Companion();

    private static final ConfigRegistry2 INSTANCE = new ConfigRegistry2();

    private Context appContext;
    private int wakeCount;

    private ConfigRegistry2() {
    }

    /** Keeps the application context and counts the wake-up. */
    public synchronized void init(Context context) {
        Preconditions.checkParameterIsNotNull(context, StringDecryptor.decryptString(""));
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.wakeCount++;
    }

    /** An account sync woke the process: initialise and log it. */
    public void trackSync(Context context) {
        init(context);
        AppAnalytics.INSTANCE.logEvent(StringDecryptor.decryptString(""));
    }

    public synchronized Context getContext() {
        return appContext;
    }

    public synchronized int getWakeCount() {
        return wakeCount;
    }

    public static final class Companion {
        private Companion() {
        }

        public ConfigRegistry2 getInstance() {
            return INSTANCE;
        }
    }
}
