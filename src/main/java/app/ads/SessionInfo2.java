/*
 * Describes one session event, whose kind is always SESSION, and converts it to a string map. A
 * start time shared across the process is -1 until it is set through the Companion.
 * Companion.create stamps an event with one reading of the current time, used for both timestamp
 * and last update. It computes duration as that time minus the shared start time and takes the
 * other values from SessionConfig and SessionClock. equals and hashCode cover every field except
 * kind.
 */
package app.ads;

import kotlin.Pair;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo2 {
    public static final Companion Companion = new Companion();
    /**
     * -1 means no start time has been recorded; the field is static, so all instances share it.
     */
    private static long sStartTime;
    
    static {
        SessionInfo2.sStartTime = -1L;
    }
    
    private final EventType kind;
    private String sessionId;
    private String stateName;
    private String appVersion;
    private long deviceId;
    private long timestamp;
    private long sessionStartTime;
    private long lastUpdateTime;
    private long duration;
    
    public SessionInfo2(final String sessionId, final String stateName, final String appVersion, final long deviceId, final long timestamp, final long sessionStartTime, final long lastUpdateTime, final long duration) {
        super();
        // A null sessionId or stateName makes Intrinsics.checkNotNull throw; appVersion may be
        // null.
        Intrinsics.checkNotNull(sessionId, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(stateName, StringDecryptor.decryptString(""));
        this.kind = EventType.SESSION;
        this.sessionId = sessionId;
        this.stateName = stateName;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.timestamp = timestamp;
        this.sessionStartTime = sessionStartTime;
        this.lastUpdateTime = lastUpdateTime;
        this.duration = duration;
    }
    
    public static final void setSessionStartTime(final long sStartTime) {
        SessionInfo2.sStartTime = sStartTime;
    }
    
    public static final long getSessionStartTime() {
        return SessionInfo2.sStartTime;
    }
    
    public final Map<String, String> toMap() {
        // Built as an insertion-ordered map. The third value is read from SessionConfig at call
        // time rather than from the stored appVersion, so the two can differ if the config has
        // changed. Numbers become decimal strings.
        return MapsKt.linkedMapOf(new Pair[]{TuplesKt.to(StringDecryptor.decryptString(""), this.sessionId), TuplesKt.to(StringDecryptor.decryptString(""), this.stateName), TuplesKt.to(StringDecryptor.decryptString(""), SessionConfig.get().getPendingTarget()), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.deviceId)), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.timestamp)), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.sessionStartTime)), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.lastUpdateTime)), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.duration))});
    }
    
    @Override
    public boolean equals(final Object o) {
        Label_0105: {
            if (this != o) {
                if (!(o instanceof SessionInfo2)) {
                    break Label_0105;
                }
                final SessionInfo2 sessionInfo2 = (SessionInfo2)o;
                // The same reference returns true at once. Strings are compared with null-safe
                // Intrinsics.areEqual and longs with ==; any mismatch breaks out of the labelled
                // block and returns false.
                if (!Intrinsics.areEqual((Object)this.sessionId, (Object)sessionInfo2.sessionId) || !Intrinsics.areEqual((Object)this.stateName, (Object)sessionInfo2.stateName) || !Intrinsics.areEqual((Object)this.appVersion, (Object)sessionInfo2.appVersion) || this.deviceId != sessionInfo2.deviceId) {
                    break Label_0105;
                }
                if (this.timestamp != sessionInfo2.timestamp) {
                    break Label_0105;
                }
                if (this.sessionStartTime != sessionInfo2.sessionStartTime) {
                    break Label_0105;
                }
                if (this.lastUpdateTime != sessionInfo2.lastUpdateTime) {
                    break Label_0105;
                }
                if (this.duration != sessionInfo2.duration) {
                    break Label_0105;
                }
            }
            return true;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // A null string field contributes 0 to the hash.
        int hashCode = 0;
        int hashCode2;
        if (this.sessionId != null) {
            hashCode2 = this.sessionId.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        int hashCode3;
        if (this.stateName != null) {
            hashCode3 = this.stateName.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        if (this.appVersion != null) {
            hashCode = this.appVersion.hashCode();
        }
        // Fields combine in declaration order with multiplier 31. Each long is folded to an int by
        // XORing its high 32 bits into its low bits; for example, 2^32 + 1 folds to 0.
        return ((((31 * (31 * (hashCode2 * 31 + hashCode3) + hashCode) + (int) (this.deviceId ^ this.deviceId >>> 32)) * 31 + (int) (this.timestamp ^ this.timestamp >>> 32)) * 31 + (int) (this.sessionStartTime ^ this.sessionStartTime >>> 32)) * 31 + (int) (this.lastUpdateTime ^ this.lastUpdateTime >>> 32)) * 31 + (int) (this.duration ^ this.duration >>> 32);
    }
    
    @Override
    public String toString() {
        // Lists every field except kind in declaration order, between label strings from
        // StringDecryptor.
        return new StringBuilder().append(StringDecryptor.decryptString("")).append(this.sessionId).append(StringDecryptor.decryptString("")).append(this.stateName).append(StringDecryptor.decryptString("")).append(this.appVersion).append(StringDecryptor.decryptString("")).append(this.deviceId).append(StringDecryptor.decryptString("")).append(this.timestamp).append(StringDecryptor.decryptString("")).append(this.sessionStartTime).append(StringDecryptor.decryptString("")).append(this.lastUpdateTime).append(StringDecryptor.decryptString("")).append(this.duration).append(StringDecryptor.decryptString("")).toString();
    }
    
    public static final class Companion
    {
        private Companion() {}
        
        /**
         * Thin accessors over the shared static start time.
         */
        public final long getStartTime() {
            return SessionInfo2.getSessionStartTime();
        }
        
        public final void setStartTime(final long n) {
            SessionInfo2.setSessionStartTime(n);
        }
        
        public final SessionInfo2 create(final String s) {
            Intrinsics.checkNotNull(s, StringDecryptor.decryptString(""));
            final long currentTimeMillis = System.currentTimeMillis();
            // One currentTimeMillis reading serves as both timestamp and last update. With now
            // 1000 and start 400, duration is 600. If the start time was never set it is -1, so
            // duration becomes now plus 1.
            return new SessionInfo2(s, SessionConfig.get().getLaunchType().name(), SessionConfig.get().getPendingTarget(), SessionClock.current(), currentTimeMillis, this.getStartTime(), currentTimeMillis, currentTimeMillis - this.getStartTime());
        }
    }
}
