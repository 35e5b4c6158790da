/*
 * Holds the result of claiming a cash gift task reward: the new balance, the amount awarded and
 * the task name, filled by Gson and passed around as a Parcelable. The parcel layout is two
 * nullable floats, each with a presence flag in front, then the task name string. Creator reads
 * them back in that same order. equals and hashCode cover all three fields.
 */
package health.steptracker.pedometer.free.cashgift.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CashGiftRewardInfo implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an instance from a
     * parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    /**
     * Uses the same JSON key as CashGiftInfo's balance. No getter exists, so it is read only
     * through equals, hashCode, toString and the parcel.
     */
    @SerializedName("dollar_balance")
    private Float balance;

    @SerializedName("rewarded_dollar")
    private Float rewardedDollar;

    @SerializedName("task_name")
    private String taskName;

    public CashGiftRewardInfo(Float balance, Float rewardedDollar, String taskName) {
        // Throws when taskName is null, so a parcel whose stored name string was null cannot be
        // rebuilt by createFromParcel.
        Intrinsics.checkNotNull(taskName, "taskName");
        this.balance = balance;
        this.rewardedDollar = rewardedDollar;
        this.taskName = taskName;
    }

    public final Float getRewardedDollar() {
        return this.rewardedDollar;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CashGiftRewardInfo) {
                CashGiftRewardInfo info = (CashGiftRewardInfo)other;
                if (Intrinsics.areEqual((Object) this.balance, info.balance) && Intrinsics.areEqual((Object) this.rewardedDollar, info.rewardedDollar) && Intrinsics.areEqual(this.taskName, info.taskName)) {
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
        Float balance = this.balance;
        int hash = (balance != null ? balance.hashCode() : 0) * 31;
        Float rewardedDollar = this.rewardedDollar;
        String taskName = this.taskName;
        // Each nullable term adds 0 when absent; with all three fields null the result is (0 + 0)
        // * 31 + 0 = 0.
        return (hash + (rewardedDollar != null ? rewardedDollar.hashCode() : 0)) * 31 + (taskName != null ? taskName.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "CashGiftRewardInfo(balance=" + this.balance + ", rewardedDollar=" + this.rewardedDollar + ", taskName=" + this.taskName + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        Float balance = this.balance;
        // Writes flag 1 and then the float, or only 0 for null; the reward amount below uses the
        // same scheme.
        if (balance != null) {
            parcel.writeInt(1);
            parcel.writeFloat(balance.floatValue());
        } else {
            parcel.writeInt(0);
        }

        Float rewardedDollar = this.rewardedDollar;
        if (rewardedDollar != null) {
            parcel.writeInt(1);
            parcel.writeFloat(rewardedDollar.floatValue());
        } else {
            parcel.writeInt(0);
        }

        // Written last, after both floats, which is where createFromParcel reads it.
        parcel.writeString(this.taskName);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        @NotNull
        public final CashGiftRewardInfo createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            // The two flag reads must come in the same order as the writes; swapping them would
            // put the balance into rewardedDollar.
            Float balance = in.readInt() != 0 ? in.readFloat() : null;
            Float rewardedDollar = in.readInt() != 0 ? in.readFloat() : null;
            String taskName = in.readString();
            return new CashGiftRewardInfo(balance, rewardedDollar, taskName);
        }

        @Override
        @NotNull
        public final CashGiftRewardInfo[] newArray(int size) {
            return new CashGiftRewardInfo[size];
        }
    }
}
