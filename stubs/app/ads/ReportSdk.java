// Stand-in for the event-report SDK: while active, it hands each event to the app's event pipeline (Reporter, EventCore).
package app.ads;

import java.util.Map;

public final class ReportSdk {
    private static SessionTracker session;
    private static volatile boolean active;

    private ReportSdk() {
    }

    public static void init(SessionTracker tracker) {
        session = tracker;
    }

    public static void setActive(boolean on) {
        active = on;
    }

    public static void report(String appKey, String event, Map<String, ? extends Object> params) {
        if (active) {
            Reporter.report(appKey, event, params);
        }
    }
}
