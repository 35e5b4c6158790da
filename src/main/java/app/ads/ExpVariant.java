/*
 * Holds one experiment variant: a name plus an optional map from parameter keys to expected
 * values. matches compares those keys against values stored in AppHolder.INSTANCE.settings().
 * getParamOrDefault reads a single parameter with a fallback.
 */
package app.ads;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpVariant {
    private final String name;
    private Map<String, String> params;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public ExpVariant(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public final String getName() {
        return this.name;
    }

    // Every configured parameter must equal the stored setting, ignoring case.
    public final boolean matches(Map<String, String> matching) {
        Map<String, String> params = this.params;
        if (params != null) {
            boolean matched = params != null && !params.isEmpty();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String target = entry.getValue();
                String fallback;
                if (matching == null || (fallback = matching.get(key)) == null) {
                    fallback = "";
                }
                String value = AppHolder.INSTANCE.settings().getValue(key, fallback);
                if (matched && target != null && value != null) {
                    if (Intrinsics.areEqual((Object) target.toUpperCase(), (Object) value.toUpperCase())) {
                        matched = true;
                        continue;
                    }
                }
                matched = false;
            }
            return matched;
        }
        return false;
    }

    /**
     * Returns def when params is null or holds no non-null value for key.
     */
    public final String getParamOrDefault(String key, String def) {
        Map<String, String> params = this.params;
        if (params != null) {
            String value = params.get(key);
            if (value != null) {
                return value;
            }
        }
        return def;
    }
}
