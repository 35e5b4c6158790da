/*
 * Holds the result of a coin reward as returned in JSON: coins granted this time, the balance, a
 * next-reward interval, the daily maximum, the amount rewarded today, a type string and a gift id.
 * All seven are optional. The object is passed as a Parcelable, where writeToParcel and the
 * Creator must list the seven fields in the same order. Four fields have getters; the rest are
 * reached only through equals, hashCode, toString and parceling.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GoldResponseData implements Parcelable{
    public static final Parcelable.Creator CREATOR = new GoldResponseData.Creator();

    @SerializedName("reward_coins")
    private final Integer rewardThisTime;

    @SerializedName("coins_balance")
    private final Integer balance;

    @SerializedName("next_reward_time_interval_min")
    private final Integer nextTimeInterval;

    @SerializedName("daily_reward_coins_max")
    private final Integer dailyRewardMax;

    @SerializedName("today_has_rewarded_coins")
    private final Integer rewardedToday;

    @SerializedName("reward_type")
    private final String type;

    @SerializedName("gift_id")
    private final Integer rewardId;

    public final Integer getDailyRewardMax() {
        return this.dailyRewardMax;
    }

    public final Integer getBalance() {
        return this.balance;
    }

    public final Integer getNextTimeInterval() {
        return this.nextTimeInterval;
    }

    public final Integer getRewardedToday() {
        return this.rewardedToday;
    }

    public GoldResponseData(Integer rewardThisTime, Integer balance, Integer nextTimeInterval, Integer dailyRewardMax, Integer rewardedToday, String type, Integer rewardId) {
        this.rewardThisTime = rewardThisTime;
        this.balance = balance;
        this.nextTimeInterval = nextTimeInterval;
        this.dailyRewardMax = dailyRewardMax;
        this.rewardedToday = rewardedToday;
        this.type = type;
        this.rewardId = rewardId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Integer rewardThisTime = this.rewardThisTime;
        if (rewardThisTime != null) {
            parcel.writeInt(1);
            parcel.writeInt(rewardThisTime);
        } else {
            parcel.writeInt(0);
        }
        Integer balance = this.balance;
        if (balance != null) {
            parcel.writeInt(1);
            parcel.writeInt(balance);
        } else {
            parcel.writeInt(0);
        }
        Integer nextTimeInterval = this.nextTimeInterval;
        if (nextTimeInterval != null) {
            parcel.writeInt(1);
            parcel.writeInt(nextTimeInterval);
        } else {
            parcel.writeInt(0);
        }
        Integer dailyRewardMax = this.dailyRewardMax;
        if (dailyRewardMax != null) {
            parcel.writeInt(1);
            parcel.writeInt(dailyRewardMax);
        } else {
            parcel.writeInt(0);
        }
        Integer rewardedToday = this.rewardedToday;
        if (rewardedToday != null) {
            parcel.writeInt(1);
            parcel.writeInt(rewardedToday);
        } else {
            parcel.writeInt(0);
        }
        // The type string has no separate marker because Parcel.writeString encodes null itself
        // and readString returns null for it.
        parcel.writeString(this.type);
        Integer rewardId = this.rewardId;
        if (rewardId != null) {
            parcel.writeInt(1);
            parcel.writeInt(rewardId);
            // Returning here skips the trailing 0 that only a null rewardId writes.
            return;
        }
        parcel.writeInt(0);
    }

    @Override
    public String toString() {
        return "GoldResponseData(rewardThisTime=" + this.rewardThisTime + ", balance=" + this.balance + ", nextTimeInterval=" + this.nextTimeInterval + ", dailyRewardMax=" + this.dailyRewardMax + ", rewardedToday=" + this.rewardedToday + ", type=" + this.type + ", rewardId=" + this.rewardId + ")";
    }

    @Override
    public int hashCode() {
        Integer rewardThisTime = this.rewardThisTime;
        int i = 0;
        int result = (rewardThisTime != null ? rewardThisTime.hashCode() : 0) * 31;
        Integer balance = this.balance;
        result = (result + (balance != null ? balance.hashCode() : 0)) * 31;
        Integer nextTimeInterval = this.nextTimeInterval;
        result = (result + (nextTimeInterval != null ? nextTimeInterval.hashCode() : 0)) * 31;
        Integer dailyRewardMax = this.dailyRewardMax;
        result = (result + (dailyRewardMax != null ? dailyRewardMax.hashCode() : 0)) * 31;
        Integer rewardedToday = this.rewardedToday;
        result = (result + (rewardedToday != null ? rewardedToday.hashCode() : 0)) * 31;
        String type = this.type;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        Integer rewardId = this.rewardId;
        if (rewardId != null) {
            i = rewardId.hashCode();
        }
        return result + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GoldResponseData) {
                GoldResponseData goldResponseData = (GoldResponseData) obj;
                return Intrinsics.areEqual(this.rewardThisTime, goldResponseData.rewardThisTime) && Intrinsics.areEqual(this.balance, goldResponseData.balance) && Intrinsics.areEqual(this.nextTimeInterval, goldResponseData.nextTimeInterval) && Intrinsics.areEqual(this.dailyRewardMax, goldResponseData.dailyRewardMax) && Intrinsics.areEqual(this.rewardedToday, goldResponseData.rewardedToday) && Intrinsics.areEqual((Object) this.type, (Object) goldResponseData.type) && Intrinsics.areEqual(this.rewardId, goldResponseData.rewardId);
            }
            return false;
        }
        return true;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are evaluated left to right, so each marker is read just before its value
            // and the string is read sixth, mirroring writeToParcel. Reordering the arguments
            // without reordering the writes would shift every later value.
            return new GoldResponseData(parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        @Override
        public final Object[] newArray(int i) {
            // Supplies a typed array so Parcel can rebuild arrays of GoldResponseData.
            return new GoldResponseData[i];
        }
    }
}
