/*
 * Immutable value record for one analytics event that renders itself as an ordered string map for
 * dispatch. The full constructor rejects a null category or userId. The masked constructor swaps
 * in EVENT for the category when bit 2 is set, then delegates. toMap emits nine entries in a fixed
 * order. It adds the pending target read from the SessionConfig singleton at call time and leaves
 * pageName out. equals and hashCode compare all nine fields, pageName included.
 */
package app.ads;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class EventRecord2 {
    private final String eventId;
    private final EventType category;
    private final EventType.TypeCode eventType;
    private final String pageName;
    private final String sessionKey;
    private final String userId;
    private final long startTime;
    private final String source;
    private final long durationMs;


    public EventRecord2(String eventId, EventType category, EventType.TypeCode eventType, String pageName, String sessionKey, String
            userId, long startTime, String source, long durationMs) {
        Intrinsics.checkNotNullParameter(category, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(userId, Decryptor.decryptString(""));
        this.eventId = eventId;
        this.category = category;
        this.eventType = eventType;
        this.pageName = pageName;
        this.sessionKey = sessionKey;
        this.userId = userId;
        this.startTime = startTime;
        this.source = source;
        this.durationMs = durationMs;
    }

    /**
     * Entry point for default arguments. Mask bit 2 (value 2) replaces the passed category with
     * EventType.EVENT, so a caller may pass null there; other bits change nothing. Mask 3 replaces
     * the category, mask 1 keeps it.
     */
    public EventRecord2(String eventId, EventType category, EventType.TypeCode eventType, String pageName, String sessionKey, String
            userId, long startTime, String source, long durationMs, int mask, DefaultConstructorMarker marker) {
        this(eventId, (mask & 2) != 0 ? EventType.EVENT : category, eventType, pageName, sessionKey, userId, startTime, source, durationMs);
    }

    /**
     * The map is rebuilt on every call, so the pending target reflects SessionConfig at that
     * moment, not when the record was made.
     */
    public final Map<String, String> toMap() {
        Pair[] pairs = new Pair[9];
        pairs[0] = TuplesKt.to(Decryptor.decryptString(""), this.eventId);
        pairs[1] = TuplesKt.to(Decryptor.decryptString(""), this.category.name());
        String typeKey = Decryptor.decryptString("");
        EventType.TypeCode type = this.eventType;
        // A null event type gives a null value under the type key rather than a missing key.
        pairs[2] = TuplesKt.to(typeKey, type != null ? type.getType() : null);
        String targetKey = Decryptor.decryptString("");
        SessionConfig sdk = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(sdk, Decryptor.decryptString(""));
        pairs[3] = TuplesKt.to(targetKey, sdk.getPendingTarget());
        pairs[4] = TuplesKt.to(Decryptor.decryptString(""), String.valueOf(this.startTime));
        pairs[5] = TuplesKt.to(Decryptor.decryptString(""), this.sessionKey);
        pairs[6] = TuplesKt.to(Decryptor.decryptString(""), this.userId);
        pairs[7] = TuplesKt.to(Decryptor.decryptString(""), String.valueOf(this.durationMs));
        pairs[8] = TuplesKt.to(Decryptor.decryptString(""), this.source);
        // linkedMapOf keeps insertion order, so consumers see the keys in the order of the pairs
        // array.
        return MapsKt.linkedMapOf(pairs);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EventRecord2) {
                EventRecord2 other = (EventRecord2) o;
                if (Intrinsics.areEqual(eventId, other.eventId) && Intrinsics.areEqual(category, other.category)
                        && Intrinsics.areEqual(eventType, other.eventType) && Intrinsics.areEqual(pageName, other.pageName)
                        && Intrinsics.areEqual(sessionKey, other.sessionKey) && Intrinsics.areEqual(userId, other.userId)
                        && startTime == other.startTime && Intrinsics.areEqual(source, other.source)
                        && durationMs == other.durationMs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares using the usual multiplier of 31, so equal
        // records hash alike; null fields count as 0.
        int result = (eventId != null ? eventId.hashCode() : 0) * 31;
        result = (result + (category != null ? category.hashCode() : 0)) * 31;
        result = (result + (eventType != null ? eventType.hashCode() : 0)) * 31;
        result = (result + (pageName != null ? pageName.hashCode() : 0)) * 31;
        result = (result + (sessionKey != null ? sessionKey.hashCode() : 0)) * 31;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        // Each long is reduced to an int by xoring its high and low halves: startTime 4294967301
        // (2^32 + 5) gives 5 xor 1 = 4.
        result = ((result + (int) (startTime ^ startTime >>> 32)) * 31 + (source != null ? source.hashCode() : 0)) * 31;
        return result + (int) (durationMs ^ durationMs >>> 32);
    }

    @Override
    public String toString() {
        return Decryptor.decryptString("") + eventId + Decryptor.decryptString("") + category
                + Decryptor.decryptString("") + eventType + Decryptor.decryptString("") + pageName + Decryptor.decryptString("")
                + sessionKey + Decryptor.decryptString("") + userId + Decryptor.decryptString("") + startTime + Decryptor.decryptString("")
                + source + Decryptor.decryptString("") + durationMs + Decryptor.decryptString("");
    }
}
