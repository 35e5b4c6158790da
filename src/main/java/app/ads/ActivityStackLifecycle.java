package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityStackLifecycle implements Application.ActivityLifecycleCallbacks {
    ActivityStackLifecycle() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Preconditions.checkNotNull(activity, StringDecoder.decode(""));
        ActivityStack.instance.setCreatedActivity(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Preconditions.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Preconditions.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Preconditions.checkNotNull(activity, StringDecoder.decode(""));
        ActivityStack.instance.setResumedActivity(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Preconditions.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Preconditions.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Preconditions.checkNotNull(activity, StringDecoder.decode(""));
    }
}
