/*
 * Starts ad platform SDKs only for the platforms a slot's stored configuration names.
 * initializeForConfig reads that slot's configuration string from settingsStore, preferring the
 * getKeyAt value over the getNameAt one. A flag in the JSON can mark the body as wrapped, in which
 * case a string field is passed through Codec first. Platform names are gathered from two arrays,
 * each holding nested lists, and then every AdSource whose type name appears among them is
 * initialized. initializePlatform skips all of this and initializes one given source directly.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平台SDK初始化器
 */
public final class PlatformInitializer {
    public static final PlatformInitializer INSTANCE = new PlatformInitializer();

    private PlatformInitializer() {
    }

    /**
     * 通过模块配置初始化对应平台的SDK
     */
    public final void initializeForConfig(Context appContext, BaseAdLoader configState, Set<? extends AdSource> sourceSet) {
        Intrinsics.checkNotNullParameter(appContext, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(configState, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(sourceSet, StringDecryptor.decryptString(""));
        // With no settingsStore both values are null, the emptiness check fails, and no source is
        // initialized.
        String slotConfig = MediationManager.settingsStore != null ? MediationManager.settingsStore.getKeyAt(configState.getRequest().getId()) : null;
        String defaultConfig = MediationManager.settingsStore != null ? MediationManager.settingsStore.getNameAt(configState.getRequest().getId()) : null;
        String finalConfig = TextUtils.isEmpty(slotConfig) ? defaultConfig : slotConfig;
        if (!TextUtils.isEmpty(finalConfig)) {
            try {
                JSONObject configJson = new JSONObject(finalConfig);
                JSONArray modules;
                JSONArray sdks;

                // When the flag is set, the arrays come from the Codec result. If Codec throws,
                // the empty fallback makes new JSONObject fail, and the JSONException handler
                // below ends the call.
                if (configJson.optBoolean(StringDecryptor.decryptString(""), false)) {
                    String encodeStr = configJson.getString(StringDecryptor.decryptString(""));
                    String decodeData = null;

                    try {
                        Intrinsics.checkNotNull(encodeStr, StringDecryptor.decryptString(""));
                        decodeData = Codec.encode(encodeStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String decodeStr = decodeData != null ? decodeData : "";
                    JSONObject decodeJson = new JSONObject(decodeStr);
                    modules = decodeJson.getJSONArray(StringDecryptor.decryptString(""));
                    Intrinsics.checkNotNull(modules, StringDecryptor.decryptString(""));
                    sdks = decodeJson.getJSONArray(StringDecryptor.decryptString(""));
                    Intrinsics.checkNotNull(sdks, StringDecryptor.decryptString(""));
                } else {
                    modules = configJson.getJSONArray(StringDecryptor.decryptString(""));
                    Intrinsics.checkNotNull(modules, StringDecryptor.decryptString(""));
                    sdks = configJson.getJSONArray(StringDecryptor.decryptString(""));
                    Intrinsics.checkNotNull(sdks, StringDecryptor.decryptString(""));
                }
                //通过解析，获取本次模块配置中所请求的平台
                Set<String> requestPlatformSet = new HashSet<>();
                int i = 0;
                int j;

                // A missing key or a wrong type throws in the middle of a loop. No source has been
                // initialized yet at that point, because initialization happens only after both
                // loops finish.
                for (int length = modules.length(); i < length; ++i) {
                    JSONObject moduleItem = modules.getJSONObject(i);
                    JSONArray companys = moduleItem.getJSONArray(StringDecryptor.decryptString(""));

                    for (j = 0; j < companys.length(); ++j) {
                        JSONObject company = companys.getJSONObject(j);
                        String platformName = company.getString(StringDecryptor.decryptString(""));
                        requestPlatformSet.add(platformName);
                    }
                }

                i = 0;

                for (int length = sdks.length(); i < length; ++i) {
                    JSONObject sdkItem = sdks.getJSONObject(i);
                    JSONArray sdkList = sdkItem.getJSONArray(StringDecryptor.decryptString(""));

                    for (j = 0; j < sdkList.length(); ++j) {
                        String sdkName = sdkList.getJSONObject(j).getString(StringDecryptor.decryptString(""));
                        requestPlatformSet.add(sdkName);
                    }
                }
                //将所有需要请求的平台SDK全部进行SDK初始化,其余全部不初始化
                for (AdSource source : sourceSet) {
                    // Sources whose type name is absent from the set are left uninitialized.
                    if (requestPlatformSet.contains(source.getTypeName())) {
                        source.getPlatform().initialize(appContext);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 手动初始化指定平台的SDK
     */
    public final void initializePlatform(Context appContext, AdSource platformSource) {
        // Performs no lookup in the stored configuration, so the given platform is initialized
        // whatever a slot requests.
        Intrinsics.checkNotNullParameter(appContext, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(platformSource, StringDecryptor.decryptString(""));
        platformSource.getPlatform().initialize(appContext);
    }
}
