/*
 * Serializable holder for a suggested plan item: the plan name, the item name, the finished-day
 * count and an optional stored item key. HabitPlanUtils.createPlanItem builds it with the three
 * constructor values and then sets the key, which stays null when no stored item exists.
 */
package app.ads;

import java.io.Serializable;

public final class HabitPlanItem2 implements Serializable {
    private String planName;
    private String planItemName;
    private int finishedDays;
    /**
     * Not set by the constructor, so it is null until setHabitsPlanItemKey is called.
     */
    private String habitsPlanItemKey;

    public final String getPlanName() {
        return this.planName;
    }

    public final void setPlanName(String planName) {
        this.planName = planName;
    }

    public final String getPlanItemName() {
        return this.planItemName;
    }

    public final void setPlanItemName(String planItemName) {
        this.planItemName = planItemName;
    }

    public final int getFinishedDays() {
        return this.finishedDays;
    }

    public final void setFinishedDays(int finishedDays) {
        this.finishedDays = finishedDays;
    }

    public final String getHabitsPlanItemKey() {
        return this.habitsPlanItemKey;
    }

    public final void setHabitsPlanItemKey(String habitsPlanItemKey) {
        this.habitsPlanItemKey = habitsPlanItemKey;
    }

    public HabitPlanItem2(String planName, String planItemName, int finishedDays) {
        super();
        this.planName = planName;
        this.planItemName = planItemName;
        this.finishedDays = finishedDays;
    }
}
