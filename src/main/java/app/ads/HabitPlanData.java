/*
 * Mutable holder for one habit plan: a name, a target, a progress count and its list of plan
 * items. Setters only assign, and nothing ties progress to target or to the items.
 */
package app.ads;

import java.util.ArrayList;

public final class HabitPlanData {
    private String name;
    private int target;
    private int progress;
    private ArrayList<HabitPlanItem> items;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTarget(int target) {
        this.target = target;
    }

    public final int getTarget() {
        return this.target;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final ArrayList<HabitPlanItem> getItems() {
        return this.items;
    }

    public final void setItems(ArrayList<HabitPlanItem> items) {
        this.items = items;
    }
}
