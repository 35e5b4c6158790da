package app.ads;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The started activities of the current session (SessionConfig.getStore). */
public final class ActivityStore {
    private final ActivityTracker8 lifecycle;
    private final List<WeakReference<Activity>> started = new ArrayList<>();

    public ActivityStore(ActivityTracker8 lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void onActivityStarted(WeakReference<Activity> ref) {
        started.add(ref);
    }

    public void onActivityStopped(WeakReference<Activity> ref) {
        Activity activity = ref.get();
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity each = started.get(i).get();
            if (each == null || each == activity) {
                started.remove(i);
            }
        }
    }
}
