package app.ads;

/**
 * Records push, notification and ad callbacks as event nodes.
 */
public final class EventTracker3 implements TrackerCallback {
    @Override
    public void onPushClick(String event) {
        Preconditions.checkNotNull(event, StringDecryptor.decryptString(""));
        ActionEvent actionEvent = new ActionEvent();
        actionEvent.setLabel(SessionClock.newId());
        actionEvent.setName(event);
        actionEvent.setActionType(EventType.TypeCode.PUSH_CLICK);
        PageStack.Navigator.push(actionEvent);
    }

    @Override
    public void onNotificationClick(String event, String label, boolean recover) {
        ActionEvent actionEvent = new ActionEvent();
        actionEvent.setLabel(SessionClock.newId());
        actionEvent.setName(event);
        actionEvent.setValue(label);
        actionEvent.setActionType(EventType.TypeCode.NOTIFICATION_CLICK);
        PageStack.Navigator.push(actionEvent);
    }

    @Override
    public void trackAdEvent(EventType.AdEventName adType, String event, String trackId, String advertiserId, String referrer) {
        Preconditions.checkNotNull(adType, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(event, StringDecryptor.decryptString(""));
        AdEventRecord adEventRecord = new AdEventRecord();
        if (advertiserId == null) {
            advertiserId = SessionClock.newIdFor(StringDecryptor.decryptString(""));
        }
        adEventRecord.setLabel(advertiserId);
        adEventRecord.setName(event);
        adEventRecord.setAdType(adType);
        adEventRecord.setAdId(trackId);
        adEventRecord.setReferrer(referrer);
        PageStack.Navigator.push(adEventRecord);
    }
}
