/*
 * Summarises a user's achievement totals and carries three lists of AchieveStatisticBean, one each
 * for steps, combo and distance achievements. It is passed through Android parcels. writeToParcel
 * writes five scalars, then each list as a block: a presence flag, then a size and each bean's own
 * fields. AchieveGainedListCreator reads the same layout back and uses
 * AchieveStatisticBean.CREATOR for each element. A null list and an empty list stay distinct
 * through a parcel round trip and in equals. The no-argument constructor gives all zeros and null
 * lists.
 */
package health.steptracker.pedometer.free.mine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AchieveGainedList implements Parcelable {
    private int gainedAchieve;
    private int totalAchieve;
    private int totalSteps;
    private float totalDistance;
    private int totalComboDays;
    /**
     * Any of the three lists may be null; null means the list is absent, which is different from
     * an empty list.
     */
    private List<AchieveStatisticBean> stepAchieveList;
    private List<AchieveStatisticBean> comboAchieveList;
    private List<AchieveStatisticBean> distanceAchieveList;

    public final int getGainedAchieve() {
        return this.gainedAchieve;
    }

    public final void setGainedAchieve(int gainedAchieve) {
        this.gainedAchieve = gainedAchieve;
    }

    public final int getTotalAchieve() {
        return this.totalAchieve;
    }

    public final void setTotalAchieve(int totalAchieve) {
        this.totalAchieve = totalAchieve;
    }

    public final int getTotalSteps() {
        return this.totalSteps;
    }

    public final void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public final float getTotalDistance() {
        return this.totalDistance;
    }

    public final void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final void setTotalComboDays(int totalComboDays) {
        this.totalComboDays = totalComboDays;
    }

    // 按掩码位为对应参数填充默认值
    public AchieveGainedList(int gainedAchieve, int totalAchieve, int totalSteps, float totalDistance, int totalComboDays, List stepAchieveList, List comboAchieveList, List distanceAchieveList, int mask, DefaultConstructorMarker marker) {
        // All eight mask bits are checked, from 1 for gainedAchieve up to 128 for
        // distanceAchieveList. A set bit replaces its argument with 0, 0.0F or null. For example,
        // mask 8 only resets totalDistance, and mask 255 resets everything. The marker argument is
        // not read.
        this((mask & 1) != 0 ? 0 : gainedAchieve,
                (mask & 2) != 0 ? 0 : totalAchieve,
                (mask & 4) != 0 ? 0 : totalSteps,
                (mask & 8) != 0 ? 0.0F : totalDistance,
                (mask & 16) != 0 ? 0 : totalComboDays,
                (mask & 32) != 0 ? (List)null : stepAchieveList,
                (mask & 64) != 0 ? (List)null : comboAchieveList,
                (mask & 128) != 0 ? (List)null : distanceAchieveList);
    }

    /**
     * The lists are stored by reference, not copied, so later changes the caller makes to them
     * show through this object.
     */
    public AchieveGainedList(int gainedAchieve,
                             int totalAchieve, int totalSteps, float totalDistance, int totalComboDays,
                             List<AchieveStatisticBean> stepAchieveList, List<AchieveStatisticBean> comboAchieveList,
                             List<AchieveStatisticBean> distanceAchieveList) {
        super();
        this.gainedAchieve = gainedAchieve;
        this.totalAchieve = totalAchieve;
        this.totalSteps = totalSteps;
        this.totalDistance = totalDistance;
        this.totalComboDays = totalComboDays;
        this.stepAchieveList = stepAchieveList;
        this.comboAchieveList = comboAchieveList;
        this.distanceAchieveList = distanceAchieveList;
    }

    public final List<AchieveStatisticBean> getStepAchieveList() {
        return this.stepAchieveList;
    }

    public final void setStepAchieveList(List<AchieveStatisticBean> stepAchieveList) {
        this.stepAchieveList = stepAchieveList;
    }

    public final List<AchieveStatisticBean> getComboAchieveList() {
        return this.comboAchieveList;
    }

    public final void setComboAchieveList(List<AchieveStatisticBean> comboAchieveList) {
        this.comboAchieveList = comboAchieveList;
    }

    public final List<AchieveStatisticBean> getDistanceAchieveList() {
        return this.distanceAchieveList;
    }

    public final void setDistanceAchieveList(List<AchieveStatisticBean> distanceAchieveList) {
        this.distanceAchieveList = distanceAchieveList;
    }

    public AchieveGainedList() {
        // Mask 255 sets every bit, so all eight arguments are replaced by their defaults no matter
        // what is passed.
        this(0, 0, 0, 0.0F, 0, (List)null, (List)null, (List)null, 255, (DefaultConstructorMarker)null);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes five scalars (three ints, a float, an int), then three list blocks in the order
     * steps, combo, distance. The creator must read them back in this exact sequence.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.gainedAchieve);
        parcel.writeInt(this.totalAchieve);
        parcel.writeInt(this.totalSteps);
        parcel.writeFloat(this.totalDistance);
        parcel.writeInt(this.totalComboDays);
        Collection beans = (Collection)this.stepAchieveList;
        int size;
        Iterator iterator;
        if (beans != null) {
            // Flag 1 tells the reader that a size and that many beans follow; without the flag a
            // null list could not be told apart from an empty one.
            parcel.writeInt(1);
            size = beans.size();
            parcel.writeInt(size);
            iterator = beans.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                // Each element is cast to AchieveStatisticBean, so anything else in the list
                // throws ClassCastException while writing.
                AchieveStatisticBean bean = (AchieveStatisticBean)item;
                // Each bean writes its own six values inline, right after the size, with no
                // separator between beans.
                bean.writeToParcel(parcel, 0);
            }
        } else {
            // For a null list only the 0 flag is written; the reader then sets the list to null
            // and reads no size.
            parcel.writeInt(0);
        }

        beans = (Collection)this.comboAchieveList;
        if (beans != null) {
            parcel.writeInt(1);
            size = beans.size();
            parcel.writeInt(size);
            iterator = beans.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                AchieveStatisticBean bean = (AchieveStatisticBean)item;
                bean.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        // Same block layout as the two lists above, for the distance list.
        Object distanceList = this.distanceAchieveList;
        if (distanceList != null) {
            parcel.writeInt(1);
            beans = (Collection)distanceList;
            int distanceSize = beans.size();
            parcel.writeInt(distanceSize);
            Iterator distanceIterator = beans.iterator();

            while(distanceIterator.hasNext()) {
                Object item = distanceIterator.next();
                AchieveStatisticBean bean = (AchieveStatisticBean)item;
                bean.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

    }

    public static final Parcelable.Creator CREATOR = new AchieveGainedListCreator();

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AchieveGainedList) {
                AchieveGainedList list = (AchieveGainedList)other;
                // Float.compare is used instead of ==, so NaN equals NaN while 0.0F and -0.0F
                // differ. Lists are compared with List.equals, element by element in order, so
                // null and empty lists are not equal.
                if (this.gainedAchieve == list.gainedAchieve && this.totalAchieve == list.totalAchieve && this.totalSteps == list.totalSteps && Float.compare(this.totalDistance, list.totalDistance) == 0 && this.totalComboDays == list.totalComboDays && Intrinsics.areEqual(this.stepAchieveList, list.stepAchieveList) && Intrinsics.areEqual(this.comboAchieveList, list.comboAchieveList) && Intrinsics.areEqual(this.distanceAchieveList, list.distanceAchieveList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.gainedAchieve;
        int part = this.totalAchieve;
        result = (result * 31 + part) * 31;
        part = this.totalSteps;
        // floatToIntBits matches the Float.compare test in equals, so objects that compare equal
        // always hash alike.
        result = (((result + part) * 31 + Float.floatToIntBits(this.totalDistance)) * 31 + this.totalComboDays) * 31;
        List list = this.stepAchieveList;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.comboAchieveList;
        part = list != null ? list.hashCode() : 0;
        int distanceHash;
        List<AchieveStatisticBean> distanceList;
        // In this labelled block, a non-null distance list returns its hash right away; a null
        // list breaks out, and its hash is then taken as 0. Both paths return result plus the list
        // hash.
        distance: {
            result = (result + part) * 31;
            distanceList = this.distanceAchieveList;
            if (distanceList != null) {
                distanceHash = distanceList.hashCode();
            } else {
                break distance;
            }

            return result + distanceHash;
        }

        distanceHash = 0;
        return result + distanceHash;
    }

    public String toString() {
        return "AchieveGainedList(gainedAchieve=" + this.gainedAchieve + ", totalAchieve=" + this.totalAchieve + ", totalSteps=" + this.totalSteps + ", totalDistance=" + this.totalDistance + ", totalComboDays=" + this.totalComboDays + ", stepAchieveList=" + this.stepAchieveList + ", comboAchieveList=" + this.comboAchieveList + ", distanceAchieveList=" + this.distanceAchieveList + ")";
    }

    public static final class AchieveGainedListCreator implements Parcelable.Creator{

        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Scalars are read in the order writeToParcel writes them: gained, total, steps,
            // distance, combo days.
            int gainedAchieveInt = in.readInt();
            int totalAchieveInt = in.readInt();
            int totalStepsInt = in.readInt();
            float totalDistanceFloat = in.readFloat();
            int totalComboDaysInt = in.readInt();
            ArrayList stepAchieveBeanList1;
            // A nonzero flag means a size and beans follow; 0 means the list was null when it was
            // written.
            if (in.readInt() != 0) {
                int achieveNum = in.readInt();
                // The ArrayList is pre-sized to the count read from the parcel.
                stepAchieveBeanList1 = new ArrayList(achieveNum);
                int index = 0;
                for (int count = achieveNum; index != count; ++index) {
                    // Each call reads one bean's six values, so the loop reads exactly achieveNum
                    // beans and leaves the parcel positioned at the next list's flag.
                    AchieveStatisticBean bean = (AchieveStatisticBean)AchieveStatisticBean.CREATOR.createFromParcel(in);
                    stepAchieveBeanList1.add(bean);
                }
            } else {
                stepAchieveBeanList1 = null;
            }
            ArrayList comboAchieveBeanList1;
            if (in.readInt() != 0) {
                int comboNum = in.readInt();
                comboAchieveBeanList1 = new ArrayList(comboNum);
                int index = 0;
                for (int count = comboNum; index != count; ++index) {
                    Object item = AchieveStatisticBean.CREATOR.createFromParcel(in);
                    AchieveStatisticBean bean = (AchieveStatisticBean)item;
                    comboAchieveBeanList1.add(bean);
                }
            } else {
                comboAchieveBeanList1 = null;
            }
            ArrayList distanceAchieveBeanList1;
            // The distance block is last, matching the write order.
            if (in.readInt() != 0) {
                int distanceNum = in.readInt();
                distanceAchieveBeanList1 = new ArrayList(distanceNum);
                int index = 0;
                for (int count = distanceNum; index != count; ++index) {
                    Object item = AchieveStatisticBean.CREATOR.createFromParcel(in);
                    AchieveStatisticBean bean = (AchieveStatisticBean)item;
                    distanceAchieveBeanList1.add(bean);
                }
            } else {
                distanceAchieveBeanList1 = null;
            }

            // Lists that were present come back as new ArrayLists; lists that were null stay null.
            return new AchieveGainedList(gainedAchieveInt, totalAchieveInt, totalStepsInt, totalDistanceFloat, totalComboDaysInt, stepAchieveBeanList1, comboAchieveBeanList1, distanceAchieveBeanList1);
        }

        @Override
        public Object[] newArray(int size) {
            return new AchieveGainedList[size];
        }
    }
}
