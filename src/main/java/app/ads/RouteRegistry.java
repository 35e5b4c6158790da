package app.ads;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The deep-link routes the app registers (DeepLinkRouter.registerRoutes): a link's path name to its activity. */
public final class RouteRegistry {
    private final Map<String, Class<? extends Activity>> routes = new LinkedHashMap<>();

    public synchronized void registerActivities(List<ActivityEntry> entries) {
        for (ActivityEntry entry : entries) {
            routes.put(entry.getRoute(), entry.getActivityClass());
        }
    }

    /** The activity registered for the route, or null. */
    public synchronized Class<? extends Activity> find(String route) {
        return routes.get(route);
    }
}
