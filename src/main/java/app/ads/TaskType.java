/*
 * Lists the task kinds, each pairing a string name with an int code. The codes do not follow
 * declaration order and 8 is absent, so look a kind up by getValues rather than ordinal().
 */
package app.ads;

public enum TaskType {
    TASK_TYPE_CHECKIN("checkin", 0),
    TASK_TYPE_LOGIN("login", 1),
    TASK_TYPE_GOOGLE_FIT("google_fit", 6),
    TASK_TYPE_PUSH("push", 3),
    TASK_TYPE_HEALTH("health", 2),
    TASK_TYPE_GOAL("goal", 4),
    TASK_TYPE_PERIOD("period", 5),
    TASK_TYPE_COMPETE("competition", 7),

    TASK_TYPE_DRINK("drink", 9),
    TASK_TYPE_LUCKY_WHEEL("wheel", 10),
    TASK_TYPE_FRAGMENTS("puzzle", 11),
    TASK_TYPE_HABITS_PLAN("plan", 12),
    TASK_TYPE_DRINK_EIGHT("drink_8", 13),
    TASK_TYPE_LUCKY_WHEEL_TENTH("wheel_10", 14),
    TASK_TYPE_ALL_DONE("finish_all", 15);

    public static final Companion Companion = new Companion();
    private String names;
    private int values;

    TaskType(String names, int values) {
        this.names = names;
        this.values = values;
    }

    public final String getNames() {
        return names;
    }

    public final int getValues() {
        return values;
    }

    /**
     * The setters change the shared enum constant, so a new name or code is seen everywhere that
     * constant is used.
     */
    public final void setNames(String names) {
        this.names = names;
    }

    public final void setValues(int values) {
        this.values = values;
    }

    /**
     * Holds nothing and cannot be created outside TaskType; the Companion field is its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
