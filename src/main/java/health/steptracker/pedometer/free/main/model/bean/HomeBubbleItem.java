/*
 * Describes one home-screen bubble by a type string, a reward amount and an enabled flag. It
 * offers value equality and a Parcel form that writes and reads the three fields in the same fixed
 * order.
 */
package health.steptracker.pedometer.free.main.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBubbleItem implements Parcelable {
    public static final Creator CREATOR = new HomeBubbleItemCreator();
    private String bubbleType;
    private int rewardNum;
    private boolean enable;

    public final String getBubbleType() {
        return bubbleType;
    }

    public final void setRewardNum(int num) {
        rewardNum = num;
    }

    public final int getRewardNum() {
        return rewardNum;
    }

    public final boolean getEnable() {
        return enable;
    }

    public final void setEnable(boolean enabled) {
        enable = enabled;
    }

    public HomeBubbleItem(String bubbleType, int rewardNum, boolean enable) {
        this.bubbleType = bubbleType;
        this.rewardNum = rewardNum;
        this.enable = enable;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public HomeBubbleItem(String bubbleType, int rewardNum, boolean enable, int mask, DefaultConstructorMarker marker) {
        // Bit 2 resets rewardNum to 0 and bit 4 forces enable to true, so an item built with mask
        // 6 is enabled with no reward; bubbleType is never replaced.
        this(bubbleType, (mask & 2) != 0 ? 0 : rewardNum, (mask & 4) != 0 ? true : enable);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HomeBubbleItem) {
                HomeBubbleItem other = (HomeBubbleItem) o;
                // Intrinsics.areEqual treats two null types as equal, so items without a type
                // still compare by reward and flag.
                if (Intrinsics.areEqual(this.bubbleType, other.bubbleType) && this.rewardNum == other.rewardNum && this.enable == other.enable) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String bubbleType = this.bubbleType;
        // The hash matches equals: a null type contributes 0, then the reward and the flag (as 1
        // or 0) are folded in with factor 31.
        int result = (bubbleType != null ? bubbleType.hashCode() : 0) * 31 + this.rewardNum;
        return result * 31 + (this.enable ? 1 : 0);
    }

    public String toString() {
        return "HomeBubbleItem(bubbleType=" + this.bubbleType + ", rewardNum=" + this.rewardNum + ", enable=" + this.enable + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.bubbleType);
        parcel.writeInt(this.rewardNum);
        parcel.writeInt(this.enable ? 1 : 0);
    }

    public static final class HomeBubbleItemCreator implements Creator {

        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads in write order: type, then reward, then an int where any non-zero value means
            // enabled.
            return new HomeBubbleItem(in.readString(), in.readInt(), in.readInt() != 0);
        }

        public final Object[] newArray(int size) {
            return new HomeBubbleItem[size];
        }
    }

}
