/*
 * Enumerates cash gift task kinds, each with the name string that task items carry and a sort
 * priority; the companion maps a name back to its priority.
 */
package app.ads;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CashGiftTaskType {

    /**
     * Step has the lowest priority, but filterAndSortTasks removes step tasks before sorting.
     */
    CASH_TASK_TYPE_STEP("step", 0),
    CASH_TASK_TYPE_DAILY("daily", 1),
    CASH_TASK_TYPE_USE_ENERGY("energy", 2);

    public static final CashGiftTaskTypeCompanion Companion;

    private final String names;

    private final int priority;

    public final String getNames() {
        return this.names;
    }


    public final int getPriority() {
        return this.priority;
    }

    private CashGiftTaskType(String names, int priority) {
        this.names = names;
        this.priority = priority;
    }

    public static final class CashGiftTaskTypeCompanion {
        public final int getPriorityOf(String names) {
            // Linear scan over all constants by name. A null or unmatched name gives -1, so such
            // tasks sort before every known type.
            for (CashGiftTaskType cashGiftTaskType : CashGiftTaskType.values()) {
                if (TextUtils.equals(names, cashGiftTaskType.getNames())) {
                    return cashGiftTaskType.getPriority();
                }
            }

            return -1;
        }

        private CashGiftTaskTypeCompanion() {
        }

        public CashGiftTaskTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }

    static {
        CashGiftTaskTypeCompanion companionObj = new CashGiftTaskTypeCompanion();
        Companion = companionObj;
    }
}
