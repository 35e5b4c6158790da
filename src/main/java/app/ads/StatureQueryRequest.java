/*
 * An immutable query holding a start date, an end date and a time zone as strings, which Gson
 * writes under start_date, end_date and time_zone. Two requests are equal exactly when all three
 * strings are equal, and hashCode combines the same three fields, so equal requests hash alike.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatureQueryRequest {
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StatureQueryRequest) {
                StatureQueryRequest that = (StatureQueryRequest) other;
                if (Intrinsics.areEqual((Object) this.startDate, (Object) that.startDate) && Intrinsics.areEqual((Object) this.endDate, (Object) that.endDate) && Intrinsics.areEqual((Object) this.timeZone, (Object) that.timeZone)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String start = this.startDate;
        // Computes (h(start) * 31 + h(end)) * 31 + h(zone), with 0 standing in for any null field.
        int result = (start != null ? start.hashCode() : 0) * 31;
        String end = this.endDate;
        result = (result + (end != null ? end.hashCode() : 0)) * 31;
        String zone = this.timeZone;
        return result + (zone != null ? zone.hashCode() : 0);
    }

    @SerializedName("start_date")
    private final String startDate;
    @SerializedName("end_date")
    private final String endDate;
    @SerializedName("time_zone")
    private final String timeZone;

    public String toString() {
        return "StatureQueryRequest(startDate=" + this.startDate + ", endDate=" + this.endDate + ", timeZone=" + this.timeZone + ")";
    }

    public StatureQueryRequest(String startDate, String endDate, String timeZone) {
        // Any null argument throws here, before a field is set.
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeZone = timeZone;
    }

    // Falls back to the default time zone when bit 4 of the mask is set
    public StatureQueryRequest(String startDate, String endDate, String timeZone, int mask, DefaultConstructorMarker constructorMarker) {
        // A mask of 4 or 5 replaces the given timeZone with DateUtil.INSTANCE.getGmtOffset(),
        // while 0 or 3 keeps it; the dates are always passed through.
        this(startDate, endDate, (mask & 4) != 0 ? DateUtil.INSTANCE.getGmtOffset() : timeZone);
    }
}
