/*
 * Answers ConfigProvider queries by reading the shared AppContext3.companion state, HostConfig,
 * RegionManager, AppVersion and the config model's file settings on every call, so each result
 * reflects those objects at that moment. The only state held here is the title provider built once
 * in the constructor. Tracking calls (attach, putCounter, recordMap, recordNow) are forwarded to
 * the companion's tracker, with parameter maps copied into a LinkedHashMap first. The two
 * Integer-keyed maps are assembled fresh from settings per call, and several getters turn a
 * missing file setting into an empty string.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoProvider2 implements ConfigProvider {

    /**
     * Built once in the constructor, so getAccount hands back the same instance on every call.
     */
    private final AdTitleProvider adType;

    @Override
    public AdTitleProvider getAccount() {
        return adType;
    }

    @Override
    public boolean isOptIn() {
        return AppContext3.companion.isOptIn();
    }

    @Override
    public String getToken() {
        // The region is read with the argument true, and any region other than EU or AP falls to
        // the default branch.
        Region2 region = RegionManager.getRegion2(true);
        String vm;
        switch (region) {
            case EU:
                vm = StringCipher.decryptString("");
                break;
            case AP:
                vm = StringCipher.decryptString("");
                break;
            default:
                vm = StringCipher.decryptString("");
                break;
        }
        return vm;
    }

    @Override
    public String getRegion() {
        String host = HostConfig.INSTANCE.getHost2();
        // A null host becomes an empty string, so this getter never returns null.
        return host == null ? "" : host;
    }

    @Override
    public String getUserId() {
        String resolveHost = HostConfig.INSTANCE.resolveHost();
        return resolveHost;
    }

    @Override
    public String getDeviceModel() {
        String countryName = RegionManager.getCountryName();
        return countryName;
    }

    @Override
    public String getAppKey() {
        String appKey = AppContext3.companion.getAppKey();
        return appKey;
    }

    @Override
    public String getAppName() {
        String packageName = AppContext3.companion.getApplication().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, StringCipher.decryptString(""));
        return packageName;
    }

    @Override
    public int getSessionCount() {
        // The session count reported is the app's version code, read through the application
        // context.
        AppVersion appVersion = AppVersion.INSTANCE;
        Context applicationContext = AppContext3.companion.getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringCipher.decryptString(""));
        int versionCode = appVersion.getVersionCode(applicationContext);
        return versionCode;
    }

    @Override
    public String getLocale() {
        String locale = AppContext3.companion.getLocale();
        return locale;
    }

    @Override
    public String getSessionId() {
        String sessionId = AppContext3.companion.getSessionId();
        return sessionId;
    }

    @Override
    public void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, StringCipher.decryptString(""));
        // The context is only null-checked; the sole effect is clearing the companion's tracker.
        AppContext3.companion.getTracker().clear();
    }

    @Override
    public void putCounter(String name, int count) {
        Intrinsics.checkNotNullParameter(name, StringCipher.decryptString(""));
        AppContext3.companion.getTracker().traceNamedCode(name, count);
    }

    @Override
    public void recordMap(String name, Map<String, ?> params) {
        Intrinsics.checkNotNullParameter(name, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringCipher.decryptString(""));
        // Copying gives the tracker its own map in the caller's iteration order, so later changes
        // to params do not reach it.
        AppContext3.companion.getTracker().traceMap(name, new LinkedHashMap<>(params));
    }

    @Override
    public void recordNow(String name, Map<String, ?> params) {
        Intrinsics.checkNotNullParameter(name, StringCipher.decryptString(""));
        // Unlike recordMap, a null map is accepted and the call does nothing.
        if (params != null) {
            AppContext3.companion.getTracker().recordMap(name, new LinkedHashMap<>(params));
        }
    }

    @Override
    public HashMap<Integer, String> getRegionMap() {
        // A new map is built on every call, so callers may change the result without touching
        // settings.
        HashMap<Integer, String> cached = new HashMap<>();
        StringLookup stringLookup = StringLookup.INSTANCE;
        String translated = stringLookup.translate(StringCipher.decryptString(""));
        // When the translation is null, the placements are not consulted and no error is logged.
        if (translated != null) {
            ConfigModel.AdPlacements placements = AppContext3.companion.getConfigModel().getAdPlacements();
            if (placements != null) {
                ConfigModel.ConfigEntry placement = placements.getEnterPlacement();
                if (placement != null) {
                    Map<Integer, String> map = cached;
                    int code = placement.getDavinciId();
                    map.put(code, translated);
                } else {
                    AppContext3.companion.logError(StringCipher.decryptString(""));
                }
            } else {
                AppContext3.companion.logError(StringCipher.decryptString(""));
            }
        }

        HashMap<Integer, String> configMap = AppContext3.companion.getSettings().getLabels();
        if (configMap != null) {
            Map<Integer, String> map2 = cached;
            // Labels are added after the placement entry, so a label with the same key wins; for
            // example placement id 5 mapped to "A" plus labels {5: "B"} yields 5 to "B".
            map2.putAll(configMap);
            AppContext3.companion.logWarning(StringCipher.decryptString("") + (Object) configMap);
        } else {
            AppContext3.companion.logInfo(StringCipher.decryptString(""));
        }

        AppContext3.companion.logWarning(StringCipher.decryptString("") + cached);
        return cached;
    }

    @Override
    public HashMap<Integer, String> getEventNames() {
        HashMap<Integer, String> tracker = AppContext3.companion.getSettings().getErrorMessages();
        HashMap<Integer, String> result = tracker;
        // A null setting gives a new empty map; otherwise the getter is called a second time, and
        // that second result is what gets returned.
        if (result == null) {
            result = new HashMap<>();
        } else {
            HashMap<Integer, String> cached = AppContext3.companion.getSettings().getErrorMessages();
            if (cached == null) {
                // Throws only if the error messages turned null between the two reads.
                Intrinsics.throwNpe();
            }
            result = cached;
        }
        return result;
    }

    @Override
    public String getVersionName() {
        ConfigModel.FileSettings setting = AppContext3.companion.getConfigModel().getFileSettings();
        String dir = "";
        // Missing settings or a null file path both give an empty string.
        if (setting != null) {
            String value = setting.getFilePath();
            String str;
            if (value != null) {
                str = value;
                dir = str;
            }
        }
        return dir;
    }

    @Override
    public boolean isRegistered() {
        return true;
    }

    @Override
    public String getSource() {
        ConfigModel.FileSettings setting = AppContext3.companion.getConfigModel().getFileSettings();
        // Unlike the neighbouring getters, this may return null when settings or the password are
        // missing.
        String password = setting != null ? setting.getPassword() : null;
        return password;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public String getChannel() {
        ConfigModel.FileSettings setting = AppContext3.companion.getConfigModel().getFileSettings();
        String channel = "";
        // Same fallback as getVersionName: no settings or a null path type gives an empty string.
        if (setting != null) {
            String pathType = setting.getPathType();
            String str;
            if (pathType != null) {
                str = pathType;
                channel = str;
            }
        }
        return channel;
    }

    @Override
    public boolean isReady() {
        boolean result = false;
        // No file settings means ready; otherwise ready needs both opt-in and the
        // disable-for-debug flag, so opted-in with the flag false gives false.
        if (AppContext3.companion.getConfigModel().getFileSettings() == null) {
            result = true;
        } else {
            boolean ready = AppContext3.companion.isOptIn();
            if (ready) {
                ConfigModel.FileSettings fileSettings = AppContext3.companion.getConfigModel().getFileSettings();
                if (fileSettings == null) {
                    // File settings are read again here, and this throws only if they became null
                    // after the first check.
                    Intrinsics.throwNpe();
                }
                if (fileSettings.isDisableForDebug()) {
                    result = true;
                }
            }
        }
        return result;
    }

    public AppInfoProvider2() {
        adType = new AdTitleProvider() {
            @Override
            public String getTitle(Context context) {
                // The context is only null-checked; each call translates the same fixed key anew.
                Intrinsics.checkNotNullParameter(context, StringCipher.decryptString(""));
                return StringLookup.INSTANCE.translate(StringCipher.decryptString(""));
            }
        };
    }
}
