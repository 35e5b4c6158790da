package app.ads;

import android.os.Looper;

/** AppActivityTracker's lifecycle callbacks must come on the main thread. */
public final class LifecycleChecks {
    private LifecycleChecks() {
    }

    public static void checkCallbackThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Activity lifecycle callbacks must run on the main thread");
        }
    }
}
