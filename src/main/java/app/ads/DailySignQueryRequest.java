/*
 * Immutable request body that Gson serializes under the keys "date" and "time_zone", with
 * value-style toString, equals and hashCode over both fields.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DailySignQueryRequest {
    @SerializedName(value = "date")
    private final String date;
    @SerializedName(value = "time_zone")
    private final String timeZone;

    /**
     * Mask 3 sets both bits, so the fields take today's dashed date and the GMT offset from
     * DateUtil.
     */
    public DailySignQueryRequest() {
        this(null, null, 3, null);
    }

    public String toString() {
        return "DailySignQueryRequest(date=" + this.date + ", timeZone=" + this.timeZone + ")";
    }

    public int hashCode() {
        String value = this.date;
        int i = 0;
        // Combines as 31 * hash(date) + hash(timeZone), with a null field counting as 0.
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        value = this.timeZone;
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DailySignQueryRequest) {
                DailySignQueryRequest dailySignQueryRequest = (DailySignQueryRequest) obj;
                // Both fields must match, and Intrinsics.areEqual treats two nulls as equal.
                if (Intrinsics.areEqual((Object) this.date, (Object) dailySignQueryRequest.date) && Intrinsics.areEqual((Object) this.timeZone, (Object) dailySignQueryRequest.timeZone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public DailySignQueryRequest(String date, String timeZone) {
        // Null arguments are rejected, so the defaulting constructor is the way to get the current
        // values.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.date = date;
        this.timeZone = timeZone;
    }

    // Bits 1 and 2 of the mask fill date and time zone with the current values.
    public DailySignQueryRequest(String date, String timeZone, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given date but replaces the time zone; the marker argument
        // is not read.
        this((mask & 1) != 0 ? DateUtil.INSTANCE.getTodayDateDashed() : date, (mask & 2) != 0 ? DateUtil.INSTANCE.getGmtOffset() : timeZone);
    }
}
