/*
 * Persists A/B test state in two named key-value stores, both keyed by the same division string:
 * an integer group per division and a boolean flag per division. Each call fetches its store
 * afresh from KeyValueStore4.Companion.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AbTestPrefs {

    public static final AbTestPrefs INSTANCE = new AbTestPrefs();
    public static final AbTestPrefs instance = INSTANCE;

    private AbTestPrefs() {
    }

    private final KeyValueStore4 groupStore() {
        return KeyValueStore4.Companion.getStore("yo_ab_group");
    }

    private final KeyValueStore4 flagStore() {
        return KeyValueStore4.Companion.getStore("yo_ab_t");
    }

    public final void setFlag(String div, boolean val) {
        Intrinsics.checkNotNullParameter(div, "div");
        flagStore().putBoolean(div, val);
    }

    public final boolean getFlag(String div) {
        Intrinsics.checkNotNullParameter(div, "div");
        return flagStore().getBoolean(div, false);
    }

    /**
     * Returns -1 when no group was saved for the division, so callers can tell an unassigned
     * division from group 0.
     */
    public final int getGroup(String div) {
        Intrinsics.checkNotNullParameter(div, "div");
        return groupStore().getInt(div, -1);
    }

    public final void setGroup(String div, int group) {
        Intrinsics.checkNotNullParameter(div, "div");
        groupStore().putInt(div, group);
    }

    /**
     * Clears only the division's group entry; its boolean flag in the other store stays as it was.
     */
    public final void removeKey(String div) {
        Intrinsics.checkNotNullParameter(div, "div");
        groupStore().remove(div);
    }
}
