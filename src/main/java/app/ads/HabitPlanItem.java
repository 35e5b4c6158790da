/*
 * Stores one daily entry of a habit plan in the habits_plan_item table. It is linked to its plan
 * by the plan name and keyed by a string built from the plan name, the item name and the operate
 * date. It carries progress counters, a finished state and finish time, a push-done flag and a
 * deleted flag. firstIndexSort and weekFinishCount are marked @Ignore, so they live only in memory
 * and are never written to columns.
 */
package app.ads;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("habits_plan_item")
public final class HabitPlanItem implements Serializable {
    /**
     * This column is not a key here; it carries the same value that HabitPlan uses as its primary
     * key.
     */
    @Column("habits_plan_name")
    private String habitPlanName;
    /**
     * With AssignType.BY_MYSELF the database does not generate this key; the constructor builds
     * it.
     */
    @Column("plan_item_key")
    @PrimaryKey(AssignType.BY_MYSELF)
    private String planItemKey;
    @Column("plan_item_sort")
    private int planItemSort;
    @Column("plan_item_name")
    private String planItemName;
    @Column("operate_date")
    private int operateDate;
    /**
     * curProgress and maxProgress are stored independently, and nothing in this class keeps the
     * current value within the maximum or ties isFinished to either of them.
     */
    @Column("cur_progress")
    private int curProgress;
    @Column("max_progress")
    private int maxProgress;
    @Column("finished")
    private boolean isFinished;
    @Column("finished_days")
    private int finishedDays;
    @Column("had_push_done")
    private boolean isHadPushDone;
    @Column("finish_time")
    private long finishTime;
    @Column("is_deleted")
    private boolean isDeleted;
    /**
     * Because this field is ignored by LiteOrm, it starts at 0 on every object loaded from the
     * table until set again.
     */
    @Ignore
    private int firstIndexSort;
    @Ignore
    private int weekFinishCount;

    /**
     * The key is a plain concatenation with no separator: plan "Run", item "Walk" and operateDate
     * 7 give "RunWalk7". A null name appears in the key as the text "null".
     */
    public HabitPlanItem(String habitPlanName, String planItemName, int operateDate) {
        this.habitPlanName = habitPlanName;
        this.planItemName = planItemName;
        this.operateDate = operateDate;
        // The key is computed only here. setHabitPlanName, setPlanItemName and setOperateDate
        // leave planItemKey unchanged, and only setPlanItemKey changes it.
        this.planItemKey = this.habitPlanName + this.planItemName + String.valueOf(this.operateDate);
    }

    public final String getHabitPlanName() {
        return this.habitPlanName;
    }

    public final void setHabitPlanName(String habitPlanName) {
        this.habitPlanName = habitPlanName;
    }

    public final String getPlanItemName() {
        return this.planItemName;
    }

    public final void setPlanItemName(String planItemName) {
        this.planItemName = planItemName;
    }

    public final int getOperateDate() {
        return this.operateDate;
    }

    public final void setOperateDate(int operateDate) {
        this.operateDate = operateDate;
    }

    public final String getPlanItemKey() {
        return this.planItemKey;
    }

    public final void setPlanItemKey(String planItemKey) {
        this.planItemKey = planItemKey;
    }

    public final int getPlanItemSort() {
        return this.planItemSort;
    }

    public final void setPlanItemSort(int planItemSort) {
        this.planItemSort = planItemSort;
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public final int getMaxProgress() {
        return this.maxProgress;
    }

    public final void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public final int getCurProgress() {
        return this.curProgress;
    }

    public final void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
    }

    public final int getFinishedDays() {
        return this.finishedDays;
    }

    public final void setFinishedDays(int finishedDays) {
        this.finishedDays = finishedDays;
    }

    public final boolean isHadPushDone() {
        return this.isHadPushDone;
    }

    public final void setHadPushDone(boolean isHadPushDone) {
        this.isHadPushDone = isHadPushDone;
    }

    public final long getFinishTime() {
        return this.finishTime;
    }

    public final void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public final int getFirstIndexSort() {
        return this.firstIndexSort;
    }

    public final void setFirstIndexSort(int firstIndexSort) {
        this.firstIndexSort = firstIndexSort;
    }

    public final int getWeekFinishCount() {
        return this.weekFinishCount;
    }

    public final void setWeekFinishCount(int weekFinishCount) {
        this.weekFinishCount = weekFinishCount;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
