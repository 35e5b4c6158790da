/*
 * A week's summary of steps, distance, calories and health score. The LiteOrm library stores it as
 * a row of the weekly_report table, and it travels between Android components as a Parcelable.
 * Only the fields marked @Column become table columns. The habit list, the achievement list, the
 * two last-week figures and habitsAllDoneDays are @Ignore, so they live only in memory and in the
 * parcel. writeToParcel and ParcelCreator.createFromParcel walk the fields in the same fixed
 * order, so a change to one must be made to the other. equals, hashCode and toString cover every
 * field, stored or not.
 */
package health.steptracker.pedometer.free.mine.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import app.ads.HabitPlanItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Table(value = "weekly_report")
public final class WeeklyReportBean implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel. It expects exactly the layout
     * that writeToParcel produces.
     */
    public static final Creator CREATOR = new ParcelCreator();
    /**
     * With AssignType.BY_MYSELF the library does not generate the key, so wrId must be set before
     * the bean is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("wr_id")
    private String wrId;
    @Column("health_score")
    private int healthScore;
    @Column("from_time")
    private long fromTime;
    @Column("to_time")
    private long toTime;
    @Column("total_steps")
    private int totalSteps;
    @Column("total_dis")
    private float totalDis;
    @Column("total_calories")
    private float totalCalories;
    @Column("had_push")
    private boolean hadPush;
    @Column("red_point_clicked")
    private boolean redPointClicked;
    @Column("score_user_beat")
    private float healthScoreBeatUser;
    @Column("steps_user_beat")
    private float stepsBeatUser;
    /**
     * These fields are left out of the weekly_report table. They still take part in the parcel,
     * equals and hashCode.
     */
    @Ignore
    private List<HabitPlanItem> habitsData;
    @Ignore
    private List<AchieveGainedBean> achievementData;
    @Ignore
    private int lastWeekSteps;
    @Ignore
    private int lastWeekHealthScore;
    @Ignore
    private int habitsAllDoneDays;

    public final int getLastWeekSteps() {
        return this.lastWeekSteps;
    }


    public final int getLastWeekHealthScore() {
        return this.lastWeekHealthScore;
    }

    public final float getStepsBeatUser() {
        return this.stepsBeatUser;
    }

    /**
     * This writes lastWeekSteps despite the parameter's name; totalSteps is left unchanged.
     */
    public final void setLastWeekSteps(int totalSteps) {
        this.lastWeekSteps = totalSteps;
    }

    /**
     * Likewise this writes lastWeekHealthScore, not healthScore.
     */
    public final void setLastWeekHealthScore(int healthScore) {
        this.lastWeekHealthScore = healthScore;
    }

    public final void setStepsBeatUser(float stepsBeatUser) {
        this.stepsBeatUser = stepsBeatUser;
    }

    public final void setHabitsAllDoneDays(int habitsAllDoneDays) {
        this.habitsAllDoneDays = habitsAllDoneDays;
    }

    public final String getWrId() {
        return this.wrId;
    }

    public final void setWrId(String wrId) {
        this.wrId = wrId;
    }

    public final int getHealthScore() {
        return this.healthScore;
    }

    public final void setHealthScore(int healthScore) {
        this.healthScore = healthScore;
    }

    public final long getFromTime() {
        return this.fromTime;
    }

    public final long getToTime() {
        return this.toTime;
    }

    public final int getTotalSteps() {
        return this.totalSteps;
    }

    public final void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public final void setTotalDis(float totalDis) {
        this.totalDis = totalDis;
    }

    public final float getTotalDis() {
        return this.totalDis;
    }

    public final float getTotalCalories() {
        return this.totalCalories;
    }

    public final void setTotalCalories(float totalCalories) {
        this.totalCalories = totalCalories;
    }

    public final boolean getHadPush() {
        return this.hadPush;
    }

    public final void setHadPush(boolean hadPush) {
        this.hadPush = hadPush;
    }

    public final void setRedPointClicked(boolean redPointClicked) {
        this.redPointClicked = redPointClicked;
    }

    public final boolean getRedPointClicked() {
        return this.redPointClicked;
    }

    public final void setHealthScoreBeatUser(float healthScoreBeatUser) {
        this.healthScoreBeatUser = healthScoreBeatUser;
    }

    public final float getHealthScoreBeatUser() {
        return this.healthScoreBeatUser;
    }

    public final int getHabitsAllDoneDays() {
        return this.habitsAllDoneDays;
    }

    /**
     * Both lists are kept by reference, so later changes to the caller's lists show up in this
     * bean.
     */
    public WeeklyReportBean(String wrId, int healthScore, long fromTime, long toTime, int totalSteps, float totalDis, float totalCalories, boolean hadPush, boolean redPointClicked, float healthScoreBeatUser, float stepsBeatUser, int habitsAllDoneDays, List<HabitPlanItem> habitsData, List<AchieveGainedBean> achievementData, int lastWeekSteps, int lastWeekHealthScore) {
        this.wrId = wrId;
        this.healthScore = healthScore;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.totalSteps = totalSteps;
        this.totalDis = totalDis;
        this.totalCalories = totalCalories;
        this.hadPush = hadPush;
        this.redPointClicked = redPointClicked;
        this.healthScoreBeatUser = healthScoreBeatUser;
        this.stepsBeatUser = stepsBeatUser;
        this.habitsAllDoneDays = habitsAllDoneDays;
        this.habitsData = habitsData;
        this.achievementData = achievementData;
        this.lastWeekSteps = lastWeekSteps;
        this.lastWeekHealthScore = lastWeekHealthScore;
    }

    // Arguments whose bit is set in mask are replaced by their default values.
    public WeeklyReportBean(String wrId, int healthScore, long fromTime, long toTime, int totalSteps, float totalDis, float totalCalories, boolean hadPush, boolean redPointClicked, float healthScoreBeatUser, float stepsBeatUser, int habitsAllDoneDays, List habitsData, List achievementData, int lastWeekSteps, int lastWeekHealthScore, int mask, DefaultConstructorMarker constructorMarker) {
        // Only the bits checked here take effect. Bits 1, 4 and 8 (wrId, fromTime, toTime) are
        // never tested, so those arguments are always kept. For example, mask 12288 (4096 | 8192)
        // turns both lists into null and leaves everything else as passed.
        this(wrId, (mask & 2) != 0 ? 0 : healthScore, fromTime, toTime, (mask & 16) != 0 ? 0 : totalSteps, (mask & 32) != 0 ? 0.0f : totalDis, (mask & 64) != 0 ? 0.0f : totalCalories, (mask & 128) != 0 ? false : hadPush, (mask & 256) != 0 ? false : redPointClicked, (mask & 512) != 0 ? 0.0f : healthScoreBeatUser, (mask & 1024) != 0 ? 0.0f : stepsBeatUser, (mask & 2048) != 0 ? 0 : habitsAllDoneDays, (mask & 4096) != 0 ? null : habitsData, (mask & 8192) != 0 ? null : achievementData, (mask & 16384) != 0 ? 0 : lastWeekSteps, (mask & 32768) != 0 ? 0 : lastWeekHealthScore);
    }

    public final List<HabitPlanItem> getHabitsData() {
        return this.habitsData;
    }

    public final void setHabitsData(List<HabitPlanItem> list) {
        this.habitsData = list;
    }

    public final List<AchieveGainedBean> getAchievementData() {
        return this.achievementData;
    }

    public final void setAchievementData(List<AchieveGainedBean> list) {
        this.achievementData = list;
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof WeeklyReportBean) {
            WeeklyReportBean weeklyReportBean = (WeeklyReportBean) other;
            // Floats are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f
            // differ. Strings and lists go through Intrinsics.areEqual, which treats two nulls as
            // equal and otherwise calls the first value's equals.
            if (Intrinsics.areEqual(this.wrId, weeklyReportBean.wrId) && this.healthScore == weeklyReportBean.healthScore && this.fromTime == weeklyReportBean.fromTime && this.toTime == weeklyReportBean.toTime && this.totalSteps == weeklyReportBean.totalSteps && Float.compare(this.totalDis, weeklyReportBean.totalDis) == 0 && Float.compare(this.totalCalories, weeklyReportBean.totalCalories) == 0 && this.hadPush == weeklyReportBean.hadPush && this.redPointClicked == weeklyReportBean.redPointClicked && Float.compare(this.healthScoreBeatUser, weeklyReportBean.healthScoreBeatUser) == 0 && Float.compare(this.stepsBeatUser, weeklyReportBean.stepsBeatUser) == 0 && this.habitsAllDoneDays == weeklyReportBean.habitsAllDoneDays && Intrinsics.areEqual(this.habitsData, weeklyReportBean.habitsData) && Intrinsics.areEqual(this.achievementData, weeklyReportBean.achievementData) && this.lastWeekSteps == weeklyReportBean.lastWeekSteps && this.lastWeekHealthScore == weeklyReportBean.lastWeekHealthScore) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        String wrId = this.wrId;
        // Fields are folded in declaration order as hash = hash * 31 + fieldHash. Each long is
        // reduced by XOR-ing its two halves; for example, fromTime 0x100000002 gives 0x100000002 ^
        // 0x1 = 0x100000003, which truncates to 3. Floats use floatToIntBits, which agrees with
        // the Float.compare test in equals.
        int partial = ((((((((((((wrId != null ? wrId.hashCode() : 0) * 31 + this.healthScore) * 31
                + (int) (this.fromTime ^ (this.fromTime >>> 32))) * 31
                + (int) (this.toTime ^ (this.toTime >>> 32))) * 31 + this.totalSteps) * 31
                + Float.floatToIntBits(this.totalDis)) * 31 + Float.floatToIntBits(this.totalCalories)) * 31
                + (this.hadPush ? 1 : 0)) * 31 + (this.redPointClicked ? 1 : 0)) * 31
                + Float.floatToIntBits(this.healthScoreBeatUser)) * 31 + Float.floatToIntBits(this.stepsBeatUser)) * 31
                + this.habitsAllDoneDays) * 31;
        List<HabitPlanItem> habitsData = this.habitsData;
        // A null list adds 0, the same as the null case for wrId.
        int withHabits = (partial + (habitsData != null ? habitsData.hashCode() : 0)) * 31;
        List<AchieveGainedBean> achievementData = this.achievementData;
        return ((((withHabits + (achievementData != null ? achievementData.hashCode() : 0)) * 31) + this.lastWeekSteps) * 31) + this.lastWeekHealthScore;
    }

    public final String toString() {
        // The lists are printed through their own toString, so the output grows with their
        // contents.
        return "WeeklyReportBean(wrId=" + this.wrId + ", healthScore=" + this.healthScore + ", fromTime=" + this.fromTime + ", toTime=" + this.toTime + ", totalSteps=" + this.totalSteps + ", totalDis=" + this.totalDis + ", totalCalories=" + this.totalCalories + ", hadPush=" + this.hadPush + ", redPointClicked=" + this.redPointClicked + ", healthScoreBeatUser=" + this.healthScoreBeatUser + ", stepsBeatUser=" + this.stepsBeatUser + ", habitsAllDoneDays=" + this.habitsAllDoneDays + ", habitsData=" + this.habitsData + ", achievementData=" + this.achievementData + ", lastWeekSteps=" + this.lastWeekSteps + ", lastWeekHealthScore=" + this.lastWeekHealthScore + ")";
    }

    // Each list is written as a presence flag, followed by its size and items when present.
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A null parcel fails here, before any field is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.wrId);
        parcel.writeInt(this.healthScore);
        parcel.writeLong(this.fromTime);
        parcel.writeLong(this.toTime);
        parcel.writeInt(this.totalSteps);
        parcel.writeFloat(this.totalDis);
        parcel.writeFloat(this.totalCalories);
        // Booleans are written as the ints 1 and 0. The reader treats any nonzero int as true.
        parcel.writeInt(this.hadPush ? 1 : 0);
        parcel.writeInt(this.redPointClicked ? 1 : 0);
        parcel.writeFloat(this.healthScoreBeatUser);
        parcel.writeFloat(this.stepsBeatUser);
        parcel.writeInt(this.habitsAllDoneDays);
        // A null list writes a single 0. A list of two habits writes 1, then 2, then two
        // serialized items. An empty list writes 1 and 0, so it comes back as an empty list rather
        // than null.
        if (this.habitsData != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.habitsData.size());
            for (HabitPlanItem habit : this.habitsData) {
                // writeSerializable runs each HabitPlanItem through Java serialization. That is
                // heavier than the flat writes used for the other fields.
                parcel.writeSerializable(habit);
            }
        } else {
            parcel.writeInt(0);
        }
        if (this.achievementData != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.achievementData.size());
            for (AchieveGainedBean bean : this.achievementData) {
                // Each achievement writes itself inline with flags 0, so every element must be
                // non-null. ParcelCreator reads them back through AchieveGainedBean.CREATOR.
                bean.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // The last-week figures come last, after both variable-length lists. The creator therefore
        // reads them only after it has consumed both lists.
        parcel.writeInt(this.lastWeekSteps);
        parcel.writeInt(this.lastWeekHealthScore);
    }

    public static final class ParcelCreator implements Creator {
        /**
         * Reads must follow writeToParcel's order exactly, because a Parcel carries no field
         * names. One misplaced read shifts every later value.
         */
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            String wrId = in.readString();
            int healthScore = in.readInt();
            long fromTime = in.readLong();
            long toTime = in.readLong();
            int totalSteps = in.readInt();
            float totalDis = in.readFloat();
            float totalCalories = in.readFloat();
            // hadPush is read first and redPointClicked second, matching the write order. A
            // nonzero int means true for both.
            boolean redPointClicked = false;
            boolean hadPush = in.readInt() != 0;
            if (in.readInt() != 0) {
                redPointClicked = true;
            }
            float healthScoreBeatUser = in.readFloat();
            float stepsBeatUser = in.readFloat();
            int habitsAllDoneDays = in.readInt();
            List<HabitPlanItem> habitsData;
            // The presence flag decides between null and a list. The counter then counts down to
            // zero, reading one serialized item per pass.
            if (in.readInt() != 0) {
                int count = in.readInt();
                // The list is sized to the written count, so it holds that many items without
                // growing.
                habitsData = new ArrayList<>(count);
                while (count != 0) {
                    habitsData.add((HabitPlanItem) in.readSerializable());
                    count--;
                }
            } else {
                habitsData = null;
            }
            List<AchieveGainedBean> achievementData;
            if (in.readInt() != 0) {
                int count = in.readInt();
                achievementData = new ArrayList<>(count);
                while (count != 0) {
                    // Each achievement is rebuilt by its own creator, which reads the bytes that
                    // its writeToParcel produced.
                    achievementData.add((AchieveGainedBean) AchieveGainedBean.CREATOR.createFromParcel(in));
                    count--;
                }
            } else {
                achievementData = null;
            }
            // Java evaluates arguments left to right, so the first in.readInt() here yields
            // lastWeekSteps and the second yields lastWeekHealthScore, matching the write order.
            return new WeeklyReportBean(wrId, healthScore, fromTime, toTime, totalSteps, totalDis, totalCalories, hadPush, redPointClicked, healthScoreBeatUser, stepsBeatUser, habitsAllDoneDays, habitsData, achievementData, in.readInt(), in.readInt());
        }

        public final Object[] newArray(int i) {
            // The array has length i with every slot null; Android fills it when unparcelling
            // typed arrays.
            return new WeeklyReportBean[i];
        }
    }
}
