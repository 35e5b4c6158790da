/*
 * Contract for activity start and stop notices, each carrying a screen name and a weak reference
 * to the activity.
 */
package app.ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

public interface ActivityCallback {
    void onActivityStarted(String screenName, WeakReference<Activity> activityRef);

    void onActivityStopped(String screenName, WeakReference<Activity> activityRef);
}
