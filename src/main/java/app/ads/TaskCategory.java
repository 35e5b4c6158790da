/*
 * Enum of task categories, each pairing a string name with an int value (rookie is 1, daily is 2).
 * Both fields have setters, and each constant is a single shared instance, so a change through a
 * setter is seen by every caller in the process. Companion is an empty holder with no members.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TaskCategory {
    TASK_CATEGORY_ROOKIE("rookie", 1),
    TASK_CATEGORY_DAILY("daily", 2);

    public static final Companion Companion = new Companion(null);
    private String names;
    private int values;

    TaskCategory(String names, int values) {
        this.names = names;
        this.values = values;
    }

    public final String getNames() {
        return this.names;
    }

    public final int getValues() {
        return this.values;
    }

    /**
     * A null argument is rejected by the Intrinsics check, which throws before the field changes.
     */
    public final void setNames(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.names = str;
    }

    public final void setValues(int i) {
        this.values = i;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
