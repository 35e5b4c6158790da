package app.ads;

import android.content.Context;
import android.os.Looper;

import app.components.NetworkChangeReceiver;

public final class AppInitRunnable implements Runnable {

    public static final AppInitRunnable instance;

    static {
        instance = new AppInitRunnable();
    }

    @Override
    public final void run() {
        Looper.prepare();
        SignatureChecker.instance.scheduleCheck((Context) AppHolder.instance.getContext());
        ReferrerTracker.INSTANCE.connect((Context) AppHolder.instance.getContext());

        RemoteConfig.FeatureSwitches switches = AppHolder.instance.getConfig()
                .getFeatureSwitches();
        if (switches == null) {
            Preconditions.fail();
        }

        if (switches.isAnticheatEnabled()) {
            TouchMonitor touchMonitor = TouchMonitor.Companion.getInstance();
            if (touchMonitor == null) {
                Preconditions.fail();
            }
            touchMonitor.start();
        }

        Context applicationContext = AppHolder.instance.getContext().getApplicationContext();
        Preconditions.checkExpressionNotNull(applicationContext, StringDecryptor.decryptString(""));
        NetworkChangeReceiver.launcher.register(applicationContext);
        Looper.loop();
    }
}
