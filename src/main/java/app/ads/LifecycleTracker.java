package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * ScreenTimer's activity callbacks: each activity is timed from resume to stop (with the pages
 * before and after it), and the timer hears when the app comes to the foreground (first activity
 * started) and goes to the background (last activity stopped).
 */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private final TrackingApi timer;
    private final ActivityCallback callback;
    private int startedCount;
    private String currentPage = "";
    private String prevPage = "";
    private String nextPage = "";

    public <T extends TrackingApi & ActivityCallback> LifecycleTracker(T timer) {
        this.timer = timer;
        this.callback = timer;
    }

    public String getPrevPage() {
        return prevPage;
    }

    public String getNextPage() {
        return nextPage;
    }

    private static String pageName(Activity activity) {
        return activity.getClass().getName();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            callback.onActivityStarted(pageName(activity), new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String name = pageName(activity);
        if (!name.equals(currentPage)) {
            prevPage = currentPage;
            currentPage = name;
        }
        nextPage = "";
        timer.trackEvent(name, EventType.activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String name = pageName(activity);
        // the page shown after this one, when another activity took its place
        nextPage = name.equals(currentPage) ? "" : currentPage;
        timer.trackEventDetailed(name, true, EventType.activity, null);
        if (startedCount > 0 && --startedCount == 0) {
            callback.onActivityStopped(name, new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
