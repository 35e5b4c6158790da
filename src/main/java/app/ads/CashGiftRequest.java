/*
 * Request body that carries a task name and a time zone, serialized by Gson under the keys
 * task_name and time_zone. Equality and hashing cover both fields, so two requests with the same
 * name and zone compare equal.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CashGiftRequest {
    @SerializedName("task_name")
    private final String taskName;
    @SerializedName("time_zone")
    private final String timeZone;
    
    /**
     * timeZone must not be null, while taskName may be.
     */
    public CashGiftRequest(String taskName, String timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.taskName = taskName;
        this.timeZone = timeZone;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public CashGiftRequest(String taskName, String timeZone, int defaults, DefaultConstructorMarker marker) {
        // Bit 1 defaults taskName to an empty string and bit 2 defaults timeZone to the device's
        // GMT offset; for example the value 3 from the no-argument constructor gives an empty name
        // with the current offset.
        this((defaults & 1) != 0 ? "" : taskName,
            (defaults & 2) != 0 ? DateUtil.INSTANCE.getGmtOffset() : timeZone);
    }

    /** The device's time zone goes with the given task name. */
    public CashGiftRequest(String taskName) {
        this(taskName, (String)null, 2, (DefaultConstructorMarker)null);
    }

    /**
     * Both fields take defaults here: an empty task name and the current GMT offset.
     */
    public CashGiftRequest() {
        this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CashGiftRequest) {
                CashGiftRequest other = (CashGiftRequest) o;
                if (Intrinsics.areEqual((Object) taskName, (Object) other.taskName)
                    && Intrinsics.areEqual((Object) timeZone, (Object) other.timeZone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String taskName = this.taskName;
        // A null field hashes as 0, so the result is 31 times the name hash plus the zone hash.
        int result = (taskName != null ? taskName.hashCode() : 0) * 31;
        String timeZone = this.timeZone;
        return result + (timeZone != null ? timeZone.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CashGiftRequest(taskName=" + taskName + ", timeZone=" + timeZone + ")";
    }
}
