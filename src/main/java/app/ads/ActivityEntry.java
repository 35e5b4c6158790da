package app.ads;

import android.app.Activity;

/** One deep-link route: the path name a link names and the activity that opens it. */
public final class ActivityEntry {
    private final String route;
    private final Class<? extends Activity> activityClass;

    public ActivityEntry(String route, Class<? extends Activity> activityClass) {
        this.route = route;
        this.activityClass = activityClass;
    }

    public String getRoute() {
        return route;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }
}
