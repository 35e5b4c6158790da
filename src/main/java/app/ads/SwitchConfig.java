/*
 * Keeps two maps of named integer switches, stored as JSON strings in the secondary preference
 * store. Each map is read on first access and then cached, and while the custom primary isn't
 * active the getters return null without reading. isEnabled treats a name as off only when its
 * switch is exactly 0. setSwitches writes only when nothing is stored yet, while setBetaSwitches
 * always replaces the cached map.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;


import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class SwitchConfig {

    public final static String KEY = Decryptor.decryptString("");
    private final static String BETA_KEY_NAME = Decryptor.decryptString("");
    private static final String BETA_KEY = Decryptor.decryptString("");
    private static final String SECTION = Decryptor.decryptString("");

    /**
     * Null until getSwitches or setSwitches fills it.
     */
    private static Map<String,Integer> switches = null;
    private static Map<String,Integer> betaSwitches = null;


    public static Map<String,Integer> getSwitches() {
        if (switches == null) {
            if (!SdkConfig.isCustomPrimary()) {
                return null;
            }
            switches = new ConcurrentHashMap<String,Integer>();
            String content = SdkConfig.getSecondary().getString(BETA_KEY_NAME, SECTION);
            try {
                // Gson reads JSON numbers into an untyped Map as Double, hence intValue(); for
                // example {"a":1} gives a → 1.0 → 1. A null parse result or a JsonSyntaxException
                // leads to putString being called with BETA_KEY_NAME and SECTION.
                Map<String,Double> local = new Gson().fromJson(content, Map.class);
                if (local != null) {
                    for(Map.Entry<String,Double> entry : local.entrySet()) {
                        switches.put(entry.getKey(), entry.getValue().intValue());
                    }
                } else {
                    SdkConfig.getSecondary().putString(BETA_KEY_NAME, SECTION);
                }
            } catch (JsonSyntaxException e) {
                SdkConfig.getSecondary().putString(BETA_KEY_NAME, SECTION);
            }
        }
        return switches;
    }

    public static boolean isEnabled(String value) {
        // Example: a null name, an unloaded map, a missing name or any status other than 0 all
        // give true; only status 0 gives false.
        if (value == null) return true;
        Map<String,Integer> switches = getSwitches();
        if (switches == null) {
            return true;
        }
        Integer status = switches.get(value);
        return !(status != null && status == 0);
    }

    static Map<String,Integer> getBetaSwitches() {
        // Same lazy load as getSwitches, but under BETA_KEY.
        if (betaSwitches == null) {
            if (!SdkConfig.isCustomPrimary()) {
                return null;
            }
            betaSwitches = new ConcurrentHashMap<String,Integer>();
            String content = SdkConfig.getSecondary().getString(BETA_KEY, SECTION);
            try {
                Map<String,Double> local = new Gson().fromJson(content, Map.class);
                if (local != null) {
                    for(Map.Entry<String,Double> entry : local.entrySet()) {
                        betaSwitches.put(entry.getKey(), entry.getValue().intValue());
                    }
                } else {
                    SdkConfig.getSecondary().putString(BETA_KEY, SECTION);
                }
            } catch (JsonSyntaxException e) {
                SdkConfig.getSecondary().putString(BETA_KEY, SECTION);
            }
        }
        return betaSwitches;
    }

    public static void setSwitches(@NonNull Map<String,Integer> update) {
        if (!SdkConfig.isCustomPrimary()) return;
        // Nothing is written when the secondary store is the no-op store.
        if (SdkConfig.getSecondary().getClass() == NoopPreferenceStore.class) return;
        String content = SdkConfig.getSecondary().getString(BETA_KEY_NAME, "");
        // Only the first write takes effect: once a value is stored, later updates change neither
        // the store nor the cached map. A first update is copied into the cache, saved as JSON and
        // passed to ConfigUploader.
        if (TextUtils.isEmpty(content)) {
            switches = new ConcurrentHashMap<String,Integer>(update);
            SdkConfig.getSecondary().putString(BETA_KEY_NAME, new Gson().toJson(update));
            ConfigUploader.update(update);
        }
    }

    static void setBetaSwitches(@NonNull Map<String,Integer> update) {
        // The cache is replaced even when the custom primary is inactive; only the save is
        // skipped.
        betaSwitches = new ConcurrentHashMap<String,Integer>(update);
        if (!SdkConfig.isCustomPrimary()) return;
        SdkConfig.getSecondary().putString(BETA_KEY, new Gson().toJson(update));
    }

}
