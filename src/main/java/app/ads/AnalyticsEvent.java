/*
 * Holds one click-style analytics event as an immutable value, with equality over all eleven
 * fields. The main constructor rejects a null category, action, screen or sessionId through
 * Intrinsics checks. The masked constructor fills in the default category and action. toMap
 * flattens the event into an insertion-ordered string map whose keys come from StringDecryptor.
 * Its fifth entry is read from the SessionConfig singleton at call time, so two equal events can
 * map differently if the pending target changes between calls.
 */
package app.ads;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    private final String label;
    private final EventType category;
    private final EventType.TypeCode action;
    private final Screen screen;
    /**
     * Stored, compared and printed, but toMap does not read it; the map's matching slot takes
     * SessionConfig's pending target instead.
     */
    private final String specialEvent;
    private final String eventValue;
    private final long startTime;
    private final long endTime;
    private final String sessionId;
    private final String pageName;
    private final String eventLabel;

    public AnalyticsEvent(String label, EventType category, EventType.TypeCode action, Screen screen, String specialEvent, String eventValue, long startTime, long endTime, String sessionId, String pageName, String eventLabel) {
        // Each check throws at construction, so a built event always has non-null category,
        // action, screen and sessionId; label and the other strings may be null.
        Intrinsics.checkNotNull(category, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(action, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(screen, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(sessionId, StringDecryptor.decryptString(""));
        this.label = label;
        this.category = category;
        this.action = action;
        this.screen = screen;
        this.specialEvent = specialEvent;
        this.eventValue = eventValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sessionId = sessionId;
        this.pageName = pageName;
        this.eventLabel = eventLabel;
    }

    /**
     * Default-argument constructor: bit 2 of i puts EventType.EVENT in place of eventType, and bit
     * 4 puts TypeCode.CLICK in place of typeCode; other bits and the marker are ignored. For
     * example, buildClick passes i = 6, so both defaults apply even though it hands in nulls.
     */
    public AnalyticsEvent(String str, EventType eventType, EventType.TypeCode typeCode, Screen connectionType, String str2, String str3, long j, long j2, String str4, String str5, String str6, int i, DefaultConstructorMarker constructorMarker) {
        this(str, (i & 2) != 0 ? EventType.EVENT : eventType, (i & 4) != 0 ? EventType.TypeCode.CLICK : typeCode, connectionType, str2, str3, j, j2, str4, str5, str6);
    }

    public final Map<String, String> toMap() {
        SessionConfig sdkCore = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(sdkCore, StringDecryptor.decryptString(""));
        // linkedMapOf keeps entries in this order. Times become decimal strings, and null fields
        // stay as null values rather than being dropped. The checkNotNullExpressionValue call
        // throws if SessionConfig has no instance.
        return MapsKt.linkedMapOf(TuplesKt.to(StringDecryptor.decryptString(""), this.label), TuplesKt.to(StringDecryptor.decryptString(""), this.category.name()), TuplesKt.to(StringDecryptor.decryptString(""), this.action.getType()), TuplesKt.to(StringDecryptor.decryptString(""), this.screen.name()), TuplesKt.to(StringDecryptor.decryptString(""), sdkCore.getPendingTarget()), TuplesKt.to(StringDecryptor.decryptString(""), this.eventValue), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.startTime)), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.endTime)), TuplesKt.to(StringDecryptor.decryptString(""), this.sessionId), TuplesKt.to(StringDecryptor.decryptString(""), this.pageName), TuplesKt.to(StringDecryptor.decryptString(""), this.eventLabel));
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnalyticsEvent) {
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) other;
                // areEqual treats two nulls as equal, so events differing only in which nullable
                // strings are absent still compare field by field; the longs use plain ==.
                if (Intrinsics.areEqual((Object) this.label, (Object) analyticsEvent.label) && Intrinsics.areEqual(this.category, analyticsEvent.category) && Intrinsics.areEqual(this.action, analyticsEvent.action) && Intrinsics.areEqual(this.screen, analyticsEvent.screen) && Intrinsics.areEqual((Object) this.specialEvent, (Object) analyticsEvent.specialEvent) && Intrinsics.areEqual((Object) this.eventValue, (Object) analyticsEvent.eventValue)
                        && this.startTime == analyticsEvent.startTime
                        && this.endTime == analyticsEvent.endTime
                        && Intrinsics.areEqual((Object) this.sessionId, (Object) analyticsEvent.sessionId) && Intrinsics.areEqual((Object) this.pageName, (Object) analyticsEvent.pageName) && Intrinsics.areEqual((Object) this.eventLabel, (Object) analyticsEvent.eventLabel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.label;
        int i = 0;
        // Builds the usual 31-based polynomial over the fields in declaration order, with a null
        // field contributing 0. This keeps it consistent with equals, which compares the same
        // fields.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        EventType eventType = this.category;
        int hashCode2 = (hashCode + (eventType != null ? eventType.hashCode() : 0)) * 31;
        EventType.TypeCode typeCode = this.action;
        int hashCode3 = (hashCode2 + (typeCode != null ? typeCode.hashCode() : 0)) * 31;
        Screen connectionType = this.screen;
        int hashCode4 = (hashCode3 + (connectionType != null ? connectionType.hashCode() : 0)) * 31;
        String str2 = this.specialEvent;
        int hashCode5 = (hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.eventValue;
        int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.sessionId;
        // Long.hashCode folds the high and low 32 bits, so timestamps differing only in the upper
        // bits still change the hash; startTime, endTime and sessionId are mixed in here in that
        // order.
        int hashCode7 = (((hashCode6 + Long.valueOf(this.startTime).hashCode()) * 31 + Long.valueOf(this.endTime).hashCode()) * 31 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.pageName;
        int hashCode8 = (hashCode7 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.eventLabel;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode8 + i;
    }

    @Override
    public String toString() {
        // Interleaves the separator strings with every field in declaration order; null fields
        // appear as the text "null" through string concatenation.
        return StringDecryptor.decryptString("") + this.label + StringDecryptor.decryptString("") + this.category + StringDecryptor.decryptString("") + this.action + StringDecryptor.decryptString("") + this.screen + StringDecryptor.decryptString("") + this.specialEvent + StringDecryptor.decryptString("") + this.eventValue + StringDecryptor.decryptString("") + this.startTime + StringDecryptor.decryptString("") + this.endTime + StringDecryptor.decryptString("") + this.sessionId + StringDecryptor.decryptString("") + this.pageName + StringDecryptor.decryptString("") + this.eventLabel + StringDecryptor.decryptString("");
    }
}
