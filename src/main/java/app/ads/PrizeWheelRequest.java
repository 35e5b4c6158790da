/*
 * Value object whose three fields map through Gson to the JSON keys date_name, consumed_coins and
 * time_zone, with equality, hashing and text form covering all three. It declares no setters and
 * no constructor taking values, so fields get values through reflection, as in Gson
 * deserialization, or keep their defaults.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PrizeWheelRequest {

    @SerializedName("date_name")
    private int date;

    @SerializedName("consumed_coins")
    private int costCoins;

    @SerializedName("time_zone")
    private String timeZone;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrizeWheelRequest)) {
            return false;
        }
        PrizeWheelRequest prizeWheelRequest = (PrizeWheelRequest) obj;
        if (this.costCoins != prizeWheelRequest.costCoins) {
            return false;
        }
        // Intrinsics.areEqual treats two null time zones as equal.
        return this.date == prizeWheelRequest.date && Intrinsics.areEqual(this.timeZone, prizeWheelRequest.timeZone);
    }

    @Override
    public int hashCode() {
        // For example, costCoins 2, date 3 and a null timeZone give (2*31+3)*31 = 2015.
        int hashCode = ((this.costCoins * 31) + this.date) * 31;
        return hashCode + (this.timeZone != null ? this.timeZone.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PrizeWheelRequest(costCoins=");
        sb.append(this.costCoins);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", timeZone=");
        sb.append(this.timeZone);
        sb.append(')');
        return sb.toString();
    }
}
