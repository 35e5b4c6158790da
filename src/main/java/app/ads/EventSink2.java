package app.ads;

import java.util.List;
import java.util.Map;

/**
 * Where the app's monitors (AppMonitor, StallMonitor) send their reports: logEvent sends one report, getEvents names
 * the app's own package prefixes (frames under them count as in-app). TrackingReporter sends to the event tracker,
 * EmptyReporter drops everything.
 */
public interface EventSink2 {
    List<String> getEvents();

    void logEvent(String name, Map<?, ?> params);
}
