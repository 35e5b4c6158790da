/*
 * Lists every kind of habit plan item, each bound to a string name. Other code identifies an item
 * by comparing its stored name with getNames(), and the Companion checks whether a string names
 * any kind.
 */
package app.ads;

import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PlanItem {
    PLAN_ITEM_WALK_2000_STEPS("walk_2000_steps"),
    PLAN_ITEM_WALK_3000_STEPS("walk_3000_steps"),
    PLAN_ITEM_WALK_5000_STEPS("walk_5000_steps"),
    PLAN_ITEM_MEDITATE_10_MINS("meditate_10_mins"),
    PLAN_ITEM_EXERCISE_10_MINS("exercise_10_mins"),
    PLAN_ITEM_EXERCISE_30_MINS("exercise_30_mins"),
    PLAN_ITEM_LOW_CARB_DIET("low_carb_diet"),
    PLAN_ITEM_DRINK_WATER("drink_water"),
    PLAN_ITEM_NO_SODA("no_soda"),
    PLAN_ITEM_NO_SUGAR("no_sugar"),
    PLAN_ITEM_WEIGH_IN("weigh_in"),
    PLAN_ITEM_SLEEP_EARLY("sleep_early"),
    PLAN_ITEM_LOW_SALT_DIET("low_salt_diet"),
    PLAN_ITEM_DEEP_BREATHE("deep_breathe"),
    PLAN_ITEM_TAKE_VITAMINS("take_vitamins"),
    PLAN_ITEM_NO_ALCOHOL("no_alcohol");

    public static final PlanItemCompanion Companion = new PlanItem.PlanItemCompanion((DefaultConstructorMarker) null);

    /**
     * Mutable, and each constant is a single shared instance, so setNames changes the name every
     * caller sees. That includes the name matching in HabitPlanAdapter.
     */
    private String names;

    public final String getNames() {
        return this.names;
    }

    public final void setNames(String names) {
        // Throws on null, so a name given here is never null.
        Intrinsics.checkParameterIsNotNull(names, "<set-?>");
        this.names = names;
    }

    private PlanItem(String names) {
        this.names = names;
    }

    public static final class PlanItemCompanion {
        private PlanItemCompanion() {
        }

        // Tells whether the name belongs to one of the plan items.
        public final boolean checkValid(String name) {
            // Scans all constants in declaration order and returns on the first match. The
            // comparison is case sensitive: "no_soda" gives true, "No_Soda" false, and null gives
            // false while every name is non-null.
            for (PlanItem item : PlanItem.values()) {
                if (TextUtils.equals(name, item.getNames())) {
                    return true;
                }
            }

            return false;
        }

        public PlanItemCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
