/*
 * A record of one tracked event, built by Factory.create from the current session state. create
 * takes a fresh id from SessionClock, the launch type and pending target from SessionConfig, the
 * session start, the current wall-clock time and a session id from SessionTimer2. equals, hashCode
 * and toString cover the eight constructor fields but not type, which the constructor always sets
 * to EVENT. toParams flattens the event into an ordered map of nine string entries.
 */
package app.ads;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TrackEvent {
    /**
     * Kotlin companion pattern: the public constructor takes a DefaultConstructorMarker and is
     * given null.
     */
    public static final Factory factory = new Factory(null);
    private String eventId;
    private EventType type;
    private EventType.TypeCode category;
    private String environment;
    private String appVersion;
    private long sessionStart;
    private long timestamp;
    private String sessionId;
    private String extra;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * SessionConfig.get() is read twice. Each read throws a NullPointerException from
         * checkNotNull if no config exists.
         */
        public final TrackEvent create(EventType.TypeCode category, String parameters) {
            String uuid = SessionClock.newEventId();
            SessionConfig mapper = SessionConfig.get();
            Intrinsics.checkNotNull(mapper, StringDecryptor.decryptString(""));
            // environment is the name of the launch type's enum constant.
            String env = mapper.getLaunchType().name();
            SessionConfig mapper1 = SessionConfig.get();
            Intrinsics.checkNotNull(mapper1, StringDecryptor.decryptString(""));
            // The pending target is stored in the appVersion field.
            String ver = mapper1.getPendingTarget();
            long oldest = SessionClock.getSessionStart();
            // timestamp is wall-clock milliseconds since the epoch at creation time.
            long current = System.currentTimeMillis();
            String today = SessionTimer2.instance.getOrCreateSessionId();
            return new TrackEvent(uuid, category, env, ver, oldest, current, today, parameters);
        }

    }

    public TrackEvent(String eventId, EventType.TypeCode category, String environment, String appVersion,
                      long sessionStart, long timestamp, String sessionId, String extra) {
        // environment and sessionId must not be null and throw here if they are; the other fields
        // may be null.
        Intrinsics.checkNotNullParameter(environment, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(sessionId, StringDecryptor.decryptString(""));
        this.eventId = eventId;
        this.category = category;
        this.environment = environment;
        this.appVersion = appVersion;
        this.sessionStart = sessionStart;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.extra = extra;
        // type is set here, not passed in, which is why equals and hashCode leave it out.
        this.type = EventType.EVENT;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references match at once; otherwise every one of the eight fields must match,
        // with nulls compared by Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof TrackEvent) {
                TrackEvent event = (TrackEvent) other;
                if (Intrinsics.areEqual(this.eventId, event.eventId) && Intrinsics.areEqual(this.category, event.category) && Intrinsics.areEqual(this.environment, event.environment) && Intrinsics.areEqual(this.appVersion, event.appVersion) && this.sessionStart == event.sessionStart && this.timestamp == event.timestamp && Intrinsics.areEqual(this.sessionId, event.sessionId) && Intrinsics.areEqual(this.extra, event.extra)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = this.eventId;
        int zero = 0;
        // Hash over the same eight fields as equals with the multiplier 31, where null counts as
        // 0. Each long is folded by XOR-ing its high and low 32 bits.
        int result = (text != null ? text.hashCode() : 0) * 31;
        EventType.TypeCode code = this.category;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        text = this.environment;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.appVersion;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        long start = this.sessionStart;
        long time = this.timestamp;
        text = this.sessionId;
        result = ((result + (int) (start ^ start >>> 32)) * 31 + (int) (time ^ time >>> 32)) * 31 + (text != null ? text.hashCode() : 0);
        text = this.extra;
        return result * 31 + (text != null ? text.hashCode() : zero);
    }

    @Override
    public String toString() {
        return StringDecryptor.decryptString("") + this.eventId + StringDecryptor.decryptString("") + this.category + StringDecryptor.decryptString("")
                + this.environment + StringDecryptor.decryptString("") + this.appVersion + StringDecryptor.decryptString("")
                + this.sessionStart + StringDecryptor.decryptString("") + this.timestamp + StringDecryptor.decryptString("")
                + this.sessionId + StringDecryptor.decryptString("") + this.extra + StringDecryptor.decryptString("");
    }

    public final Map<String, String> toParams() {
        Pair[] pairs = new Pair[9];
        pairs[0] = TuplesKt.to(StringDecryptor.decryptString(""), this.eventId);
        pairs[1] = TuplesKt.to(StringDecryptor.decryptString(""), this.type.name());
        String key = StringDecryptor.decryptString("");
        EventType.TypeCode code = this.category;
        // A null category gives a null value; the key is still present.
        pairs[2] = TuplesKt.to(key, code != null ? code.getType() : null);
        pairs[3] = TuplesKt.to(StringDecryptor.decryptString(""), this.environment);
        key = StringDecryptor.decryptString("");
        SessionConfig core = SessionConfig.get();
        Intrinsics.checkNotNull(core, StringDecryptor.decryptString(""));
        // This entry reads getPendingTarget from SessionConfig at call time, not the stored
        // appVersion, so it reflects the current config and throws if none exists.
        pairs[4] = TuplesKt.to(key, core.getPendingTarget());
        pairs[5] = TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.sessionStart));
        pairs[6] = TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.timestamp));
        pairs[7] = TuplesKt.to(StringDecryptor.decryptString(""), this.sessionId);
        pairs[8] = TuplesKt.to(StringDecryptor.decryptString(""), this.extra);
        // linkedMapOf keeps the nine entries in the order built above.
        return MapsKt.linkedMapOf(pairs);
    }


}
