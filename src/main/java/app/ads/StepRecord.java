/*
 * Serializable snapshot of one day's step data: date, step total, calories, distance, active time,
 * target and weekday ordering. cloneData merges another record's values into an existing one
 * without touching its identity or date.
 */
package app.ads;

import java.io.Serializable;

public class StepRecord implements Serializable {

    /**
     * Fixed, so serialized records keep matching this class while its fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String recordDate;
    private long lastRecordTime;
    private int totalStep;
    private float calories;
    private float distance;
    /**
     * StepCounter multiplies this by 1000 to turn it into its millisecond active time.
     */
    private long activeTime;
    /**
     * Package-private and set only through setmActiveTime; neither constructor nor cloneData
     * touches it.
     */
    String mActiveTime;
    private int targetStep;
    private String weekDay;
    private int weekSort;


    /**
     * Leaves weekDay and mActiveTime null.
     */
    public StepRecord(Long id, String recordDate, long lastRecordTime, int totalStep, float calories, float distance, long activeTime,
                      int targetStep, int weekSort) {
        this.id = id;
        this.recordDate = recordDate;
        this.lastRecordTime = lastRecordTime;
        this.totalStep = totalStep;
        this.calories = calories;
        this.distance = distance;
        this.activeTime = activeTime;
        this.targetStep = targetStep;
        this.weekSort = weekSort;
    }

    /**
     * No-argument form: every field keeps its default.
     */
    public StepRecord() {

    }

    /**
     * Merges data into this record, keeping the larger step total and active time and taking
     * calories, distance, last record time and target from data. For example, 3000 steps here and
     * 2500 there stay 3000. Null data changes nothing, and id, date and week fields are kept.
     */
    public void cloneData(StepRecord data) {
        if (data == null) {
            return;
        }
        this.totalStep = this.totalStep > data.totalStep ? this.totalStep : data.totalStep;
        this.calories = data.calories;
        this.distance = data.distance;
        this.activeTime = this.activeTime > data.activeTime ? this.activeTime : data.activeTime;
        this.lastRecordTime = data.lastRecordTime;
        this.targetStep = data.targetStep;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public int getWeekSort() {
        return weekSort;
    }

    public void setWeekSort(int weekSort) {
        this.weekSort = weekSort;
    }

    public String getmActiveTime() {
        return mActiveTime;
    }

    public void setmActiveTime(String mActiveTime) {
        this.mActiveTime = mActiveTime;
    }
}
