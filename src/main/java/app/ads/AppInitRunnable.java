/*
 * Runs startup work on a thread of its own. It prepares a Looper, schedules a signature check and
 * connects the referrer tracker with the app context, and starts the touch monitor when the remote
 * config allows it. It then registers the network change receiver on the application context and
 * blocks in Looper.loop to keep handling messages.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

import app.components.NetworkChangeReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class AppInitRunnable implements Runnable {

    public static final AppInitRunnable instance;

    static {
        instance = new AppInitRunnable();
    }

    @Override
    public final void run() {
        // Looper.prepare must come before the handler-based work below, and throws if the thread
        // already has a looper, so this runnable can run only once per thread.
        Looper.prepare();
        SignatureChecker.instance.scheduleCheck((Context) AppHolder.instance.getContext());
        ReferrerTracker.INSTANCE.connect((Context) AppHolder.instance.getContext());

        RemoteConfig.FeatureSwitches switches = AppHolder.instance.getConfig()
                .getFeatureSwitches();
        // A null switches object raises a NullPointerException, so nothing after this point runs.
        if (switches == null) {
            Intrinsics.throwNpe();
        }

        if (switches.isAnticheatEnabled()) {
            TouchMonitor touchMonitor = TouchMonitor.Companion.getInstance();
            if (touchMonitor == null) {
                Intrinsics.throwNpe();
            }
            touchMonitor.start();
        }

        Context applicationContext = AppHolder.instance.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
        NetworkChangeReceiver.launcher.register(applicationContext);
        // Looper.loop does not return until the looper quits, so any code placed after it would
        // not run.
        Looper.loop();
    }
}
