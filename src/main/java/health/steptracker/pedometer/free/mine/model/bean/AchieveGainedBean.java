/*
 * Holds one achievement the user has reached. Gson maps it to JSON through the annotation names,
 * LiteOrm stores it as a row of the "achieve" table, and Android passes it between components as a
 * Parcelable. The persisted columns are the key, target, type, date, time and shown flag.
 * totalAchieveNum and curProgress are marked @Ignore, so they are not stored, but they are still
 * parcelled, compared and hashed. writeToParcel and AchieveGainedBeanCreator must keep exactly the
 * same field order. equals, hashCode and toString all cover the same eight fields.
 */
package health.steptracker.pedometer.free.mine.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Table("achieve")
public final class AchieveGainedBean implements Parcelable {
    /**
     * Primary key assigned by the caller (AssignType.BY_MYSELF), so the table does not generate it
     * and it must be set before the bean is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("achieve_id")
    @SerializedName("achieve_id")
    private String achieveKey;                                //达成成就文字定义
    @Column("target")
    @SerializedName("target")
    private int achieveTarget;                                 //达成成就步数或天数定义
    @Column("type")
    @SerializedName("type")
    private String achieveType;                                //达成成就大类，默认步数=steps
    @Column("got_date")
    @SerializedName("got_date")
    private String gotDate;                                   //达成日期
    @Column("got_time")
    @SerializedName("got_time")
    private long gotTime;                                     //达成时间
    @Column("has_shown")
    @SerializedName("has_shown")
    private boolean hasShown;                                 //是否已经弹窗显示过

    /**
     * Not a table column, so the value lives only in memory and in parcels.
     */
    @Ignore
    private int totalAchieveNum;                              //总共达成数量，可以不set
    @Ignore
    private int curProgress;                                  //当前成就进度

    public final String getAchieveKey() { return this.achieveKey; }

    public final void setAchieveKey(String achieveKey) { this.achieveKey = achieveKey; }

    public final int getAchieveTarget() { return this.achieveTarget; }

    public final String getAchieveType() { return this.achieveType; }

    public final String getGotDate() { return this.gotDate; }

    public final boolean getHasShown() { return this.hasShown; }

    public final void setHasShown(boolean hasShown) { this.hasShown = hasShown; }

    public final int getTotalAchieveNum() { return this.totalAchieveNum; }

    public final void setTotalAchieveNum(int totalAchieveNum) { this.totalAchieveNum = totalAchieveNum; }

    // 按掩码位为对应参数填充默认值
    public AchieveGainedBean(String achieveKey, int achieveTarget, String achieveType, String gotDate, long gotTime, boolean hasShown, int totalAchieveNum, int curProgress, int mask, DefaultConstructorMarker marker) {
        // Each mask bit stands for a parameter position: 4 makes achieveType "steps", 32 makes
        // hasShown false, 64 and 128 make the two counts 0. Bits 1, 2, 8 and 16 are not checked,
        // so key, target, date and time always pass through unchanged. For example, mask 36 gives
        // type "steps" and hasShown false. The marker argument is not read.
        this(achieveKey,
                achieveTarget,
                (mask & 4) != 0 ? "steps" : achieveType,
                gotDate,
                gotTime,
                (mask & 32) != 0 ? false : hasShown,
                (mask & 64) != 0 ? 0 : totalAchieveNum,
                (mask & 128) != 0 ? 0 : curProgress);
    }

    /**
     * Stores every argument as given with no null checks, so key, type and date may be null.
     */
    public AchieveGainedBean(String achieveKey, int achieveTarget, String achieveType, String gotDate, long gotTime, boolean hasShown, int totalAchieveNum, int curProgress) {
        super();
        this.achieveKey = achieveKey;
        this.achieveTarget = achieveTarget;
        this.achieveType = achieveType;
        this.gotDate = gotDate;
        this.gotTime = gotTime;
        this.hasShown = hasShown;
        this.totalAchieveNum = totalAchieveNum;
        this.curProgress = curProgress;
    }

    public final int getCurProgress() { return this.curProgress; }

    public final void setCurProgress(int curProgress) { this.curProgress = curProgress; }

    public int describeContents() { return 0; }

    /**
     * Rebuilds beans from a parcel; it reads fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new AchieveGainedBeanCreator();

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AchieveGainedBean) {
                AchieveGainedBean bean = (AchieveGainedBean)other;
                // Strings are compared with Intrinsics.areEqual, which is null-safe, so two null
                // keys count as equal; every field, including the non-stored ones, must match.
                if (Intrinsics.areEqual((Object)this.achieveKey, (Object)bean.achieveKey) && this.achieveTarget == bean.achieveTarget && Intrinsics.areEqual((Object)this.achieveType, (Object)bean.achieveType) && Intrinsics.areEqual((Object)this.gotDate, (Object)bean.gotDate) && this.gotTime == bean.gotTime && this.hasShown == bean.hasShown && this.totalAchieveNum == bean.totalAchieveNum && this.curProgress == bean.curProgress) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 at each step; a
     * null string contributes 0, so equal beans always give equal hashes.
     */
    public int hashCode() {
        String text = this.achieveKey;
        int result = text != null ? text.hashCode() : 0;
        result = (result * 31 + this.achieveTarget) * 31;
        text = this.achieveType;
        int typeHash = text != null ? text.hashCode() : 0;
        typeHash = (result + typeHash) * 31;
        text = this.gotDate;
        int dateHash = text != null ? text.hashCode() : 0;
        dateHash = (dateHash + typeHash) * 31;
        // Long.hashCode mixes the high and low 32 bits of the timestamp into one int.
        int timeHash = Long.hashCode(this.gotTime);
        int shownHash = this.hasShown ? 1 : 0;

        shownHash = (dateHash + timeHash) * 31 + shownHash;
        return (shownHash * 31 + this.totalAchieveNum) * 31 + this.curProgress;
    }

    public String toString() {
        return "AchieveGainedBean(achieveKey=" + this.achieveKey + ", achieveTarget=" + this.achieveTarget + ", achieveType=" + this.achieveType + ", gotDate=" + this.gotDate + ", gotTime=" + this.gotTime + ", hasShown=" + this.hasShown + ", totalAchieveNum=" + this.totalAchieveNum + ", curProgress=" + this.curProgress + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order is key, target, type, date, time, shown, total, progress;
        // createFromParcel must read in exactly this order or values shift into the wrong fields.
        parcel.writeString(this.achieveKey);
        parcel.writeInt(this.achieveTarget);
        parcel.writeString(this.achieveType);
        parcel.writeString(this.gotDate);
        parcel.writeLong(this.gotTime);
        // The boolean is written as int 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(this.hasShown ? 1 : 0);
        parcel.writeInt(this.totalAchieveNum);
        parcel.writeInt(this.curProgress);
    }

    public static final class AchieveGainedBeanCreator implements Parcelable.Creator{
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates the arguments left to right, so the reads happen in write order and
            // each read lands in the matching constructor parameter.
            return new AchieveGainedBean(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt()
            );
        }
        @Override
        public Object[] newArray(int size) {
            return new AchieveGainedBean[size];
        }
    }
}
