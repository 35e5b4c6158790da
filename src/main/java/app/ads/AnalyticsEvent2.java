/*
 * Immutable ad event record that turns itself into an ordered string map. The constructor rejects
 * a null category, source or pageName, and every other field may be null. toMap reads
 * SessionConfig on each call and adds its pending target, so two calls can differ even though the
 * fields never change. equals, hashCode and toString all cover the same eleven fields.
 */
package app.ads;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent2 {
    /**
     * Optional; toMap writes its getType() result, or null when it is absent.
     */
    private final EventType.AdEventName action;
    private final EventType category;
    private final String eventName;
    private final String extra;
    private final String extraData;
    private final String label;
    private final long startTime;
    private final long endTime;

    private final Screen source;
    private final String screen;
    private final String pageName;

    public AnalyticsEvent2(String eventName, EventType category, EventType.AdEventName action, Screen source, String label, String screen, long startTime, long endTime, String pageName, String extra, String extraData) {
        // These checks run before any field is set. On the masked constructor, the category
        // checked is the one after substitution.
        Intrinsics.checkNotNull(category, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(source, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(pageName, StringDecryptor.decryptString(""));
        this.eventName = eventName;
        this.category = category;
        this.action = action;
        this.source = source;
        this.label = label;
        this.screen = screen;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageName = pageName;
        this.extra = extra;
        this.extraData = extraData;
    }

    // Bit 2 of the mask selects the default category.
    public AnalyticsEvent2(String eventName, EventType category, EventType.AdEventName action, Screen source, String label, String screen, long startTime, long endTime, String pageName, String extra, String extraData, int mask, DefaultConstructorMarker marker) {
        // Only the 2 bit is tested. Mask 2 or 3 swaps in EventType.AD even for a null category,
        // mask 0 or 1 keeps the argument, and the marker is ignored.
        this(eventName, (mask & 2) != 0 ? EventType.AD : category, action, source, label, screen, startTime, endTime, pageName, extra, extraData);
    }

    /**
     * Returns a fresh insertion-ordered LinkedHashMap. Label is left out, the session's pending
     * target follows source, and endTime comes after pageName. A null SessionConfig throws instead
     * of yielding a partial map.
     */
    public final Map<String, String> toMap() {
        SessionConfig sessionConfig = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(sessionConfig, StringDecryptor.decryptString(""));
        // A value is null when its field is null or action is absent. Times go through
        // String.valueOf, so 0 becomes "0".
        return MapsKt.linkedMapOf(TuplesKt.to(StringDecryptor.decryptString(""), this.eventName), TuplesKt.to(StringDecryptor.decryptString(""), this.category.name()), TuplesKt.to(StringDecryptor.decryptString(""), this.action != null ? this.action.getType() : null), TuplesKt.to(StringDecryptor.decryptString(""), this.source.name()), TuplesKt.to(StringDecryptor.decryptString(""), sessionConfig.getPendingTarget()), TuplesKt.to(StringDecryptor.decryptString(""), this.screen), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.startTime)), TuplesKt.to(StringDecryptor.decryptString(""), this.pageName), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.endTime)), TuplesKt.to(StringDecryptor.decryptString(""), this.extra), TuplesKt.to(StringDecryptor.decryptString(""), this.extraData));
    }

    @Override
    public boolean equals(Object o) {
        // Identity gives true at once. Otherwise only an AnalyticsEvent2 whose eleven fields all
        // match counts as equal, and Intrinsics.areEqual treats two nulls as equal.
        if (this != o) {
            if (o instanceof AnalyticsEvent2) {
                AnalyticsEvent2 other = (AnalyticsEvent2) o;
                if (!Intrinsics.areEqual((Object) this.eventName, (Object) other.eventName) || !Intrinsics.areEqual(this.category, other.category) || !Intrinsics.areEqual(this.action, other.action) || !Intrinsics.areEqual(this.source, other.source) || !Intrinsics.areEqual((Object) this.label, (Object) other.label) || !Intrinsics.areEqual((Object) this.screen, (Object) other.screen) || this.startTime != other.startTime || this.endTime != other.endTime || !Intrinsics.areEqual((Object) this.pageName, (Object) other.pageName) || !Intrinsics.areEqual((Object) this.extra, (Object) other.extra) || !Intrinsics.areEqual((Object) this.extraData, (Object) other.extraData)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int categoryHash;
        int actionHash;
        int sourceHash;
        int extraDataHash;
        // A 31-multiplier chain over the fields that equals compares, in constructor order, so
        // equal events hash alike. A null field adds 0; for example, a null eventName starts the
        // chain at 0.
        int afterEventName = (this.eventName != null ? this.eventName.hashCode() : 0) * 31;
        if (this.category != null) {
            categoryHash = this.category.hashCode();
        } else {
            categoryHash = 0;
        }
        int afterCategory = (afterEventName + categoryHash) * 31;
        if (this.action != null) {
            actionHash = this.action.hashCode();
        } else {
            actionHash = 0;
        }
        int afterAction = (afterCategory + actionHash) * 31;
        if (this.source != null) {
            sourceHash = this.source.hashCode();
        } else {
            sourceHash = 0;
        }
        int afterScreen = (((((afterAction + sourceHash) * 31) + (this.label != null ? this.label.hashCode() : 0)) * 31) + (this.screen != null ? this.screen.hashCode() : 0)) * 31;
        long start = this.startTime;
        long end = this.endTime;
        // Longs fold their two halves with XOR, as Long.hashCode does: startTime 1L << 32 gives
        // (int)((1L << 32) ^ 1) = 1. Overflow in the chain just wraps.
        int afterExtra = (((((((afterScreen + ((int) (start ^ (start >>> 32)))) * 31) + ((int) (end ^ (end >>> 32)))) * 31) + (this.pageName != null ? this.pageName.hashCode() : 0)) * 31) + (this.extra != null ? this.extra.hashCode() : 0)) * 31;
        if (this.extraData != null) {
            extraDataHash = this.extraData.hashCode();
        } else {
            extraDataHash = 0;
        }
        return afterExtra + extraDataHash;
    }

    @Override
    public String toString() {
        // Joins all eleven fields between fixed StringDecryptor pieces. Null fields print as
        // "null", and label appears here even though toMap drops it.
        return StringDecryptor.decryptString("") + this.eventName + StringDecryptor.decryptString("") + this.category + StringDecryptor.decryptString("") + this.action + StringDecryptor.decryptString("") + this.source + StringDecryptor.decryptString("") + this.label + StringDecryptor.decryptString("") + this.screen + StringDecryptor.decryptString("") + this.startTime + StringDecryptor.decryptString("") + this.endTime + StringDecryptor.decryptString("") + this.pageName + StringDecryptor.decryptString("") + this.extra + StringDecryptor.decryptString("") + this.extraData + StringDecryptor.decryptString("");
    }
}
