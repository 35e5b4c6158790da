package app.ads;

import android.app.Application;

import java.util.Map;

/**
 * The SDK's analytics entry: the Application it was set up with (null until then), the device id its events carry,
 * and trackEvent, which hands the SDK's events to the app's event log.
 */
public final class AnalyticsManager {
    public static Application application;
    public static String deviceId;
    /** Exposure time measured elsewhere for a show, by the show's end time; none is recorded yet (null). */
    public static java.util.concurrent.ConcurrentHashMap<Long, Long> sessionDurations;

    private static final AnalyticsManager instance = new AnalyticsManager();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return instance;
    }

    /** The reporter the SDK's app identity and events go through; set by init. */
    private EventReporter2 reporter;

    /** Sets the SDK up with the Application, the device id its events carry (null: none) and its reporter. */
    public void init(Application app, String device, EventReporter2 reporter) {
        application = app;
        deviceId = device;
        this.reporter = new PackageInfoSource(reporter);
    }

    public EventReporter2 getReporter() {
        return reporter;
    }

    /** Whether one of the app's activities is resumed now. */
    public boolean hasCurrentActivity() {
        AppStateMonitor.StateSnapshot snapshot = AppStateMonitor.Companion.getInstance().getSnapshot();
        return snapshot != null && snapshot.getResumedActivity() != null;
    }

    public void trackEvent(String name, Map<String, ? extends Object> params) {
        AppAnalytics.INSTANCE.trackEvent(name, params);
    }
}
