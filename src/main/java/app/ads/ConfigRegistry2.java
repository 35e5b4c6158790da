package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The keep-alive registry that the wake-ups (scheduled and ping jobs, the app broadcast, the
 * account sync) report to: each wake-up makes sure the keep-alive service of the step process runs.
 */
public final class ConfigRegistry2 {

    public static final Companion Companion = new Companion(null);

    private static final ConfigRegistry2 instance = new ConfigRegistry2();

    /** The keep-alive service, named as the manifest registers it. */
    static final String KEEP_ALIVE_SERVICE = "app.components.KeepAliveServiceImpl";

    private Context appContext;
    private int syncCount;

    private ConfigRegistry2() {
    }

    public final synchronized void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (appContext == null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(appContext, KEEP_ALIVE_SERVICE));
            appContext.startService(intent);
        } catch (Exception e) {
            // not allowed to start from the background: the next wake-up tries again
            Logger.info("ConfigRegistry2", String.valueOf(e));
        }
    }

    /** An account-sync callback: counted, then handled as any other wake-up. */
    public final void trackSync(Context context) {
        synchronized (this) {
            syncCount++;
        }
        Logger.info("ConfigRegistry2", "sync " + syncCount);
        init(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ConfigRegistry2 getInstance() {
            return instance;
        }
    }
}
