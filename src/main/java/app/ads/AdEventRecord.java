package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdEventRecord extends EventNode {

    private String referrer;
    private EventType.AdEventName adType;
    private String adId;

    public AdEventRecord() {
        setType(EventType.AD);
        SessionListener listener = SessionConfig.getListener();
        Intrinsics.checkNotNullExpressionValue(listener, EncodedStrings.decryptString(""));
        setAdId(listener.getDeviceId());
    }

    public final EventType.AdEventName getAdType() {
        return this.adType;
    }

    public final void setAdType(EventType.AdEventName adEventName) {
        this.adType = adEventName;
    }

    public final void setAdId(String passId) {
        this.adId = passId;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final String getReferrer() {
        return this.referrer;
    }

    public final void setReferrer(String referrer) {
        this.referrer = referrer;
    }

}
