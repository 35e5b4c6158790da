/*
 * Keeps ActivityStack's weak references to the most recently created and most recently resumed
 * activity, which getCurrentContext uses. ActivityStack.init registers it on the Application, so
 * only activities created or resumed after init are recorded; the other callbacks only check their
 * argument.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityStackLifecycle implements Application.ActivityLifecycleCallbacks {
    ActivityStackLifecycle() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        // A weak reference lets the activity be collected even though this static slot still names
        // it.
        ActivityStack.instance.setCreatedActivity(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Nothing is cleared here; a destroyed activity stays reachable through the references
        // until garbage collection clears them.
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        ActivityStack.instance.setResumedActivity(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
    }
}
