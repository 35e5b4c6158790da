package app.ads;

/** Push, notification and ad callbacks the session tracker turns into event nodes (EventTracker3). */
public interface TrackerCallback {
    void onPushClick(String event);

    void onNotificationClick(String event, String label, boolean recover);

    void trackAdEvent(EventType.AdEventName adType, String event, String trackId, String advertiserId, String referrer);
}
