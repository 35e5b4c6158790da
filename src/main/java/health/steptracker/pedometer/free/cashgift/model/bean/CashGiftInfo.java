/*
 * Holds the cash gift summary (balance, energy task price, task list) that Gson fills from the
 * JSON keys below, and carries it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must use the same order: a presence flag and float for the balance, the
 * price int, then a presence flag, an item count and each CashGiftTaskItem's own fields. equals
 * and hashCode cover all three fields and treat null as a value of its own.
 */
package health.steptracker.pedometer.free.cashgift.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CashGiftInfo  implements Parcelable{

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an instance from a
     * parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    /**
     * Boxed so it can be null; writeToParcel records that case as a lone 0 flag.
     */
    @SerializedName("dollar_balance")
    private Float balance;

    @SerializedName("energy_task_price")
    private int energyTaskPrice;

    /**
     * May be null; the parcel format keeps a null list apart from an empty one through a leading
     * flag.
     */
    @SerializedName("tasks")
    private List<CashGiftTaskItem> tasks;

    public CashGiftInfo(Float balance, int energyTaskPrice, List<CashGiftTaskItem> tasks) {
        this.balance = balance;
        this.energyTaskPrice = energyTaskPrice;
        this.tasks = tasks;
    }

    public final Float getBalance() {
        return this.balance;
    }

    public final int getEnergyTaskPrice() {
        return this.energyTaskPrice;
    }

    public final List<CashGiftTaskItem> getTasks() {
        // Returns the stored list itself, so changes made through it also change this object's
        // equals and hashCode.
        return this.tasks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CashGiftInfo) {
                CashGiftInfo info = (CashGiftInfo)other;
                if (Intrinsics.areEqual((Object) this.balance, info.balance) && this.energyTaskPrice == info.energyTaskPrice && Intrinsics.areEqual(this.tasks, info.tasks)) {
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
        // Worked example: balance null, price 5 and tasks null give (0 + 5) * 31 + 0 = 155.
        int hash = (balance != null ? balance.hashCode() : 0) * 31;
        int energyTaskPrice = this.energyTaskPrice;
        List tasks = this.tasks;
        return (hash + energyTaskPrice) * 31 + (tasks != null ? tasks.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "CashGiftInfo(balance=" + this.balance + ", energyTaskPrice=" + this.energyTaskPrice + ", tasks=" + this.tasks + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        Float balance = this.balance;
        // Writes flag 1 and then the float, or only 0 for null; createFromParcel reads the flag
        // first to know whether a float follows.
        if (balance != null) {
            parcel.writeInt(1);
            parcel.writeFloat(balance.floatValue());
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(this.energyTaskPrice);
        List tasks = this.tasks;
        // For two tasks this writes 1, 2, item0's fields, item1's fields; a null list writes only
        // 0.
        if (tasks != null) {
            parcel.writeInt(1);
            parcel.writeInt(tasks.size());
            Iterator iterator = tasks.iterator();

            while(iterator.hasNext()) {
                ((CashGiftTaskItem)iterator.next()).writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        @NotNull
        public final CashGiftInfo createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            // A nonzero flag means a float was written next.
            Float balance = in.readInt() != 0 ? in.readFloat() : null;
            int energyTaskPrice = in.readInt();
            List tasks = null;
            // A 0 flag leaves tasks null, so null comes back as null and an empty list comes back
            // empty.
            if (in.readInt() != 0) {
                int size = in.readInt();
                Collection items = (Collection)(new ArrayList(size));

                // Counts down from the stored size and reads one item per step; size 0 gives an
                // empty list.
                for(int remaining = size; remaining != 0; --remaining) {
                    items.add(CashGiftTaskItem.CREATOR.createFromParcel(in));
                }

                tasks = (List)items;
            }

            return new CashGiftInfo(balance, energyTaskPrice, tasks);
        }

        @Override
        @NotNull
        public final CashGiftInfo[] newArray(int size) {
            return new CashGiftInfo[size];
        }
    }
}
