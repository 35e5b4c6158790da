/*
 * Describes one achievement's statistics as a row of the "achieve_statistic" table: its name as
 * primary key, type, target, how many times it was gained, and a push flag. curProgress is marked
 * @Ignore, so it is not stored, but it is parcelled and included in equals and hashCode.
 * AchieveGainedList uses this class for its list elements, and its parcel code calls this class's
 * writeToParcel and CREATOR for each one. The write order and the creator's read order must match.
 */
package health.steptracker.pedometer.free.mine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Table("achieve_statistic")
public final class AchieveStatisticBean implements Parcelable {
    /**
     * Primary key supplied by the caller rather than generated by the table.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("achieve_name")
    private String achieveName;
    @Column("achieve_type")
    private String achieveType;
    @Column("achieve_target")
    private int achieveTarget;
    @Column("gained_count")
    private int gainedCount;
    @Column("has_push")
    private boolean hasPush;

    /**
     * Not a column; it lives only in memory and in parcels.
     */
    @Ignore
    private int curProgress;

    public final String getAchieveName() { return this.achieveName; }

    public final String getAchieveType() { return this.achieveType; }
    public final int getAchieveTarget() { return this.achieveTarget; }

    public final int getGainedCount() { return this.gainedCount; }

    public final void setGainedCount(int gainedCount) { this.gainedCount = gainedCount; }

    public final boolean getHasPush() { return this.hasPush; }

    public final void setHasPush(boolean hasPush) { this.hasPush = hasPush; }

    // 按掩码位为对应参数填充默认值
    public AchieveStatisticBean(String achieveName, String achieveType, int achieveTarget, int gainedCount, boolean hasPush, int curProgress, int mask, DefaultConstructorMarker marker) {
        // Mask bits follow parameter positions: 4 sets target to -1, 8 sets gainedCount to 0, 16
        // sets hasPush to false, 32 sets curProgress to 0. Bits 1 and 2 are not checked, so name
        // and type always pass through. For example, mask 12 gives target -1 and count 0. The
        // marker argument is not read.
        this(achieveName,
                achieveType,
                (mask & 4) != 0 ? -1 : achieveTarget,
                (mask & 8) != 0 ? 0 : gainedCount,
                (mask & 16) != 0 ? false : hasPush,
                (mask & 32) != 0 ? 0 : curProgress);
    }

    public AchieveStatisticBean(String achieveName, String achieveType, int achieveTarget, int gainedCount, boolean hasPush, int curProgress) {
        super();
        this.achieveName = achieveName;
        this.achieveType = achieveType;
        this.achieveTarget = achieveTarget;
        this.gainedCount = gainedCount;
        this.hasPush = hasPush;
        this.curProgress = curProgress;
    }

    public final int getCurProgress() { return this.curProgress; }

    public final void setCurProgress(int curProgress) { this.curProgress = curProgress; }

    public int describeContents() { return 0; }

    public static final Parcelable.Creator CREATOR = new AchieveStatisticBeanCreator();

    public String toString() {
        return "AchieveStatisticBean(achieveName=" + this.achieveName + ", achieveType=" + this.achieveType + ", achieveTarget=" + this.achieveTarget + ", gainedCount=" + this.gainedCount + ", hasPush=" + this.hasPush + ", curProgress=" + this.curProgress + ")";
    }

    public static final class AchieveStatisticBeanCreator implements Parcelable.Creator{

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads name, type, target, count, flag and progress in the order writeToParcel writes
            // them; any nonzero flag value means true.
            return new AchieveStatisticBean(parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),parcel.readInt() != 0,
                    parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new AchieveStatisticBean[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AchieveStatisticBean)) return false;
        AchieveStatisticBean that = (AchieveStatisticBean) o;
        // Compares primitives first, then the strings null-safely; all six fields, including
        // curProgress, must match.
        return achieveTarget == that.achieveTarget && gainedCount == that.gainedCount && hasPush == that.hasPush && curProgress == that.curProgress && Intrinsics.areEqual(achieveName, that.achieveName) && Intrinsics.areEqual(achieveType, that.achieveType);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the same six fields as equals; null strings add
        // 0.
        int result = achieveName != null ? achieveName.hashCode() : 0;
        result = 31 * result + (achieveType != null ? achieveType.hashCode() : 0);
        result = 31 * result + achieveTarget;
        result = 31 * result + gainedCount;
        result = 31 * result + (hasPush ? 1 : 0);
        result = 31 * result + curProgress;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        // The order here fixes the parcel layout that both the creator and AchieveGainedList's
        // list blocks depend on.
        dest.writeString(this.achieveName);
        dest.writeString(this.achieveType);
        dest.writeInt(this.achieveTarget);
        dest.writeInt(this.gainedCount);
        dest.writeInt(this.hasPush ? 1 : 0);
        dest.writeInt(this.curProgress);
    }
}
