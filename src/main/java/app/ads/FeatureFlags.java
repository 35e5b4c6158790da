/*
 * Process-wide flag and placement state, reached through the INSTANCE singleton but held in static
 * fields. Lookups by integer code or string key read from hash maps and fall back to false or null
 * when the key is absent. getGroups and getConfigs return the live collections, so a caller that
 * modifies them changes the shared state.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags {

    /**
     * Read-only view of a flag entry. No setters appear here, so its fields stay at null arrays,
     * false and 0 unless set from within this class.
     */
    public static final class FlagInfo {
        private String[] names;
        private double[] samples;
        private boolean enabled;
        private boolean visible;
        private boolean locked;
        private int level;

        public final String[] getNames() {
            return this.names;
        }

        public final double[] getSamples() {
            return this.samples;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final boolean isVisible() {
            return this.visible;
        }

        public final boolean isLocked() {
            return this.locked;
        }

        public final int getLevel() {
            return this.level;
        }
    }

    private FeatureFlags() {
    }


    private static boolean debug;

    private static boolean active;

    private static boolean loaded;

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private static final HashMap<Integer, Boolean> flagCache = new HashMap<>();

    private static final HashMap<Integer, Boolean> flagSet = new HashMap<>();

    private static HashMap<Integer, Boolean> overrides = new HashMap<>();

    private static HashMap<Integer, ArrayList<FeatureFlags.FlagInfo>> callbacks = new HashMap<>();

    private static final HashMap<String, String> values = new HashMap<>();

    private static HashMap<Integer, PlacementConfig> configs = new HashMap<>();

    /**
     * This field must be initialised before the static block below, which fills it. Java runs
     * static initialisers in textual order.
     */
    private static List<AdItem> groups = new ArrayList<>();

    static {
        AdItem[] items = AdItem.values();
        List<AdItem> list = Arrays.asList(Arrays.copyOf(items, items.length));
        Intrinsics.checkNotNullExpressionValue(list, StringCipher.decryptString(""));
        groups.addAll(list);
    }

    public final boolean isDebug() {
        return debug;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * The live list, which starts out holding every AdItem constant in declaration order.
     */
    public final List<AdItem> getGroups() {
        return groups;
    }


    public final boolean isLoaded() {
        return loaded;
    }

    public final HashMap<Integer, PlacementConfig> getConfigs() {
        return configs;
    }

    /**
     * An absent code reads as false, the same as an explicit false entry.
     */
    @SuppressWarnings("unused")
    public final boolean isFlagSet(int code) {
        Boolean it = flagSet.get(code);
        if(it==null) return false;
        return it.booleanValue();
    }

    @SuppressWarnings("unused")
    public final boolean isOverridden(int code) {
        Boolean it = overrides.get(code);
        if(it==null) return false;
        return it.booleanValue();
    }

    /**
     * Returns the stored list itself, or null for a code with no entry, so callers must check for
     * null.
     */
    @SuppressWarnings("unused")
    public final List<FeatureFlags.FlagInfo> getCallbacks( int code) {
        return callbacks.get(code);
    }

    /**
     * Returns null when the key has no entry.
     */
    @SuppressWarnings("unused")
    public final String lookupValue(String key) {
        Intrinsics.checkNotNull(key, StringCipher.decryptString(""));
        return values.get(key);
    }
}
