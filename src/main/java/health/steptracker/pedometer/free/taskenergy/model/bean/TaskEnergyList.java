/*
 * Holds the task-center reply as a Gson-mapped, Parcelable value: an optional list of rookie
 * tasks, an optional list of daily tasks, and three counts for today. writeToParcel writes each
 * list as a flag of 1 followed by its size and each TaskEnergyItem in turn, or a flag of 0 when
 * the list is null. TaskEnergyListCreator reads the same layout back, so null lists stay null and
 * others come back as ArrayLists, with the three counts read last. equals and hashCode rely on
 * list equality, which compares items with TaskEnergyItem.equals.
 */
package health.steptracker.pedometer.free.taskenergy.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskEnergyList implements Parcelable {
    /**
     * Android looks up this field by the name CREATOR when it unparcels the list.
     */
    public static final Parcelable.Creator CREATOR = new TaskEnergyListCreator();

    /**
     * May be null when the JSON has no rookie_tasks; that case is parcelled as a flag of 0.
     */
    @SerializedName("rookie_tasks") private List<TaskEnergyItem> rookieTasks;

    @SerializedName("daily_tasks") private List<TaskEnergyItem> dailyTasks;

    @SerializedName("today_period_count") private int periodCount;

    @SerializedName("today_puzzle_count") private int puzzleCount;

    @SerializedName("today_wheel_count") private int wheelCount;

    public TaskEnergyList(List<TaskEnergyItem> rookieTasks, List<TaskEnergyItem> dailyTasks, int periodCount, int puzzleCount,
        int wheelCount) {
        super();
        this.rookieTasks = rookieTasks;
        this.dailyTasks = dailyTasks;
        this.periodCount = periodCount;
        this.puzzleCount = puzzleCount;
        this.wheelCount = wheelCount;
    }

    /**
     * Returns the stored list itself, so a caller who changes it also changes this object's
     * equality and hash.
     */
    public final List<TaskEnergyItem> getRookieTasks() {
        return this.rookieTasks;
    }

    public final List<TaskEnergyItem> getDailyTasks() {
        return this.dailyTasks;
    }

    public final int getPeriodCount() {
        return this.periodCount;
    }

    public final int getPuzzleCount() {
        return this.puzzleCount;
    }

    public final int getWheelCount() {
        return this.wheelCount;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        // Each list is written as a presence flag, then its size and items
        Collection tasks = (Collection) this.rookieTasks;
        Iterator iterator;
        TaskEnergyItem item;
        // An empty list still writes flag 1 and size 0, so it comes back as an empty list, not
        // null; a list [a, b] writes 1, 2, then the ten values of a and then those of b.
        if (tasks != null) {
            parcel.writeInt(1);
            parcel.writeInt(tasks.size());
            iterator = tasks.iterator();

            while (iterator.hasNext()) {
                item = (TaskEnergyItem) iterator.next();
                // Each item's values go straight into this parcel, so the reader must consume
                // exactly one item's values per loop pass.
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        tasks = (Collection) this.dailyTasks;
        if (tasks != null) {
            parcel.writeInt(1);
            parcel.writeInt(tasks.size());
            iterator = tasks.iterator();

            while (iterator.hasNext()) {
                item = (TaskEnergyItem) iterator.next();
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        // The counts come after both lists, so the creator can read them only after it has
        // consumed every item.
        parcel.writeInt(this.periodCount);
        parcel.writeInt(this.puzzleCount);
        parcel.writeInt(this.wheelCount);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TaskEnergyList) {
            TaskEnergyList list = (TaskEnergyList) other;
            if (Intrinsics.areEqual(this.rookieTasks, list.rookieTasks) && Intrinsics.areEqual(this.dailyTasks, list.dailyTasks)
                && this.periodCount == list.periodCount && this.puzzleCount == list.puzzleCount && this.wheelCount == list.wheelCount) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null list contributes 0; the rookie hash is multiplied by 31 before the daily hash is
     * added, then each count is folded in.
     */
    public int hashCode() {
        List rookie = this.rookieTasks;
        int dailyHash = 0;
        int rookieHash;
        if (rookie != null) {
            rookieHash = rookie.hashCode();
        } else {
            rookieHash = 0;
        }

        rookieHash *= 31;
        List daily = this.dailyTasks;
        if (daily != null) {
            dailyHash = daily.hashCode();
        }

        return ((((rookieHash + dailyHash) * 31 + this.periodCount) * 31 + this.puzzleCount) * 31 + this.wheelCount);
    }

    public String toString() {
        return "TaskEnergyList(rookieTasks=" + this.rookieTasks + ", dailyTasks=" + this.dailyTasks + ", periodCount=" + this.periodCount
            + ", puzzleCount=" + this.puzzleCount + ", wheelCount=" + this.wheelCount + ")";
    }

    public static final class TaskEnergyListCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            // Stays null when the flag is 0; otherwise the ArrayList is given the stored size, and
            // a negative size would make its constructor throw IllegalArgumentException.
            ArrayList<TaskEnergyItem> rookie = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                rookie = new ArrayList<>(size);

                // Counts the size down to 0 and reads one item on each pass; a size of 0 adds
                // nothing.
                for (; size != 0; size--) {
                    rookie.add((TaskEnergyItem) TaskEnergyItem.CREATOR.createFromParcel(in));
                }
            }

            ArrayList<TaskEnergyItem> daily = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                daily = new ArrayList<>(size);

                for (; size != 0; size--) {
                    daily.add((TaskEnergyItem) TaskEnergyItem.CREATOR.createFromParcel(in));
                }
            }

            int period = in.readInt();
            int puzzle = in.readInt();
            int wheel = in.readInt();
            // Arguments follow the constructor's order: rookie list, daily list, then the period,
            // puzzle and wheel counts.
            return new TaskEnergyList(rookie, daily, period, puzzle, wheel);
        }

        @Override
        public final Object[] newArray(int size) {
            // Supplies a typed array when a parcel holds an array of these lists.
            return new TaskEnergyList[size];
        }
    }
}
