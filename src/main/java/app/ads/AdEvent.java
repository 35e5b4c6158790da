package app.ads;

import kotlin.Pair;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdEvent {

    private String sessionId;
    private EventType.TypeCode adType;
    private Screen network;
    private String placementId;
    private String adId;
    private long startTime;
    private long endTime;
    private String channel;
    private String deviceId;
    private String osVersion;
    private String country;
    private EventType eventType;

    public AdEvent(String sessionId, EventType.TypeCode adType, Screen network,
                   String placementId, String adId, long startTime, long endTime,
                   String channel, String deviceId, String osVersion, String country) {
        Intrinsics.checkNotNullParameter(network, EncodedStrings.decryptString(""));
        Intrinsics.checkNotNullParameter(channel, EncodedStrings.decryptString(""));
        this.sessionId = sessionId;
        this.adType = adType;
        this.network = network;
        this.placementId = placementId;
        this.adId = adId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.channel = channel;
        this.deviceId = deviceId;
        this.osVersion = osVersion;
        this.country = country;
        this.eventType = EventType.EVENT;
    }

    public final Map<String, String> toMap() {
        Pair[] pairs = new Pair[12];
        pairs[0] = TuplesKt.to(EncodedStrings.decryptString(""), sessionId);
        pairs[1] = TuplesKt.to(EncodedStrings.decryptString(""), eventType.name());
        String typeKey = EncodedStrings.decryptString("");
        EventType.TypeCode t = adType;
        pairs[2] = TuplesKt.to(typeKey, t != null ? t.getType() : null);
        pairs[3] = TuplesKt.to(EncodedStrings.decryptString(""), network.name());
        String platformKey = EncodedStrings.decryptString("");
        SessionConfig core = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(core, EncodedStrings.decryptString(""));
        pairs[4] = TuplesKt.to(platformKey, core.getPendingTarget());
        pairs[5] = TuplesKt.to(EncodedStrings.decryptString(""), adId);
        pairs[6] = TuplesKt.to(EncodedStrings.decryptString(""), String.valueOf(startTime));
        pairs[7] = TuplesKt.to(EncodedStrings.decryptString(""), String.valueOf(endTime));
        pairs[8] = TuplesKt.to(EncodedStrings.decryptString(""), channel);
        pairs[9] = TuplesKt.to(EncodedStrings.decryptString(""), deviceId);
        pairs[10] = TuplesKt.to(EncodedStrings.decryptString(""), osVersion);
        pairs[11] = TuplesKt.to(EncodedStrings.decryptString(""), country);
        return MapsKt.linkedMapOf(pairs);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdEvent) {
                AdEvent adEvent = (AdEvent) obj;
                return Intrinsics.areEqual((Object) this.sessionId, (Object) adEvent.sessionId)
                        && Intrinsics.areEqual(this.adType, adEvent.adType)
                        && Intrinsics.areEqual(this.network, adEvent.network)
                        && Intrinsics.areEqual((Object) this.placementId, (Object) adEvent.placementId)
                        && Intrinsics.areEqual((Object) this.adId, (Object) adEvent.adId)
                        && this.startTime == adEvent.startTime
                        && this.endTime == adEvent.endTime
                        && Intrinsics.areEqual((Object) this.channel, (Object) adEvent.channel)
                        && Intrinsics.areEqual((Object) this.deviceId, (Object) adEvent.deviceId)
                        && Intrinsics.areEqual((Object) this.osVersion, (Object) adEvent.osVersion)
                        && Intrinsics.areEqual((Object) this.country, (Object) adEvent.country);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.sessionId;
        int i = 0;
        int hAshCode = ((str != null ? str.hashCode() : 0) * 31);
        EventType.TypeCode type = this.adType;
        int hAshCode2 = (hAshCode + (type != null ? type.hashCode() : 0)) * 31;
        Screen net = this.network;
        int hAshCode3 = (hAshCode2 + (net != null ? net.hashCode() : 0)) * 31;
        String str2 = this.placementId;
        int hAshCode4 = (hAshCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.adId;
        int hAshCode5 = (hAshCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        int hAshCode6 = hAshCode5 + (int) (this.startTime ^ (this.startTime >>> 32));
        int hAshCode7 = (hAshCode6 * 31) + (int) (this.endTime ^ (this.endTime >>> 32));
        String str4 = this.channel;
        int hAshCode8 = (hAshCode7 * 31) + (str4 != null ? str4.hashCode() : 0);
        String str5 = this.deviceId;
        int hAshCode9 = (hAshCode8 * 31) + (str5 != null ? str5.hashCode() : 0);
        String str6 = this.osVersion;
        int hAshCode10 = (hAshCode9 * 31) + (str6 != null ? str6.hashCode() : 0);
        String str7 = this.country;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hAshCode10 * 31 + i;
    }

    @Override
    public String toString() {
        return EncodedStrings.decryptString("") + this.sessionId + EncodedStrings.decryptString("") + this.adType
                + EncodedStrings.decryptString("") + this.network + EncodedStrings.decryptString("")
                + this.placementId + EncodedStrings.decryptString("") + this.adId
                + EncodedStrings.decryptString("") + this.startTime + EncodedStrings.decryptString("")
                + this.endTime + EncodedStrings.decryptString("") + this.channel
                + EncodedStrings.decryptString("") + this.deviceId + EncodedStrings.decryptString("")
                + this.osVersion + EncodedStrings.decryptString("") + this.country
                + EncodedStrings.decryptString("");
    }

}
