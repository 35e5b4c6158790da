/*
 * Holds one feedback option, made up of an int category code, an int explanation code and a
 * selected flag. Gson maps the fields from the keys "category", "category_explain" and "isselect".
 * The object travels through Android parcels as three ints. Only the selected flag can change
 * after construction.
 */
package health.steptracker.pedometer.free.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class FeedBackConsumeItem implements Parcelable {
    @SerializedName("category")
    private  int category;  //建议问题分类
    /**
     * Despite its meaning, this is an int code, read from the JSON key "category_explain".
     */
    @SerializedName("category_explain")
    private  int explain; //建议问题描述
    @SerializedName("isselect")
    private  boolean isSelect;

    public final int getCategory() {
        return this.category;
    }

    public final int getExplain() {
        return this.explain;
    }

    public final boolean getIsSelect() {
        return this.isSelect;
    }

    /**
     * isSelect takes part in equals and hashCode, so toggling it changes both; an item held in a
     * hash-based collection will no longer be found after it is toggled.
     */
    public final void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public FeedBackConsumeItem(int category, int explain, boolean isSelect) {
        this.category = category;
        this.explain = explain;
        this.isSelect = isSelect;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Layout is category, explain, then the flag as 1 or 0; the creator reads in this order.
        parcel.writeInt(this.category);
        parcel.writeInt(this.explain);
        parcel.writeInt(this.isSelect ? 1 : 0);
    }

    public static final Parcelable.Creator CREATOR = new FeedBackConsumeItemCreator();

    public String toString() {
        return "FeedBackConsumeItem(category=" + this.category + ", explain=" + this.explain + ", isSelect=" + this.isSelect + ")";
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so, for example, category 2, explain 3,
        // unselected hashes to (2*31+3)*31 = 2015.
        int result = Integer.hashCode(this.category);
        int explainHash = Integer.hashCode(this.explain);
        result = (result * 31 + explainHash) * 31;
        int selectHash = this.isSelect ? 1 : 0;

        return result + selectHash;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeedBackConsumeItem) {
                FeedBackConsumeItem item = (FeedBackConsumeItem)other;
                if (this.category == item.category && this.explain == item.explain && this.isSelect == item.isSelect) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class FeedBackConsumeItemCreator implements Parcelable.Creator{

        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments are read left to right, matching the write order; any nonzero flag value
            // becomes true.
            return new FeedBackConsumeItem(in.readInt(), in.readInt(), (boolean) (in.readInt() != 0 ? true : false));
        }

        @Override
        public Object[] newArray(int size) {
            return new FeedBackConsumeItem[size];
        }
    }
}
