/*
 * Describes one random reward source: a list of coin amounts under "reward_coins_range" and an
 * interval under "reward_time_interval", filled by Gson and passed as a Parcelable. The interval
 * is the only mutable field and is changed through setIntervalSecond.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RandomGoldConfig implements Parcelable {
    public static final Parcelable.Creator CREATOR = new RandomGoldConfig.Creator();

    @SerializedName("reward_coins_range")
    private final List<Integer> rewardRange;

    @SerializedName("reward_time_interval")
    private int intervalSecond;

    public final List<Integer> getRewardRange() {
        return this.rewardRange;
    }

    public final int getIntervalSecond() {
        return this.intervalSecond;
    }

    public final void setIntervalSecond(int i) {
        this.intervalSecond = i;
    }

    public RandomGoldConfig(List<Integer> rewardRange, int intervalSecond) {
        // A null list is rejected with an exception at construction, though hashCode still
        // tolerates a null list.
        Intrinsics.checkNotNullParameter(rewardRange, "rewardRange");
        this.rewardRange = rewardRange;
        this.intervalSecond = intervalSecond;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List<Integer> list = this.rewardRange;
        parcel.writeInt(list.size());
        for (Integer num : list) {
            parcel.writeInt(num);
        }
        parcel.writeInt(this.intervalSecond);
    }

    @Override
    public String toString() {
        return "RandomGoldConfig(rewardRange=" + this.rewardRange + ", intervalSecond=" + this.intervalSecond + ")";
    }

    @Override
    public int hashCode() {
        List<Integer> list = this.rewardRange;
        return ((list != null ? list.hashCode() : 0) * 31) + this.intervalSecond;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RandomGoldConfig) {
                RandomGoldConfig randomGoldConfig = (RandomGoldConfig) obj;
                return Intrinsics.areEqual(this.rewardRange, randomGoldConfig.rewardRange) && this.intervalSecond == randomGoldConfig.intervalSecond;
            }
            return false;
        }
        return true;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The count read first sizes the list, and the loop counts it down, reading one int
            // per element before the final interval. A negative count makes the ArrayList
            // constructor throw before any element is read.
            int readInt = parcel.readInt();
            ArrayList<Integer> arrayList = new ArrayList<>(readInt);
            while (readInt != 0) {
                arrayList.add(Integer.valueOf(parcel.readInt()));
                readInt--;
            }
            return new RandomGoldConfig(arrayList, parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new RandomGoldConfig[i];
        }
    }
}
