/*
 * Caches A/B group overrides in memory in front of AbTestPrefs. A read falls back to prefs on a
 * cache miss and caches the answer. Writes and removals update both layers together.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MockGroupStore {
    /**
     * Returns -1 for a null or empty key. Integer.MIN_VALUE marks a miss: the first getGroup("x")
     * loads from AbTestPrefs and caches the result, and later calls hit the map. If prefs returns
     * MIN_VALUE, that value is cached but still reads as a miss, so prefs is asked again on every
     * call.
     */
    public final int getGroup(String key) {
        int state = -1;
        CharSequence sequence = (CharSequence)key;
        int result;

        if (sequence != null) {
            if (!StringUtils.isEmpty(sequence)) {
                state = 0;
            } else {
                state = 1;
            }
        }

        if (state == 0) {
            HashMap<String, Integer> cache = this.groupCache;
            Integer cached = (Integer)cache.get(key);
            int value;

            if (cached != null) {
                value = cached.intValue();
            } else {
                value = Integer.MIN_VALUE;
            }

            result = value;
            if (result == Integer.MIN_VALUE) {
                result = AbTestPrefs.instance.getGroup(key);
                ((Map)this.groupCache).put(key, result);
                return result;
            }
        } else {
            result = -1;
        }

        return result;
    }

    /**
     * A null or empty key is logged and otherwise ignored. Any other key is removed from both
     * cache and prefs, so the next getGroup reloads it from prefs.
     */
    public final void removeMockGroup(String key) {
        CashLog.log("AbMocker", "removeMockGroup:" + key);
        CharSequence sequence = (CharSequence)key;

        int state = -1;

        if (sequence != null) {
            if (!StringUtils.isEmpty(sequence)) {
                state = 0;
            } else {
                state = 1;
            }
        }

        if (state == 0) {
            this.groupCache.remove(key);
            AbTestPrefs.instance.removeKey(key);
        }

    }

    public final void setMockGroup(String key, int value) throws Throwable {
        CashLog.log("AbMocker", "setMockGroup:" + key + ", group:" + value);
        // MIN_VALUE is refused because getGroup uses it as the not-cached marker. A null or empty
        // key is logged and then skipped.
        if (value == Integer.MIN_VALUE) {
            throw (Throwable) (new IllegalArgumentException("setMockGroup is invalid: " + key + ": " + value));
        } else {
            if (key != null && key.length() > 0) {
                ((Map) this.groupCache).put(key, value);
                AbTestPrefs.instance.setGroup(key, value);
            }

        }
    }

    public static final MockGroupStore.Companion companion = new MockGroupStore.Companion((DefaultConstructorMarker)null);
    private HashMap<String, Integer> groupCache = new HashMap<String, Integer>();
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
