/*
 * Holds a wall-clock creation time, an elapsed-realtime start and a label, all of them mutable.
 * The factory's obtain either reuses a given Timestamp, resetting both times to now and setting
 * the label, or builds a new one with the label. Either way the returned object's times are
 * current.
 */
package app.ads;

import android.os.SystemClock;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Timestamp {
    public static final TimestampFactory Companion = new TimestampFactory((DefaultConstructorMarker) null);
    /**
     * Same object as Companion, under a second name.
     */
    public static final TimestampFactory factory = Companion;
    /**
     * Wall-clock milliseconds, which shift if the device clock is changed. startElapsed counts
     * from boot, so it suits measuring durations.
     */
    private long createdAt = System.currentTimeMillis();
    private String label;
    private long startElapsed = SystemClock.elapsedRealtime();

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final long getStartElapsed() {
        return this.startElapsed;
    }

    public final void setStartElapsed(long startElapsed) {
        this.startElapsed = startElapsed;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public static final class TimestampFactory {
        private TimestampFactory() {
        }

        public TimestampFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final Timestamp obtain(Timestamp existing, String label) {
            Timestamp result = null;
            // The inner conditional yields existing in both cases, so this test amounts to
            // existing != null.
            if ((existing != null ? existing : null) != null) {
                existing.setCreatedAt(System.currentTimeMillis());
                existing.setStartElapsed(SystemClock.elapsedRealtime());
                existing.setLabel(label);
                result = existing;
            } else {
                result = new Timestamp();
                result.setLabel(label);
            }

            return result;
        }
    }
}
