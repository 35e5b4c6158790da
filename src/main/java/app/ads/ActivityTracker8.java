/*
 * Fans Android activity lifecycle events out to registered listeners and keeps a key for the most
 * recently resumed activity. init creates one instance, which registers itself with the
 * Application. After that the platform drives the onActivity* callbacks, and each forwards the
 * activity to every listener in insertion order. The key is set on resume and cleared on destroy
 * only when the destroyed activity is that same one. Save-instance-state is ignored, and listeners
 * get no destroy hook.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class ActivityTracker8 implements Application.ActivityLifecycleCallbacks {

    /**
     * Stays null until init runs, so getInstance returns null before then.
     */
    private static ActivityTracker8 instance;
    private final LinkedList<ActivityListener> listeners;
    private String currentActivity;

    public static ActivityTracker8 getInstance() {
        return instance;
    }

    /**
     * A null application yields a tracker that gets no lifecycle callbacks, though listeners can
     * still be added to it.
     */
    private ActivityTracker8(Application application) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application.registerActivityLifecycleCallbacks(this);
        }
        listeners = new LinkedList<>();
    }

    public interface ActivityListener {
        void onCreated(Activity activity);
        void onResumed(Activity activity);
        void onPaused(Activity activity);
        void onStopped(Activity activity);
        void onStarted(Activity activity);
    }

    /**
     * Only the first call creates the instance; later calls, even with a different Application,
     * change nothing.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new ActivityTracker8(application);
        }
    }

    public void addListener(ActivityListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String key = getActivityKey(activity);
        if (!key.equals(currentActivity)) {
            currentActivity = key;
        }
        for (ActivityListener listener : listeners) {
            listener.onResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onPaused(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityListener listener : listeners) {
            listener.onCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onStopped(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String key = getActivityKey(activity);
        // Clears only when the destroyed activity is the one last resumed, so destroying a
        // background activity leaves the key intact.
        if (key.equals(currentActivity)) {
            currentActivity = null;
        }
    }

    /**
     * Class name plus hashCode keeps two instances of one activity class apart, e.g. class
     * a.MainActivity with hash 1234 gives "a.MainActivity1234".
     */
    private String getActivityKey(Activity activity) {
        return activity.getClass().getName() + activity.hashCode();
    }
}
