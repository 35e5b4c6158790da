/*
 * Immutable request body whose fields Gson writes under the JSON names given by @SerializedName.
 * The mask constructor lets callers skip arguments and take defaults, and the no-arg constructor
 * takes every default. equals, hashCode and toString cover all five fields.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TaskEnergyRequest {

    @SerializedName("name")
    private final String name;

    @SerializedName("time_zone")
    private final String timeZone;

    @SerializedName("place")
    private final String place;

    @SerializedName("version")
    private final int version;

    @SerializedName("ignore_period_limit")
    private final boolean ignoreLimit;

    public TaskEnergyRequest(String name, String timeZone, String place, int version, boolean ignoreLimit) {
        // timeZone and place must be non-null here, but name may be null.
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(place, "place");
        this.name = name;
        this.timeZone = timeZone;
        this.place = place;
        this.version = version;
        this.ignoreLimit = ignoreLimit;
    }

    // 按mask中的位使用默认值
    public TaskEnergyRequest(String name, String timeZone, String place, int version, boolean ignoreLimit, int mask, DefaultConstructorMarker marker) {
        // Each mask bit selects a default: bit 1 gives name "", bit 2 gives DateUtil's GMT offset,
        // bit 4 gives place "", bit 8 gives version 1, and bit 16 sets ignoreLimit to the negation
        // of AppConfig3's policy check. For example, mask 2 replaces only timeZone and keeps the
        // other four arguments.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? DateUtil.INSTANCE.getGmtOffset() : timeZone, (mask & 4) != 0 ? "" : place, (mask & 8) != 0 ? 1 : version, (mask & 16) != 0 ? !AppConfig3.instance.isEnergyRewardsPolicyZeroOrOne() : ignoreLimit);
    }

    public TaskEnergyRequest() {
        // Mask 31 sets all five bits, so every passed argument, including the nulls, is replaced
        // by its default.
        this((String)null, (String)null, (String)null, 0, false, 31, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TaskEnergyRequest) {
                TaskEnergyRequest request = (TaskEnergyRequest)other;
                if (Intrinsics.areEqual((Object)this.name, (Object)request.name) && Intrinsics.areEqual((Object)this.timeZone, (Object)request.timeZone) && Intrinsics.areEqual((Object)this.place, (Object)request.place) && this.version == request.version && this.ignoreLimit == request.ignoreLimit) {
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
        // Combines the fields in order with the usual 31 multiplier, counting null strings as 0
        // and ignoreLimit as 1 or 0.
        int result = (this.name != null ? this.name.hashCode() : 0) * 31;
        result = (result + (this.timeZone != null ? this.timeZone.hashCode() : 0)) * 31;
        result = ((result + (this.place != null ? this.place.hashCode() : 0)) * 31 + this.version) * 31;
        return result + (this.ignoreLimit ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TaskEnergyRequest(name=" + this.name + ", timeZone=" + this.timeZone + ", place=" + this.place + ", version=" + this.version + ", ignoreLimit=" + this.ignoreLimit + ")";
    }

}
