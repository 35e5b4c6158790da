/*
 * Groups four optional home bubbles, each a HomeBubbleItem or null, into one value that can be
 * compared, hashed and sent through a Parcel. The Parcel form writes each slot as a presence int,
 * followed by that item's own fields only when it is present. HomeBubbleListCreator reads back the
 * same sequence and hands each present item to HomeBubbleItem.CREATOR. The slot order randomHide,
 * random, step, leaf must therefore match in both directions.
 */
package health.steptracker.pedometer.free.main.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBubbleList implements Parcelable {
    public static final Creator CREATOR = new HomeBubbleListCreator();
    private HomeBubbleItem randomHideBubble;
    private HomeBubbleItem randomBubble;
    private HomeBubbleItem stepBubble;
    private HomeBubbleItem leafBubble;

    public final HomeBubbleItem getRandomHideBubble() {
        return randomHideBubble;
    }

    public final void setRandomHideBubble(HomeBubbleItem item) {
        randomHideBubble = item;
    }

    public final HomeBubbleItem getRandomBubble() {
        return randomBubble;
    }

    public final void setRandomBubble(HomeBubbleItem item) {
        randomBubble = item;
    }

    public final HomeBubbleItem getStepBubble() {
        return stepBubble;
    }

    public final void setStepBubble(HomeBubbleItem item) {
        stepBubble = item;
    }

    public final HomeBubbleItem getLeafBubble() {
        return leafBubble;
    }

    public final void setLeafBubble(HomeBubbleItem item) {
        leafBubble = item;
    }

    public HomeBubbleList(HomeBubbleItem randomHideBubble, HomeBubbleItem randomBubble, HomeBubbleItem stepBubble, HomeBubbleItem leafBubble) {
        this.randomHideBubble = randomHideBubble;
        this.randomBubble = randomBubble;
        this.stepBubble = stepBubble;
        this.leafBubble = leafBubble;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with null.
    public HomeBubbleList(HomeBubbleItem randomHideBubble, HomeBubbleItem randomBubble, HomeBubbleItem stepBubble, HomeBubbleItem leafBubble, int mask, DefaultConstructorMarker marker) {
        // Each mask bit nulls one slot: 1 for randomHideBubble, 2 for randomBubble, 4 for
        // stepBubble and 8 for leafBubble. Since every default is null, a bit only matters when a
        // non-null argument is passed with that bit set.
        this((mask & 1) != 0 ? null : randomHideBubble, (mask & 2) != 0 ? null : randomBubble,
                (mask & 4) != 0 ? null : stepBubble, (mask & 8) != 0 ? null : leafBubble);
    }

    public HomeBubbleList() {
        // Mask 15 is 1+2+4+8, so every slot defaults to null and the no-argument list starts empty
        // in all four positions.
        this((HomeBubbleItem) null, (HomeBubbleItem) null, (HomeBubbleItem) null, (HomeBubbleItem) null, 15, (DefaultConstructorMarker) null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HomeBubbleList) {
                HomeBubbleList other = (HomeBubbleList) o;
                // Slots are compared pairwise with null-safe equality, using HomeBubbleItem.equals
                // when both are present.
                if (Intrinsics.areEqual(this.randomHideBubble, other.randomHideBubble) && Intrinsics.areEqual(this.randomBubble, other.randomBubble) && Intrinsics.areEqual(this.stepBubble, other.stepBubble) && Intrinsics.areEqual(this.leafBubble, other.leafBubble)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        HomeBubbleItem first = this.randomHideBubble;
        // Slots are folded with factor 31 in the same order equals checks them, and an absent slot
        // hashes to 0; for an all-null list the result is 0.
        int firstHash = (first != null ? first.hashCode() : 0) * 31;
        HomeBubbleItem item = this.randomBubble;
        int result = (firstHash + (item != null ? item.hashCode() : 0)) * 31;
        item = this.stepBubble;
        result = (result + (item != null ? item.hashCode() : 0)) * 31;
        item = this.leafBubble;
        return result + (item != null ? item.hashCode() : 0);
    }

    public String toString() {
        return "HomeBubbleList(randomHideBubble=" + this.randomHideBubble + ", randomBubble=" + this.randomBubble + ", stepBubble=" + this.stepBubble + ", leafBubble=" + this.leafBubble + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        HomeBubbleItem item = this.randomHideBubble;
        // Presence marker: 1 means the item's type, reward and flag follow, while 0 means nothing
        // else is written for this slot, which keeps later slots aligned.
        if (item != null) {
            parcel.writeInt(1);
            // The nested item is flattened inline, with no class name written, so the reader must
            // already know each slot holds a HomeBubbleItem.
            item.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        item = this.randomBubble;
        if (item != null) {
            parcel.writeInt(1);
            item.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        item = this.stepBubble;
        if (item != null) {
            parcel.writeInt(1);
            item.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        item = this.leafBubble;
        if (item != null) {
            parcel.writeInt(1);
            item.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class HomeBubbleListCreator implements Creator {

        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments are evaluated left to right, so each ternary reads its presence int, and
            // the nested item only if that int is non-zero, before the next slot's marker is read.
            // For example, a parcel of 0, 1, an item, 0, 0 yields a list with only randomBubble
            // set.
            return new HomeBubbleList(in.readInt() != 0 ? (HomeBubbleItem) HomeBubbleItem.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? (HomeBubbleItem) HomeBubbleItem.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? (HomeBubbleItem) HomeBubbleItem.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? (HomeBubbleItem) HomeBubbleItem.CREATOR.createFromParcel(in) : null);
        }

        public final Object[] newArray(int size) {
            return new HomeBubbleList[size];
        }
    }
}
