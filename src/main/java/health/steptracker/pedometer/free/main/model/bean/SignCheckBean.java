/*
 * Carries sign-in status from JSON: the count of consecutive signed days, whether today is signed
 * and the current period as a list of DailySignBean, plus a local hasTodayShown flag. In a Parcel
 * the list is written as a presence flag, a count and each day's fields inline.
 * SignCheckBeanCreator rebuilds the bean by reading the same sequence, decoding each day through
 * DailySignBean.CREATOR.
 */
package health.steptracker.pedometer.free.main.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class SignCheckBean implements Parcelable {
    public static final Creator CREATOR = new SignCheckBeanCreator();
    @SerializedName("checkined_days")
    private int signContinueDays;
    @SerializedName("checkined_today")
    private boolean isTodaySigned;
    @SerializedName("current_period")
    private ArrayList<DailySignBean> currentPeriod;
    /**
     * Has no SerializedName, so Gson matches it by its field name.
     */
    private boolean hasTodayShown;

    public final int getSignContinueDays() {
        return signContinueDays;
    }

    public final void setSignContinueDays(int days) {
        signContinueDays = days;
    }

    public final void setTodaySigned(boolean signed) {
        isTodaySigned = signed;
    }

    public final boolean isTodaySigned() {
        return isTodaySigned;
    }

    /**
     * Returns the internal list itself, so edits made through it change this bean and its equals
     * and hashCode results.
     */
    public final ArrayList<DailySignBean> getCurrentPeriod() {
        return currentPeriod;
    }

    public final boolean getHasTodayShown() {
        return hasTodayShown;
    }

    public final void setHasTodayShown(boolean shown) {
        hasTodayShown = shown;
    }

    public SignCheckBean(int signContinueDays, boolean isTodaySigned, ArrayList<DailySignBean> currentPeriod, boolean hasTodayShown) {
        this.signContinueDays = signContinueDays;
        this.isTodaySigned = isTodaySigned;
        this.currentPeriod = currentPeriod;
        this.hasTodayShown = hasTodayShown;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SignCheckBean) {
                SignCheckBean other = (SignCheckBean) o;
                // currentPeriod is compared with null-safe list equality, which in turn compares
                // each DailySignBean by value.
                if (this.signContinueDays == other.signContinueDays && this.isTodaySigned == other.isTodaySigned && Intrinsics.areEqual(
                        this.currentPeriod, other.currentPeriod) && this.hasTodayShown == other.hasTodayShown) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = (this.signContinueDays * 31 + (this.isTodaySigned ? 1 : 0)) * 31;
        ArrayList<DailySignBean> period = this.currentPeriod;
        return (result + (period != null ? period.hashCode() : 0)) * 31 + (this.hasTodayShown ? 1 : 0);
    }

    public String toString() {
        return "SignCheckBean(signContinueDays=" + this.signContinueDays + ", isTodaySigned=" + this.isTodaySigned + ", currentPeriod=" + this.currentPeriod + ", hasTodayShown=" + this.hasTodayShown + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.signContinueDays);
        parcel.writeInt(this.isTodaySigned ? 1 : 0);
        // The layout is 1, then the size, then each bean's five fields, or a single 0 when the
        // list is null; a list of two days writes 1, 2 and two bean records.
        Collection<DailySignBean> period = this.currentPeriod;
        if (period != null) {
            parcel.writeInt(1);
            parcel.writeInt(period.size());
            Iterator<DailySignBean> iterator = period.iterator();

            while (iterator.hasNext()) {
                DailySignBean bean = iterator.next();
                // Calling writeToParcel directly with flags 0 writes only the bean's fields, with
                // no class name, so the reader must know each element is a DailySignBean.
                bean.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(this.hasTodayShown ? 1 : 0);
    }

    public static final class SignCheckBeanCreator implements Creator {

        public final Object createFromParcel(Parcel in) {
            boolean todayShown;
            Intrinsics.checkNotNullParameter(in, "in");
            int continueDays = in.readInt();
            boolean todaySigned = in.readInt() != 0;
            ArrayList<DailySignBean> period;
            // A zero marker restores null, while marker 1 with count 0 yields an empty list, so
            // null and empty survive the round trip as distinct values.
            if (in.readInt() != 0) {
                int count = in.readInt();
                period = new ArrayList<>(count);

                // Counts down from the written size and reads one bean record per pass, so the
                // pre-sized list ends up holding exactly that many elements.
                while (count != 0) {
                    period.add((DailySignBean) DailySignBean.CREATOR.createFromParcel(in));
                    --count;
                }
            } else {
                period = null;
            }

            // The trailing flag is read last because writeToParcel writes it after the list.
            if (in.readInt() != 0) {
                todayShown = true;
            } else {
                todayShown = false;
            }

            return new SignCheckBean(continueDays, todaySigned, period, todayShown);
        }

        public final Object[] newArray(int size) {
            return new SignCheckBean[size];
        }
    }

}
