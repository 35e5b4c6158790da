/*
 * Holds one experiment: its div, its variant groups and its default params. isTriggered and
 * trigger share a per-div flag in AbTestPrefs, and trigger also informs abConfig.
 */
package app.ads;

import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExpBean {
    private String name;
    private String div;
    private List<ExpVariant> groups;
    private Map<String, String> params;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDiv() {
        return this.div;
    }

    public final void setDiv(String div) {
        this.div = div;
    }

    public final List<ExpVariant> getGroups() {
        return this.groups;
    }

    public final void setGroups(List<ExpVariant> groups) {
        this.groups = groups;
    }

    public final int getGroupCount() {
        List<ExpVariant> groups = this.groups;
        return groups != null ? groups.size() : 0;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * A null div is looked up under the empty-string key.
     */
    public final boolean isTriggered() {
        AbTestPrefs prefs = AbTestPrefs.instance;
        String currentDiv = this.div;
        if (currentDiv == null) {
            currentDiv = "";
        }

        return prefs.getFlag(currentDiv);
    }

    /**
     * The prefs flag is set before abConfig is told; a null div does nothing.
     */
    public final void trigger() {
        String div = this.div;
        if (div != null) {
            Logger8.i("AbMocker", "trigger div:" + div);
            AbTestPrefs.instance.setFlag(div, true);
            AppHolder.INSTANCE.abConfig().trigger(div);
        }
    }

    /**
     * Returns the index of the first group whose matches accepts params. With no match or no
     * groups it returns 0, the same value as a match on the first group.
     */
    public final int findMatchedIndex() {
        List<ExpVariant> groups = this.groups;
        if (groups != null) {
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                if (groups.get(i).matches(this.params)) {
                    return i;
                }
            }
        }

        return 0;
    }

    // Default-argument bridge: bit 2 of the mask means withDefault takes its default (true)
    public static ExpVariant getGroup(ExpBean bean, int index, boolean withDefault, int mask, Object marker) {
        // The marker argument is ignored; callers pass mask 2 to get the first-group fallback.
        if ((mask & 2) != 0) {
            withDefault = true;
        }

        return bean.getGroup(index, withDefault);
    }

    /**
     * An index out of range, including a negative one, yields the first group when withDefault is
     * set and null otherwise. An empty or null list always gives null. With three groups, index 3
     * gives group 0 or null.
     */
    public final ExpVariant getGroup(int index, boolean withDefault) {
        List<ExpVariant> groups = this.groups;
        if (groups != null) {
            ExpVariant group = CollectionsKt.getOrNull(groups, index);
            if (group != null) {
                return group;
            }

            if (withDefault) {
                return CollectionsKt.firstOrNull(groups);
            }
        }

        return null;
    }

    /**
     * Returns "" when params is null or lacks the key, so callers never receive null.
     */
    public final String getParam(String param) {
        Intrinsics.checkNotNullParameter(param, "param");
        Map<String, String> params = this.params;
        if (params != null) {
            String value = params.get(param);
            if (value != null) {
                return value;
            }
        }

        return "";
    }
}
