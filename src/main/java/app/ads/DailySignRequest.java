/*
 * Immutable Gson request body carrying a check-in date plus the current date and time zone under
 * "checkin_date", "date" and "time_zone"; equals and hashCode cover all three fields.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DailySignRequest {
    @SerializedName(value = "checkin_date")
    private final String signDate;
    @SerializedName(value = "date")
    private final String date;
    @SerializedName(value = "time_zone")
    private final String timeZone;

    public String toString() {
        return "DailySignRequest(signDate=" + this.signDate + ", date=" + this.date + ", timeZone=" + this.timeZone + ")";
    }

    public int hashCode() {
        String value = this.signDate;
        int i = 0;
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        value = this.date;
        // Folds as ((hash(signDate) * 31) + hash(date)) * 31 + hash(timeZone), with null fields
        // counting as 0.
        int hashCode2 = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.timeZone;
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode2 + i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DailySignRequest) {
                DailySignRequest dailySignRequest = (DailySignRequest) obj;
                // Equal only when all three strings match.
                if (Intrinsics.areEqual((Object) this.signDate, (Object) dailySignRequest.signDate) && Intrinsics.areEqual((Object) this.date, (Object) dailySignRequest.date) && Intrinsics.areEqual((Object) this.timeZone, (Object) dailySignRequest.timeZone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public DailySignRequest(String signDate, String date, String timeZone) {
        // signDate has no default and is never filled from DateUtil, so callers must always supply
        // it.
        Intrinsics.checkNotNullParameter(signDate, "signDate");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.signDate = signDate;
        this.date = date;
        this.timeZone = timeZone;
    }

    // Bits 2 and 4 of the mask fill date and time zone with the current values.
    public DailySignRequest(String signDate, String date, String timeZone, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is not tested, so signDate always passes through; for example, mask 6 keeps
        // signDate and fills both other fields, and the marker is not read.
        this(signDate, (mask & 2) != 0 ? DateUtil.INSTANCE.getTodayDateDashed() : date, (mask & 4) != 0 ? DateUtil.INSTANCE.getGmtOffset() : timeZone);
    }
}
