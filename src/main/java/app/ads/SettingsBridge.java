/*
 * Implements SettingsStore2 by forwarding to AdSdkManager and to AppContext3.companion's settings
 * and tracker. setFlag toggles the SDK manager, while setEnabled sets the settings' debug flag.
 * The tracking methods null-check every argument before forwarding, and the user id and config
 * getters read settings on each call.
 */
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsBridge implements SettingsStore2 {

    @Override
    public void setFlag(boolean enabled) {
         AdSdkManager.setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppContext3.companion.getSettings().setDebug(enabled);
    }

    @Override
    public void putString(String name, String key, String value) {
        Intrinsics.checkNotNullParameter(name, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(key, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(value, StringCipher.decryptString(""));
        AppContext3.companion.getTracker().trackNamedTriple(name, key, value);
    }

    @Override
    public void putStringMap(String name, String key, Map<String, ?> params) {
        Intrinsics.checkNotNullParameter(name, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(key, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringCipher.decryptString(""));
        // The params are copied so the tracker keeps its own map in the caller's order.
        AppContext3.companion.getTracker().trackNamedMap(name, key, new LinkedHashMap<>(params));
    }

    @Override
    public String getUserId() {
        String accountId = AppContext3.companion.getSettings().getName();
         // A missing name becomes an empty string rather than null.
         if (accountId == null) accountId = "";
        return accountId;
    }

    @Override
    public RegionCode getDefaultConfig() {
        RegionCode config = AppContext3.companion.getSettings().getFallbackStore();
        // The fallback store must be set; a null store throws here instead of reaching the caller.
        if (config == null) {
            Intrinsics.throwNpe();
        }
        return config;
    }

    @Override
    public RegionCode getConfig() {
        RegionCode config = AppContext3.companion.getSettings().getStore();
        // Same rule as the fallback: a null store throws.
        if (config == null) {
            Intrinsics.throwNpe();
        }
        return config;
    }

}
