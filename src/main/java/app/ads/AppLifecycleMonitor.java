/*
 * Tracks whether a SplashActivity (or subclass) is in the foreground, and logs an analytics event
 * for one broadcast action only while it is. register must run first. It installs the
 * ForegroundCallbacks that flip the shared inForeground flag, and the EventReceiver that reads
 * that flag through getLifecycleCallbacks before logging. Until register is called,
 * lifecycleCallbacks is null and every broadcast is ignored. The single monitor object is built in
 * the static initializer and handed out by getInstance.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleMonitor {
    private static final String TAG = AppLifecycleMonitor.class.getSimpleName();

    private static volatile AppLifecycleMonitor instance = null;
    /**
     * Holds the object created by the static initializer, and is what getInstance returns.
     */
    private static AppLifecycleMonitor cachedInstance;

    /**
     * Replaced on every register call, and read by EventReceiver on each broadcast to decide
     * whether to log.
     */
    private ForegroundCallbacks lifecycleCallbacks;

    private AppLifecycleMonitor() {
    }

    // Forwards the broadcast extra as an analytics event while the splash screen is in the foreground.
    public final class EventReceiver extends BroadcastReceiver {
        /**
         * One key serves twice: it reads the intent's string extra and names the only parameter of
         * the logged event.
         */
        private final String extraKey = StringDecryptor.decryptString("");

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(intent, StringDecryptor.decryptString(""));
            String action = intent.getAction();

            AppLifecycleMonitor outerInstance = AppLifecycleMonitor.this;
            ForegroundCallbacks callbacks = getLifecycleCallbacks(outerInstance);
            // Drops broadcasts before register has run and while no splash activity sits between
            // onResume and onStop.
            if (callbacks == null || !callbacks.isInForeground()) {
                return;
            }
            // Intrinsics.areEqual tolerates a null action, so an intent without an action simply
            // fails the match.
            if (Intrinsics.areEqual(StringDecryptor.decryptString(""), action)) {
                String extra = intent.getStringExtra(extraKey);
                Map<String, Object> params = new HashMap<>();
                // A missing extra becomes an empty string, so the logged map never holds null.
                params.put(extraKey, extra == null ? "" : extra);
                AppHolder.Companion.getAnalytics().logEvent(StringDecryptor.decryptString(""), params);
            }
        }
    }

    public final class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Starts false and only changes through the two splash-activity checks below.
         */
        private boolean inForeground;

        public final boolean isInForeground() {
            return this.inForeground;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
            // isAssignableFrom also matches subclasses of SplashActivity. Resuming any other
            // activity leaves the flag untouched.
            if (SplashActivity.class.isAssignableFrom(activity.getClass())) {
                this.inForeground = true;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
            if (SplashActivity.class.isAssignableFrom(activity.getClass())) {
                // The flag clears on stop rather than on pause, so it stays true while the splash
                // activity is paused but still visible.
                this.inForeground = false;
            }
        }


        /**
         * The remaining lifecycle callbacks only check their argument and change no state.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        }


        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppLifecycleMonitor getInstance() {
            return AppLifecycleMonitor.getInstance();
        }
    }

    /**
     * Each call creates fresh callbacks and a fresh receiver and overwrites lifecycleCallbacks.
     * Nothing here unregisters the earlier ones, so a second call leaves two receivers that both
     * read the newest flag.
     */
    public final void register(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecryptor.decryptString(""));
        ForegroundCallbacks callbacks = new ForegroundCallbacks();
        this.lifecycleCallbacks = callbacks;
        application.registerActivityLifecycleCallbacks(callbacks);
        IntentFilter filter = new IntentFilter(StringDecryptor.decryptString(""));
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
        ContextCompat.registerReceiver(application, new EventReceiver(), filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Static initializers run in textual order, so Companion must be declared before the static
     * block that synchronizes on it, or the lock target would be null.
     */
    public static final Companion Companion = new Companion(null);

    // Creates the shared instance once when the class is loaded.
    static {
        // Double-checked creation. Inside the class initializer it runs once, so exactly one
        // monitor is built.
        AppLifecycleMonitor created = AppLifecycleMonitor.instance;
        if (created == null) {
            synchronized (Companion) {
                created = AppLifecycleMonitor.instance;
                if (created == null) {
                    created = new AppLifecycleMonitor();
                    cachedInstance = created;
                }
            }
        }
        cachedInstance = created;
    }

    /**
     * Static accessor that lets the inner receiver read the outer instance's callbacks.
     */
    public static final ForegroundCallbacks getLifecycleCallbacks(AppLifecycleMonitor instance) {
        return instance.lifecycleCallbacks;
    }

    public static final AppLifecycleMonitor getInstance(){
        return AppLifecycleMonitor.cachedInstance;
    }
}
