/*
 * Holds one day of a sign-in period: the reward coins, whether the day is signed, its date key and
 * two display flags. The same fields map to a LiteOrm table row and, through Gson, to JSON keys.
 * They also go to an Android Parcel, which writes and reads the five fields in one fixed order, so
 * writeToParcel and DailySignBeanCreator must change together.
 */
package health.steptracker.pedometer.free.main.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Table("dailysign")
public final class DailySignBean implements Parcelable {
    public static final Creator CREATOR = new DailySignBeanCreator();
    @Column("coins")
    @SerializedName("coins")
    private int rewardCoins;
    @Column("checkined")
    @SerializedName("checkined")
    private boolean isSigned;
    /**
     * The date string is the table's primary key and is assigned by the app rather than generated,
     * so two beans with the same date share one key. It maps to JSON key date but to column
     * sign_date.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("sign_date")
    @SerializedName("date")
    private String dateName;
    /**
     * The two flags below have no SerializedName, so Gson uses their field names as JSON keys.
     */
    @Column("has_double_energy")
    private boolean hasDoubleEnergy;
    @Column("has_auto_show")
    private boolean hasAutoShow;

    public final int getRewardCoins() {
        return rewardCoins;
    }

    public final void setSigned(boolean signed) {
        isSigned = signed;
    }

    public final boolean isSigned() {
        return isSigned;
    }

    public final String getDateName() {
        return dateName;
    }

    public final boolean getHasDoubleEnergy() {
        return hasDoubleEnergy;
    }

    public final void setHasDoubleEnergy(boolean doubleEnergy) {
        hasDoubleEnergy = doubleEnergy;
    }

    public final boolean getHasAutoShow() {
        return hasAutoShow;
    }

    public final void setHasAutoShow(boolean autoShow) {
        hasAutoShow = autoShow;
    }

    public DailySignBean(int rewardCoins, boolean isSigned, String dateName, boolean hasDoubleEnergy, boolean hasAutoShow) {
        this.rewardCoins = rewardCoins;
        this.isSigned = isSigned;
        this.dateName = dateName;
        this.hasDoubleEnergy = hasDoubleEnergy;
        this.hasAutoShow = hasAutoShow;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public DailySignBean(int rewardCoins, boolean isSigned, String dateName, boolean hasDoubleEnergy, boolean hasAutoShow, int mask, DefaultConstructorMarker marker) {
        // Only bits 8 and 16 are honoured, replacing hasDoubleEnergy and hasAutoShow with false;
        // for example, mask 24 clears both, while the first three arguments always pass through
        // unchanged.
        this(rewardCoins, isSigned, dateName, (mask & 8) != 0 ? false : hasDoubleEnergy,
                (mask & 16) != 0 ? false : hasAutoShow);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DailySignBean) {
                DailySignBean other = (DailySignBean) o;
                if (this.rewardCoins == other.rewardCoins && this.isSigned == other.isSigned && Intrinsics.areEqual(this.dateName, other.dateName) && this.hasDoubleEnergy == other.hasDoubleEnergy && this.hasAutoShow == other.hasAutoShow) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Each field is folded in with a factor of 31, booleans counting as 1 or 0 and a null date
        // as 0; it covers the same five fields that equals compares, so equal beans hash alike.
        int result = (this.rewardCoins * 31 + (this.isSigned ? 1 : 0)) * 31;
        String dateName = this.dateName;
        int dateHash = dateName != null ? dateName.hashCode() : 0;
        return ((result + dateHash) * 31 + (this.hasDoubleEnergy ? 1 : 0)) * 31 + (this.hasAutoShow ? 1 : 0);
    }

    public String toString() {
        return "DailySignBean(rewardCoins=" + this.rewardCoins + ", isSigned=" + this.isSigned + ", dateName=" + this.dateName + ", hasDoubleEnergy=" + this.hasDoubleEnergy + ", hasAutoShow=" + this.hasAutoShow + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.rewardCoins);
        // Booleans travel as ints 1 or 0, and the creator reads any non-zero int as true.
        parcel.writeInt(this.isSigned ? 1 : 0);
        parcel.writeString(this.dateName);
        parcel.writeInt(this.hasDoubleEnergy ? 1 : 0);
        parcel.writeInt(this.hasAutoShow ? 1 : 0);
    }

    public static final class DailySignBeanCreator implements Creator {

        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the five reads consume the parcel in
            // exactly the order writeToParcel wrote them.
            return new DailySignBean(in.readInt(), in.readInt() != 0, in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        public final Object[] newArray(int size) {
            return new DailySignBean[size];
        }
    }
}
