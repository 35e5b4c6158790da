package app.ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity AppActivityTracker last saw resumed, until it pauses. */
public final class ActivityRecorder {
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private ActivityRecorder() {
    }

    public static synchronized void recordResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    public static synchronized void recordPause(Activity activity) {
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }
}
