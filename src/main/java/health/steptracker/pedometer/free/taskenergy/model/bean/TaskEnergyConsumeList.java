/*
 * Response envelope that Gson maps from the msg, error_code and data keys, and that can also be
 * sent through a Parcel. msg must be non-null, while data may be null. The parcel keeps null and
 * empty lists apart by writing a presence flag before the list.
 */
package health.steptracker.pedometer.free.taskenergy.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskEnergyConsumeList implements Parcelable {
    @SerializedName("msg")
    private String msg;

    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("data")
    private List<TaskEnergyHealthRewards> data;

    public static final Parcelable.Creator CREATOR = new ListCreator();

    public TaskEnergyConsumeList(String msg, int errorCode, List<TaskEnergyHealthRewards> data) {
        // Only msg is checked; a null data list is accepted and preserved.
        Intrinsics.checkNotNull(msg, "msg");
        this.msg = msg;
        this.errorCode = errorCode;
        this.data = data;
    }

    public final List<TaskEnergyHealthRewards> getData() {
        return this.data;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TaskEnergyConsumeList) {
                TaskEnergyConsumeList list = (TaskEnergyConsumeList) other;
                if (Intrinsics.areEqual(this.msg, list.msg) &&
                        this.errorCode == list.errorCode &&
                        Intrinsics.areEqual(this.data, list.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String msg = this.msg;
        // Example: msg hash 10, errorCode 2 and a null list give (10 × 31 + 2) × 31 + 0 = 9672.
        int temp = ((msg != null ? msg.hashCode() : 0) * 31 + this.errorCode) * 31;
        List<TaskEnergyHealthRewards> data = this.data;
        return temp + (data != null ? data.hashCode() : 0);
    }

    public String toString() {
        StringBuilder _builder = new StringBuilder();
        return _builder.append("TaskEnergyConsumeList(msg=").append((Object) this.msg).append(", errorCode=").append(this.errorCode).append(", data=").append(this.data).append(")").toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNull(parcel, "parcel");
        parcel.writeString(this.msg);
        parcel.writeInt(this.errorCode);
        // Layout: msg, errorCode, flag (1 for a list, 0 for null), then the size and each element.
        // Elements are written inline without class names, so the reader must know their type. A
        // null element throws NullPointerException here.
        Collection data = this.data;
        if (data != null) {
            parcel.writeInt(1);
            parcel.writeInt(data.size());
            for (TaskEnergyHealthRewards item : (Iterable<TaskEnergyHealthRewards>) data) {
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class ListCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNull(in, "in");
            String readString = in.readString();
            int errorCode = in.readInt();
            List<TaskEnergyHealthRewards> list = null;
            // Flag 0 yields null rather than an empty list, matching a null data field on the
            // writing side.
            if (in.readInt() != 0) {
                int colSize = in.readInt();
                list = new ArrayList<>(colSize);

                // Reads exactly colSize elements through TaskEnergyHealthRewards.CREATOR; a size
                // of 2 reads two and stops at 0.
                while (colSize != 0) {
                    list.add((TaskEnergyHealthRewards) TaskEnergyHealthRewards.CREATOR.createFromParcel(in));
                    --colSize;
                }
            }

            return new TaskEnergyConsumeList(readString, errorCode, list);
        }

        public final Object[] newArray(int size) {
            return new TaskEnergyConsumeList[size];
        }
    }
}
