/*
 * Watches connectivity broadcasts and may ask the tracking reporter to flush when the network type
 * changes after tracking is initialized.
 */
package app.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.ads.NetworkUtils;
import app.ads.PrefStore;
import app.ads.StringDecoder;
import app.ads.Tracking;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String prefKey = StringDecoder.decryptString("WwpCQFFUTA==");
    /**
     * Static, so every registered instance shares it. The value -1 makes the first broadcast count
     * as a change unless the type itself is -1.
     */
    private static int lastState = -1;
    /** Registers the receiver for connectivity changes (the app's start-up task does, AppInitRunnable). */
    public static final Launcher launcher = new Launcher();

    public static final class Launcher {
        public void register(Context context) {
            // Each call registers a fresh instance. Because lastState is static, a second
            // registration sees the type already recorded and returns early.
            context.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning before lastState is updated means a change seen before initialization is still
        // treated as new later.
        if (!Tracking.isInitialized()) {
            return;
        }
        int netType = NetworkUtils.getNetworkType();
        if (netType == lastState) {
            return;
        }
        lastState = netType;
        // Only network types 1 and 4 trigger a flush, and only while the stored value is zero
        boolean shouldFlush = false;
        switch (netType) {
            case 1:
                shouldFlush = PrefStore.getInstance().getLongAlt(prefKey) == 0;
                break;
            case 4:
                shouldFlush = PrefStore.getInstance().getLongAlt(prefKey) == 0;
                break;
        }
        if (shouldFlush) {
            Tracking.getReporter().flush();
        }
    }
}
