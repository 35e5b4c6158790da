/*
 * Holds one task-center task as a Gson-mapped, Parcelable value: its reward coins, name, category,
 * claimed and enabled flags and countdown, plus four fields (next reward time, finished flag and
 * progress pair) that carry no @SerializedName, so Gson would map them under their own field
 * names. writeToParcel and TaskEnergyItemCreator must keep the same field order, because the
 * parcel holds only raw values. equals, hashCode and toString cover all ten fields, so changing
 * any field through a setter changes equality and hash.
 */
package health.steptracker.pedometer.free.taskenergy.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TaskEnergyItem implements Parcelable {
    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a parcel, so
     * the field must stay public, static and named exactly this.
     */
    public static final Parcelable.Creator CREATOR = new TaskEnergyItemCreator();

    @SerializedName("coins") private int rewardCoins;

    @SerializedName("name") private String taskName;

    @SerializedName("category") private String taskCategory;

    @SerializedName("claimed") private boolean claimed;

    @SerializedName("enabled") private boolean enabled;

    @SerializedName("countdown") private int countdown;

    /**
     * Parcelled with writeLong and read back with readLong, so it keeps its full 64-bit value.
     */
    private long nextRewardTime;

    private boolean hasFinished;

    private int curProgress;

    private int totalProgress;

    /**
     * Parameters follow the same order in which createFromParcel reads the parcel, so adding a
     * field means changing both together.
     */
    public TaskEnergyItem(int rewardCoins, String taskName, String taskCategory, boolean claimed, boolean enabled,
        int countdown, long nextRewardTime, boolean hasFinished, int curProgress, int totalProgress) {
        super();
        this.rewardCoins = rewardCoins;
        this.taskName = taskName;
        this.taskCategory = taskCategory;
        this.claimed = claimed;
        this.enabled = enabled;
        this.countdown = countdown;
        this.nextRewardTime = nextRewardTime;
        this.hasFinished = hasFinished;
        this.curProgress = curProgress;
        this.totalProgress = totalProgress;
    }

    public final int getRewardCoins() {
        return this.rewardCoins;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    /**
     * Category and the other mutable fields take part in hashCode, so an item that is already a
     * key in a hash-based collection should not be changed.
     */
    public final void setTaskCategory(String cat) {
        this.taskCategory = cat;
    }

    public final boolean isClaimed() {
        return this.claimed;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getCountdown() {
        return this.countdown;
    }

    public final void setCountdown(int cd) {
        this.countdown = cd;
    }

    public final long getNextRewardTime() {
        return this.nextRewardTime;
    }

    public final void setNextRewardTime(long next) {
        this.nextRewardTime = next;
    }

    public final boolean isHasFinished() {
        return this.hasFinished;
    }

    public final void setHasFinished(boolean finished) {
        this.hasFinished = finished;
    }

    public final void setCurProgress(int progress) {
        this.curProgress = progress;
    }

    public final int getCurProgress() {
        return this.curProgress;
    }

    public final void setTotalProgress(int progress) {
        this.totalProgress = progress;
    }

    public final int getTotalProgress() {
        return this.totalProgress;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order: booleans become ints 1 or 0, and the two strings may be
     * null, since writeString accepts null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException with the message "parcel" if no parcel is given.
        Intrinsics.checkNotNull(parcel, "parcel");
        parcel.writeInt(this.rewardCoins);
        parcel.writeString(this.taskName);
        parcel.writeString(this.taskCategory);
        parcel.writeInt(this.claimed ? 1 : 0);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(this.countdown);
        parcel.writeLong(this.nextRewardTime);
        parcel.writeInt(this.hasFinished ? 1 : 0);
        parcel.writeInt(this.curProgress);
        parcel.writeInt(this.totalProgress);
    }

    /**
     * True only when all ten fields match; the strings are compared with areEqual, so two null
     * names count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TaskEnergyItem) {
            TaskEnergyItem item = (TaskEnergyItem) other;
            if (this.rewardCoins == item.rewardCoins && Intrinsics.areEqual(this.taskName, item.taskName) && Intrinsics.areEqual(
                this.taskCategory, item.taskCategory) && this.claimed == item.claimed && this.enabled == item.enabled && this.countdown
                == item.countdown && this.nextRewardTime == item.nextRewardTime && this.hasFinished == item.hasFinished && this.curProgress
                == item.curProgress && this.totalProgress == item.totalProgress) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        // Builds the usual 31-multiplier chain in field order; null strings add 0 and true
        // booleans add 1, so an item with all fields zero, null or false hashes to 0.
        int hash = this.rewardCoins * 31;
        String text = this.taskName;
        int result = hash;
        if (text != null) {
            result = hash + text.hashCode();
        }

        hash = result * 31;
        text = this.taskCategory;
        result = hash;
        if (text != null) {
            result = hash + text.hashCode();
        }

        hash = result * 31;
        boolean flag = this.claimed;
        int withClaimed = hash;
        if (flag) {
            withClaimed = hash + 1;
        }

        hash = withClaimed * 31;
        flag = this.enabled;
        if (flag) {
            hash += 1;
        }

        // countdown is added, and the sum is multiplied by 31 again, before the folded time value
        // is added.
        hash = (hash * 31 + this.countdown) * 31;
        long time = this.nextRewardTime;
        // Folds the long into an int by XOR of its high and low halves, as Long.hashCode does: for
        // 2^32 + 5 the halves are 1 and 5, giving 4.
        hash = hash + (int) (time ^ time >>> 32);
        flag = this.hasFinished;
        int finishedBit;
        if (flag) {
            finishedBit = 1;
        } else {
            finishedBit = 0;
        }

        return ((hash * 31 + finishedBit) * 31 + this.curProgress) * 31 + this.totalProgress;
    }

    public String toString() {
        return "TaskEnergyItem(rewardCoins=" + this.rewardCoins + ", taskName=" + this.taskName + ", taskCategory=" + this.taskCategory
            + ", claimed=" + this.claimed + ", enabled=" + this.enabled + ", countdown=" + this.countdown + ", nextRewardTime="
            + this.nextRewardTime + ", hasFinished=" + this.hasFinished + ", curProgress=" + this.curProgress + ", totalProgress="
            + this.totalProgress + ")";
    }

    /**
     * Rebuilds an item by reading the values back in the order writeToParcel wrote them; each
     * nonzero int becomes true.
     */
    public static final class TaskEnergyItemCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            // Java evaluates constructor arguments left to right, so the reads below happen in
            // exactly the parameter order.
            TaskEnergyItem item;
            // Read order mirrors writeToParcel
            item = new TaskEnergyItem(in.readInt(), in.readString(), in.readString(), in.readInt() != 0,
                in.readInt() != 0, in.readInt(), in.readLong(), in.readInt() != 0, in.readInt(), in.readInt());
            return item;
        }

        @Override
        public final Object[] newArray(int size) {
            // Supplies a typed array when a parcel holds an array of items.
            return new TaskEnergyItem[size];
        }
    }
}
