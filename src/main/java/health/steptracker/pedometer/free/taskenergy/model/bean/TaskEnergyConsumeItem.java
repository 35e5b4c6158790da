/*
 * Small parcelable value holding a non-null type string and a resource id. Equality, hashing and
 * toString all use both fields. The parcel layout is the string followed by the int, and
 * ItemCreator reads them back in that order.
 */
package health.steptracker.pedometer.free.taskenergy.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TaskEnergyConsumeItem implements Parcelable {
    private String type;
    private int resId;

    public static final Parcelable.Creator CREATOR = new ItemCreator();

    public TaskEnergyConsumeItem(String type, int resId) {
        // Kotlin's checkNotNull throws NullPointerException with this name, so a null type,
        // including one read from a parcel, stops construction.
        Intrinsics.checkNotNull(type, "type");
        this.type = type;
        this.resId = resId;
    }

    public final String getType() {
        return this.type;
    }

    public final int getResId() {
        return this.resId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TaskEnergyConsumeItem) {
                TaskEnergyConsumeItem item = (TaskEnergyConsumeItem) other;
                if (Intrinsics.areEqual(this.type, item.type) &&
                        this.resId == item.resId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String type = this.type;
        // Example: type "a" (hash 97) and resId 5 give 97 × 31 + 5 = 3012. The null guard never
        // triggers through the constructor.
        return (type != null ? type.hashCode() : 0) * 31 + this.resId;
    }

    public String toString() {
        StringBuilder _builder = new StringBuilder();
        return _builder.append("TaskEnergyConsumeItem(type=").append((Object) this.type).append(", resId=").append(this.resId).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        // The write order must match the order used in createFromParcel.
        parcel.writeString(this.type);
        parcel.writeInt(this.resId);
    }

    public static final class ItemCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            return new TaskEnergyConsumeItem(in.readString(), in.readInt());
        }

        public final Object[] newArray(int size) {
            return new TaskEnergyConsumeItem[size];
        }
    }
}
