package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The billing kit's purchase events; each carries the origin of the purchase flow last started.
 */
public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();
    private String origin = "";

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void setOrigin(String origin) {
        this.origin = origin == null ? "" : origin;
    }

    public void logEvent(String name, Map<String, String> params) {
        logEvent(name, params, true);
    }

    /** withOrigin false logs the params as given. */
    public void logEvent(String name, Map<String, String> params, boolean withOrigin) {
        Map<String, String> values = new HashMap<>(params);
        if (withOrigin && !values.containsKey("origin")) {
            values.put("origin", origin);
        }
        Logger9.d("BillingEvent", name + " " + values);
    }
}
