/*
 * Enum of known habit plan types, each with a name key and a sort value. The companion's
 * containsPlanName checks a name against every constant and is used to keep only stored plans with
 * a known type. There is one constant, so a name matches only when it equals "healthy_lifestyle".
 */
package app.ads;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum HabitPlanType {
    HABIT_PLAN_HEALTHY_LIFESTYLE("healthy_lifestyle", 1);

    private String names;
    private int sort;
    /**
     * Holds containsPlanName, so callers use it as HabitPlanType.Companion.containsPlanName.
     */
    public static final HabitPlanType.HabitPlanTypeCompanion Companion
            = new HabitPlanType.HabitPlanTypeCompanion((DefaultConstructorMarker) null);

    HabitPlanType(String names, int sort) {
        this.names = names;
        this.sort = sort;
    }

    public final String getNames() {
        return this.names;
    }

    public final int getSort() {
        return this.sort;
    }

    /**
     * Enum constants are shared singletons, so a setter changes the key for every later lookup in
     * the process.
     */
    public final void setNames(String names) {
        Intrinsics.checkNotNullParameter(names, "<set-?>");
        this.names = names;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    public static final class HabitPlanTypeCompanion {
        private HabitPlanTypeCompanion() {
        }

        public final boolean containsPlanName(String name) {
            HabitPlanType[] types = HabitPlanType.values();
            int length = types.length;

            for (int i = 0; i < length; ++i) {
                HabitPlanType type;
                // Exact, case-sensitive comparison; a null name returns false because each
                // constant's name is non-null (the constructor value and setNames rejects null).
                if (TextUtils.equals((type = types[i]).getNames(), name)) {
                    return true;
                }
            }

            return false;
        }

        public HabitPlanTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
