package app.ads;

/** Push, notification and ad callbacks the session tracker turns into event nodes (EventTracker3). */
public interface TrackerCallback {
    void sendReport(String event);

    void sendReportFor(String event, String label, boolean recover);

    void logCustomEvent(EventType.AdEventName adType, String event, String trackId, String advertiserId, String referrer);
}
