/*
 * Wraps one optional RewardedItem under the JSON key "steps" and passes it as a Parcelable, using
 * one presence marker ahead of the item's own parcel data. There is no getter, so the value is
 * reached only through equals, hashCode, toString and parceling.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedDetails implements Parcelable{
    public static final Parcelable.Creator CREATOR = new RewardedDetails.Creator();

    @SerializedName("steps")
    private final RewardedItem steps;

    public RewardedDetails(RewardedItem steps) {
        this.steps = steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        RewardedItem rewardedItem = this.steps;
        if (rewardedItem != null) {
            parcel.writeInt(1);
            rewardedItem.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    @Override
    public String toString() {
        return "RewardedDetails(steps=" + this.steps + ")";
    }

    @Override
    public int hashCode() {
        RewardedItem rewardedItem = this.steps;
        if (rewardedItem != null) {
            return rewardedItem.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RewardedDetails) && Intrinsics.areEqual(this.steps, ((RewardedDetails) obj).steps);
        }
        return true;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A nonzero marker hands the rest of the parcel to RewardedItem.CREATOR.
            return new RewardedDetails(parcel.readInt() != 0 ? (RewardedItem) RewardedItem.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final Object[] newArray(int i) {
            return new RewardedDetails[i];
        }
    }
}
