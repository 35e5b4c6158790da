/*
 * Describes one cash gift task: its name, whether its reward was claimed, an amount and a
 * priority. Gson fills it, and it is parcelled inside CashGiftInfo's task list. Only rewarded and
 * priority can change after construction, through their setters. Since both fields feed equals and
 * hashCode, an item's hash changes when it is mutated, and so does the hash of any CashGiftInfo
 * that holds it. The parcel layout is the name string, rewarded as an int, then the amount and the
 * priority, each with a presence flag in front.
 */
package health.steptracker.pedometer.free.cashgift.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CashGiftTaskItem implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR, and CashGiftInfo.Creator also uses it
     * to read each list element.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("task_name")
    private String taskName;

    @SerializedName("rewarded")
    private boolean rewarded;

    /**
     * Boxed so it may be absent. No getter exists, so it is reached only through equals, hashCode,
     * toString and the parcel.
     */
    @SerializedName("amount")
    private Float amount;

    /**
     * Has no SerializedName, so Gson matches it to a JSON key with the field's own name;
     * setPriority can also assign it locally.
     */
    @Nullable
    private Integer priority;

    public CashGiftTaskItem(String taskName, boolean rewarded, @Nullable Float amount, @Nullable Integer priority) {
        this.taskName = taskName;
        this.rewarded = rewarded;
        this.amount = amount;
        this.priority = priority;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    public final void setRewarded(boolean rewarded) {
        // Changing this alters equals and hashCode for this item and for any list or CashGiftInfo
        // that contains it.
        this.rewarded = rewarded;
    }

    public final boolean isRewarded() {
        return this.rewarded;
    }

    @Nullable
    public final Integer getPriority() {
        return this.priority;
    }

    public final void setPriority(@Nullable Integer priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CashGiftTaskItem) {
                CashGiftTaskItem item = (CashGiftTaskItem)other;
                if (Intrinsics.areEqual(this.taskName, item.taskName) && this.rewarded == item.rewarded && Intrinsics.areEqual((Object) this.amount, item.amount) && Intrinsics.areEqual(this.priority, item.priority)) {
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
        String taskName = this.taskName;
        int hash = (taskName != null ? taskName.hashCode() : 0) * 31;
        boolean rewarded = this.rewarded;
        // Booleans hash as 1 or 0. Worked example: name null, rewarded true, amount null and
        // priority 2 give ((0 + 1) * 31 + 0) * 31 + 2 = 963.
        int rewardedHash = rewarded ? 1 : 0;

        Float amount = this.amount;
        Integer priority = this.priority;
        return ((hash + rewardedHash) * 31 + (amount != null ? amount.hashCode() : 0)) * 31 + (priority != null ? priority.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "CashGiftTaskItem(taskName=" + this.taskName + ", rewarded=" + this.rewarded + ", amount=" + this.amount + ", priority=" + this.priority + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        parcel.writeString(this.taskName);
        // Stored as 1 or 0; createFromParcel treats any nonzero value as true.
        parcel.writeInt(this.rewarded ? 1 : 0);
        Float amount = this.amount;
        if (amount != null) {
            parcel.writeInt(1);
            parcel.writeFloat(amount.floatValue());
        } else {
            parcel.writeInt(0);
        }

        Integer priority = this.priority;
        // Writes flag 1 and then the int, or only 0 when no priority is set.
        if (priority != null) {
            parcel.writeInt(1);
            parcel.writeInt(priority.intValue());
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        @NotNull
        public final CashGiftTaskItem createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            // The reads follow writeToParcel's order exactly: name, rewarded, amount flag and
            // value, then priority flag and value.
            String taskName = in.readString();
            boolean rewarded = in.readInt() != 0;
            Float amount = in.readInt() != 0 ? in.readFloat() : null;
            // The flag decides whether a second int is read; without the flag, null and 0 could
            // not be told apart.
            Integer priority = in.readInt() != 0 ? in.readInt() : null;
            return new CashGiftTaskItem(taskName, rewarded, amount, priority);
        }

        @Override
        @NotNull
        public final CashGiftTaskItem[] newArray(int size) {
            return new CashGiftTaskItem[size];
        }
    }
}
