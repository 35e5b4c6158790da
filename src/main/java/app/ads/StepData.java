/*
 * Holds one day of step activity, stored by LiteOrm in the "steprecords" table and exchanged as
 * JSON under Gson field names. The today field holds a DateCodeUtils date code; getDateMills
 * converts it back to milliseconds, and StepRecordDao uses it to find a day's row. createForDate
 * makes an empty record for a given time with the stored default target. increase folds another
 * record's totals into this one, so a single object can hold a sum over several days, with
 * validDays counting the days that had steps.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Table("steprecords")
public final class StepData implements Serializable {
    public static final Companion Companion = new Companion(null);

    @SerializedName("date_name")
    @Column("today")
    private String today;

    @SerializedName("steps")
    @Column("step")
    private int step;

    @SerializedName("target_steps")
    @Column("target_steps")
    private int targetSteps;

    @SerializedName("distance")
    private float distance;

    @SerializedName("energy")
    private float calories;

    /**
     * Auto-assigned by LiteOrm on insert; StepRecordDao.saveSteps copies an existing row's id onto
     * an incoming record so that its update replaces that row.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    @SerializedName("duration")
    @Column("active_time")
    private long activeTime;

    private float completion;

    /**
     * Not stored in the table and filled only by increase or setValidDays, so a record read from
     * the table starts at 0 and getRealValidDays supplies its count.
     */
    @Ignore
    private int validDays;

    @SerializedName("time_zone")
    @Ignore
    private final String timeZone = DateUtil.INSTANCE.getGmtOffset();

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getToday() {
        return today;
    }

    public final void setToday(String today) {
        this.today = today;
    }

    public final int getStep() {
        return step;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    public final float getCalories() {
        return calories;
    }

    public final void setCalories(float calories) {
        this.calories = calories;
    }

    public final float getDistance() {
        return distance;
    }

    public final void setDistance(float distance) {
        this.distance = distance;
    }

    public final long getActiveTime() {
        return activeTime;
    }

    public final void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public final float getCompletion() {
        return completion;
    }

    public final void setCompletion(float completion) {
        this.completion = completion;
    }

    public final int getTargetSteps() {
        return targetSteps;
    }

    public final void setTargetSteps(int targetSteps) {
        this.targetSteps = targetSteps;
    }

    public final int getValidDays() {
        return validDays;
    }

    public final void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    /**
     * A stored value above 0 wins; otherwise the record counts as one day if it has any steps.
     * Example: validDays 0 with 1200 steps gives 1, and with 0 steps gives 0.
     */
    public final int getRealValidDays() {
        int days = validDays;
        if (days <= 0) {
            if (step > 0) {
                days = 1;
            } else {
                days = 0;
            }
        }

        return days;
    }

    @Override
    public String toString() {
        return "StepData{id=" + id + ", today='" + today + "', step='" + step + "', calories='" +
                calories + "', distance='" + distance + "', activeTime='" + activeTime +
                "', completion='" + completion + "', targetSteps='" + targetSteps + "'}";
    }

    public final StepData increase(StepData another) {
        if (another != null) {
            step += another.step;
            calories += another.calories;
            distance += another.distance;
            activeTime += another.activeTime;
            // Example: starting from an empty createForDate record, adding two days of 3000 and
            // 4000 steps whose validDays are 0 gives 7000 steps and validDays 2.
            validDays += another.getRealValidDays();
        }
        return this;
    }

    public final float stepCompleteProgress() {
        float progress;
        if (targetSteps > 0) {
            // The ratio can exceed 1: 3000 steps against a 2000 target gives 1.5, and 1500 steps
            // gives 0.75. With no positive target, any steps at all count as fully complete.
            progress = 1.0f * step / targetSteps;
        } else {
            if (step <= 0) {
                progress = 0.0f;
            } else {
                progress = 1.0f;
            }
        }
        return progress;
    }

    public final long getDateMills() {
        return DateCodeUtils.parseDateMills(today);
    }

    public static final StepData emptyStepData(final long timeMillis) {
        return Companion.createForDate(timeMillis);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final StepData createForDate(final long timeMillis) {
            StepData data = new StepData();
            data.setToday(DateCodeUtils.formatDateCode(timeMillis));
            // The target comes from the "default_plan_step" setting, or 2000 when that setting was
            // never stored; steps and totals start at 0.
            data.setTargetSteps(KeyValueStore4.INSTANCE.getStore("STEP_KEY_VALUE_SP").getInt("default_plan_step", 2000));
            return data;
        }
    }

}
