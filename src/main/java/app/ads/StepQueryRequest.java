/*
 * Immutable request body for step-history queries; Gson names its three strings start_date,
 * end_date and time_zone. The primary constructor rejects null arguments. The mask constructor
 * lets callers pass a null time zone and receive the device offset instead, as StepSyncHandler
 * does. equals, hashCode and toString all work on the three field values.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class StepQueryRequest {
    @SerializedName(value = "start_date")
    private final String startDate;

    public StepQueryRequest(String startDate, String endDate, String timeZone) {
        // A null argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeZone = timeZone;
    }

    // Bit 4 of the mask means the time zone was omitted and the default offset is used.
    public StepQueryRequest(String startDate, String endDate, String timeZone, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 gives 4 & 4 = 4, which is non-zero, so DateUtil's GMT offset replaces
        // the timeZone argument. Mask 0 keeps the argument, and a null one then fails the primary
        // constructor's check.
        this(startDate, endDate, (mask & 4) != 0 ? DateUtil.INSTANCE.getGmtOffset() : timeZone);
    }

    @SerializedName(value = "end_date")
    private final String endDate;
    @SerializedName(value = "time_zone")
    private final String timeZone;

    @Override
    public boolean equals(Object object) {
        // Identity short-circuits to true. Otherwise all three fields must compare equal through
        // Intrinsics.areEqual.
        if (this != object) {
            if (object instanceof StepQueryRequest) {
                StepQueryRequest stepQueryRequest = (StepQueryRequest) object;
                if (Intrinsics.areEqual((Object) this.startDate, (Object) stepQueryRequest.startDate) && Intrinsics.areEqual((Object) this.endDate, (Object) stepQueryRequest.endDate) && Intrinsics.areEqual((Object) this.timeZone, (Object) stepQueryRequest.timeZone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String startDate = this.startDate;
        // The fields are combined with multiplier 31 as ((start * 31) + end) * 31 + zone, with 0
        // used for a null field.
        int hashCode = (startDate != null ? startDate.hashCode() : 0) * 31;
        String endDate = this.endDate;
        hashCode = (hashCode + (endDate != null ? endDate.hashCode() : 0)) * 31;
        String timeZone = this.timeZone;
        return hashCode + (timeZone != null ? timeZone.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StepQueryRequest(startDate=" + this.startDate + ", endDate=" + this.endDate + ", timeZone=" + this.timeZone + ")";
    }
}
