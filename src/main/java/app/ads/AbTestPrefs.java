package app.ads;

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
        Preconditions.checkNotNullParameter(div, "div");
        flagStore().putBoolean(div, val);
    }

    public final boolean getFlag(String str) {
        Preconditions.checkNotNullParameter(str, "div");
        return flagStore().getBoolean(str, false);
    }

    public final int getGroup(String str) {
        Preconditions.checkNotNullParameter(str, "div");
        return groupStore().getInt(str, -1);
    }

    public final void setGroup(String str, int i) {
        Preconditions.checkNotNullParameter(str, "div");
        groupStore().putInt(str, i);
    }

    public final void removeKey(String str) {
        Preconditions.checkNotNullParameter(str, "div");
        groupStore().remove(str);
    }
}
