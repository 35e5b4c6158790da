/*
 * Implements TrackerCallback by turning each push, notification or ad callback into an event node,
 * filling its fields, and pushing it onto PageStack.navigator. Each node is fully populated before
 * the push, so whatever consumes the stack sees complete nodes.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records push, notification and ad callbacks as event nodes.
 */
public final class EventTracker3 implements TrackerCallback {
    @Override
    public void sendReport(String event) {
        Intrinsics.checkNotNull(event, StringDecryptor.decryptString(""));
        ActionEvent actionEvent = new ActionEvent();
        // Every report gets a fresh label from SessionClock.newId, so repeated reports of the same
        // event stay distinct nodes.
        actionEvent.setLabel(SessionClock.newId());
        actionEvent.setName(event);
        actionEvent.setType(EventType.TypeCode.PUSH_CLICK);
        PageStack.navigator.push(actionEvent);
    }

    @Override
    public void sendReportFor(String event, String label, boolean recover) {
        ActionEvent actionEvent = new ActionEvent();
        actionEvent.setLabel(SessionClock.newId());
        actionEvent.setName(event);
        // The label parameter is stored as the node's value, not its label; the node's label is a
        // new id.
        actionEvent.setValue(label);
        actionEvent.setType(EventType.TypeCode.NOTIFICATION_CLICK);
        PageStack.navigator.push(actionEvent);
    }

    @Override
    public void logCustomEvent(EventType.AdEventName adType, String event, String trackId, String advertiserId, String referrer) {
        Intrinsics.checkNotNull(adType, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(event, StringDecryptor.decryptString(""));
        AdEventRecord adEventRecord = new AdEventRecord();
        // A missing advertiserId is replaced by an id from SessionClock.newIdFor, so the record's
        // label is never null. A supplied advertiserId becomes the label, and trackId is kept as
        // the ad id.
        if (advertiserId == null) {
            advertiserId = SessionClock.newIdFor(StringDecryptor.decryptString(""));
        }
        adEventRecord.setLabel(advertiserId);
        adEventRecord.setName(event);
        adEventRecord.setAdType(adType);
        adEventRecord.setAdId(trackId);
        adEventRecord.setReferrer(referrer);
        PageStack.navigator.push(adEventRecord);
    }
}
