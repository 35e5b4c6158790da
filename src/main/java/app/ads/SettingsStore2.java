/*
 * Config store contract: read the current and default RegionCode and the user id, write strings or
 * maps by namespace and key, and set two flags.
 */
package app.ads;

import java.util.Map;

public interface SettingsStore2 {
    RegionCode getConfig();

    String getUserId();

    void putString(String namespace, String key, String value);

    void putStringMap(String namespace, String key, Map<String, ?> map);

    void setFlag(boolean loaded);

    RegionCode getDefaultConfig();

    void setEnabled(boolean enabled);
}
