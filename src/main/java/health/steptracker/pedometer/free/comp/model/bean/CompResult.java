/*
 * Holds two date strings, an integer target and a success flag as an immutable value that can
 * travel in an Android Parcel. Equality, hashing and toString cover all four fields, while getters
 * exist for only three of them. writeToParcel and CompResultCreator must write and read the fields
 * in the same order (date, progressDate, target, success), so adding a field means changing both.
 */
package health.steptracker.pedometer.free.comp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class CompResult implements Parcelable {

    /**
     * No getter exposes this field; outside the class it is seen only through equals, hashCode,
     * toString and the parcel.
     */
    private final String date;
    private final String progressDate;
    private final int target;
    private final boolean success;

    public static final Creator CREATOR = new CompResultCreator();

    public CompResult(String date, String progressDate, int target, boolean success) {
        // Both strings are checked here, so a null from any caller, including the parcel creator,
        // throws before any field is set.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(progressDate, "progressDate");
        this.date = date;
        this.progressDate = progressDate;
        this.target = target;
        this.success = success;
    }

    public final String getProgressDate() {
        return progressDate;
    }

    public final int getTarget() {
        return target;
    }

    public final boolean isSuccess() {
        return success;
    }

    @Override
    public int describeContents() {

        // Zero marks that the parcel content holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CompResult) {
                CompResult result = (CompResult)other;
                // Strings compare by content, so two results built from equal strings are equal
                // even when they are distinct objects.
                return Intrinsics.areEqual((Object)this.date, (Object)result.date) && Intrinsics.areEqual((Object)this.progressDate, (Object)result.progressDate) && this.target == result.target && this.success == result.success;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String date = this.date;
        int progressHash = 0;
        // The fields fold as (date*31 + progressDate)*31 + target + success, with success counted
        // as 1 or 0; with target 10 and success true, the last two steps add 10 and then 1.
        int result = (date != null ? date.hashCode() : 0) * 31;
        String progressDate = this.progressDate;
        if (progressDate != null) {
            progressHash = progressDate.hashCode();
        }

        result = (result + progressHash) * 31 + this.target;
        boolean success = this.success;
        byte successHash = (byte)(success ? 1 : 0);
        if (success) {
            successHash = (byte)1;
        }

        return result + successHash;
    }

    @Override
    public String toString() {
        return "CompResult(date=" + this.date + ", progressDate=" + this.progressDate + ", target=" + this.target + ", success=" + this.success + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.date);
        parcel.writeString(this.progressDate);
        parcel.writeInt(this.target);
        // The flag is stored as the int 1 or 0; the creator turns any nonzero value back into
        // true.
        parcel.writeInt(this.success ? 1 : 0);
    }

    public static final class CompResultCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, which keeps these reads in the order
            // writeToParcel used.
            return new CompResult(in.readString(), in.readString(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CompResult[size];
        }
    }
}
