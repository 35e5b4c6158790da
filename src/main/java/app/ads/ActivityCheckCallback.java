/*
 * Runs when ActivationManager2 reports activation, and launches the second TaskLauncher2 task with
 * the shared app info and a new ActivityResultCallback, but only when the key built from traceName
 * matches TrackingScope.activity's name.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCheckCallback implements ActivationManager2.ActivationListener {
    private final String traceName;
    ActivityCheckCallback(String traceName) { this.traceName = traceName; }
    @Override public void onActivated() {
        String msg = TrackingScope.Companion.buildKey(traceName, TrackingScope.activity);
        // When the key built from traceName differs from the scope's name, no task is launched,
        // and AdManager2's clickPending flag is left as trace() set it.
        if (!Intrinsics.areEqual(TrackingScope.activity.name(), msg)) return;
        AppInfo2 info = AdManager2.getAppInfo();
        ResultHandler cb = new ActivityResultCallback();
        TaskLauncher2.launchTask2(info, cb);
    }
}
