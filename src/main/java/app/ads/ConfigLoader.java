/*
 * Loads and refreshes per-slot configuration. getEntry serves a slot from the in-memory cache, or
 * else builds the entry from strings kept in AdSettingsStore and caches it. loadConfig throttles
 * refreshes by the config's report interval and by AdFrequencyCap. It then sends a request
 * carrying the slot, region, operator country, language, app credentials and device info. A
 * successful reply is parsed into a new NetperfConfig, persisted and cached, and other outcomes
 * record an error code per slot. Each attempt is reported to the analytics listener, and slot
 * show/hide changes in the reply are dispatched on the main thread through ChangeDispatcher.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块配置加载控制器
 */
public final class ConfigLoader {
    private final AdSettingsStore store;
    /**
     * Keyed by slot id. An entry is added by getEntry or replaced after a successful fetch, and
     * nothing here removes one.
     */
    private final ConcurrentHashMap<Integer, NetperfConfig> cache;
    /**
     * Shares the same store and is consulted after the interval check and before any network
     * request.
     */
    private final AdFrequencyCap policy;

    public ConfigLoader(AdSettingsStore store) {
        Intrinsics.checkNotNullParameter(store, StringDecryptor.decryptString(""));
        this.store = store;
        cache = new ConcurrentHashMap<>();
        policy = new AdFrequencyCap(store);

        Context appContext = MediationManager.appContext;
        if (appContext != null) {
            // The preloader is given this loader but is not kept in a field here.
            new AdPreloader(appContext, this);
        }
    }

    public final ConcurrentHashMap<Integer, NetperfConfig> getCache() {
        return cache;
    }

    /**
     * 获取配置内容
     *
     * @param slotId 模块Id
     * @return 模块配置
     */
    public final NetperfConfig loadConfig(int slotId) {
        // Never null: getEntry falls back to a stored or empty config.
        NetperfConfig currentConfig = getEntry(slotId);
        long lastUpdateTime = store.getLongAt(slotId);
        long interval = currentConfig.getReportIntervalSeconds();
        long now = ClockSource.getCurrentTime();
        long delta = now - lastUpdateTime;

        // Throttle check. Example: an interval of 600 s allows 600000 ms, so a call 300000 ms
        // after the last stored time returns the current config without a request.
        if (delta < interval * 1000) {
            if (MediationManager.debugLogging) {
                DebugLog.INSTANCE.info(new TaskInfo(slotId), StringDecryptor.decryptString(""));
            }
            return currentConfig;
        }

        // A refusal leaves the stored time unchanged, so the next call can try again right away.
        if (!policy.canShowAd(slotId)) {
            return currentConfig;
        }
        // The time is written before the request, so even a failed attempt blocks another one for
        // the full interval.
        store.putRefLongAt(slotId, now);
        // Copying label, payload, extra and result code means every failure path still returns a
        // config carrying the previous values.
        NetperfConfig newConfig = new NetperfConfig();
        newConfig.setName(currentConfig.getLabel());
        newConfig.setPayload(currentConfig.getPayload());
        newConfig.setExtra(currentConfig.getExtra());
        newConfig.setResultCode(currentConfig.getResultCode());
        HashMap<String, Object> postData = new HashMap<>();
        postData.put(StringDecryptor.decryptString(""), slotId);

        String extra = currentConfig.getExtra();
        if (extra != null) {
            postData.put(StringDecryptor.decryptString(""), extra);
        }

        String countryOrRegion = ContextUtils.INSTANCE.getCountryCode(MediationManager.appContext);//地区
        if (!TextUtils.isEmpty(countryOrRegion)) {
            postData.put(StringDecryptor.decryptString(""), countryOrRegion);
        }
        String simOperator = ContextUtils.INSTANCE.getSimOperator(MediationManager.appContext);//运营商
        String operatorCountryCode = null;//运营国
        // Only the first three characters are sent, e.g. "46001" gives "460". Strings shorter than
        // five characters are skipped.
        if (!TextUtils.isEmpty(simOperator) && simOperator.length() >= 5) {
            operatorCountryCode = simOperator.substring(0, 3);
            postData.put(StringDecryptor.decryptString(""), operatorCountryCode);
        }

        String language = ContextUtils.INSTANCE.getLanguageCountry(MediationManager.appContext);//语言
        if (!TextUtils.isEmpty(language)) {
            postData.put(StringDecryptor.decryptString(""), language);
        }
        AdConfigCallback appConfig = MediationManager.appConfig;
        if (appConfig != null) {
            postData.put(StringDecryptor.decryptString(""), appConfig.getAppId());
            postData.put(StringDecryptor.decryptString(""), appConfig.getAppKey());
        }
        postData.put(StringDecryptor.decryptString(""), "");

        // Adds further device entries into the same map before it is sent.
        ContextUtils.INSTANCE.fillDeviceInfo(MediationManager.appContext, postData);

        long uploadTime = System.currentTimeMillis();
        Response response = null;

        // Any exception leaves response null, which is handled below as code 8004.
        try {
            response = executeRequest(postData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Measured round-trip time in milliseconds, also taken when the request failed.
        long h5Time = System.currentTimeMillis() - uploadTime;
        int responseCode = 0;
        int reponseErrorCode = 0;
        if (response != null) {
            responseCode = response.code();
            //根据响应结果码来判断是否需要跟新配置
            if (responseCode == 200) {
                // A null body leaves content empty, and new JSONObject("") then throws, ending in
                // code 8002.
                String content = "";
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        content = body.string();
                        Intrinsics.checkNotNull(content, StringDecryptor.decryptString(""));
                    }
                    JSONObject json = new JSONObject(content);
                    reponseErrorCode = json.optInt(StringDecryptor.decryptString(""), 0);
                    // A nonzero code in the body replaces the HTTP 200. The later success test
                    // then fails, and the log and report show this code instead.
                    if (reponseErrorCode != 0) {
                        // the error code is also reported as the response code
                        responseCode = reponseErrorCode;
                        newConfig.setResultCode(reponseErrorCode);
                        recordError(slotId, reponseErrorCode);
                    } else {
                        // Parse, persist the raw text, then dispatch show/hide changes, so the
                        // store holds exactly what was parsed.
                        newConfig.parseConfig(content);
                        //存储
                        store.putUpdateLabelAt(slotId, content);
                        dispatchChanges(newConfig.getScope());

                        if (MediationManager.debugLogging) {
                            DebugLog.INSTANCE.warning(StringDecryptor.decryptString("") + slotId + StringDecryptor.decryptString("")
                                    + newConfig.getLabel());

                            DebugLog.INSTANCE.warning(StringDecryptor.decryptString("") + slotId + StringDecryptor.decryptString("")
                                    + newConfig.getPayload());

                            DebugLog.INSTANCE.warning(new StringBuilder().append(StringDecryptor.decryptString("")).append(slotId).append(StringDecryptor.decryptString("")).append(newConfig.getReportIntervalSeconds()).toString());
                        }

                        //随机百分之一的概率上报日志
                        if (new Random().nextInt(100) == 0) {
                            HashMap<String, Object> report = new HashMap<>();
                            report.put(StringDecryptor.decryptString(""), slotId);
                            report.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                            if (!TextUtils.isEmpty(operatorCountryCode)) {
                                report.put(StringDecryptor.decryptString(""), operatorCountryCode);
                            }
                            if (!TextUtils.isEmpty(countryOrRegion)) {
                                report.put(StringDecryptor.decryptString(""), countryOrRegion);
                            }

                            report.put(StringDecryptor.decryptString(""), content);

                            // The same report goes to trackError while the slot is showing, and to
                            // trackEvent otherwise.
                            if (MediationManager.Companion.getInstance().isShowing(slotId)) {
                                if (MediationManager.analyticsListener != null) {
                                    MediationManager.analyticsListener.trackError(StringDecryptor.decryptString(""), report);
                                }
                            } else {
                                if (MediationManager.analyticsListener != null) {
                                    MediationManager.analyticsListener.trackEvent(StringDecryptor.decryptString(""), report);
                                }
                            }
                        }
                        // Only this path records a fetch time and replaces the cache entry. On
                        // every other outcome the cache keeps the old config.
                        markFetched(slotId);
                        cache.put(slotId, newConfig);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    newConfig.setResultCode(8002);
                    recordError(slotId, 8002);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    newConfig.setResultCode(8004);
                    recordError(slotId, 8004);
                }
            } else {
                // 304 records a fetch time and resets the reference flag, without touching the
                // cache or the stored content.
                if (responseCode == 304) {
                    markFetched(slotId);
                } else {
                    newConfig.setResultCode(responseCode);
                    recordError(slotId, responseCode);
                }
            }
        } else {
            newConfig.setResultCode(8004);
            recordError(slotId, 8004);
        }

        // A cached config whose code is 0 keeps 0 even when the refresh failed. One already
        // holding a nonzero code takes the new config's code.
        if (currentConfig.getResultCode() != 0) {
            currentConfig.setResultCode(newConfig.getResultCode());
        }

        if (MediationManager.debugLogging) {
            DebugLog.INSTANCE.warning(new StringBuilder().append("[").append(slotId).append(StringDecryptor.decryptString("")).append(responseCode).append(StringDecryptor.decryptString("")).append(reponseErrorCode).toString());
        }

        HashMap<String, Object> reporterData = new HashMap<>();

        if (responseCode == 200 && reponseErrorCode == 0) {
            AdSettingsStore cacheManager = MediationManager.settingsStore;
            if (cacheManager != null) {
                // Both update times are compared with the same stored value from getLongIndexed
                // and written only when positive and larger. Either write also stores the config
                // version.
                if (newConfig.getLastUpdateTime() > 0 && newConfig.getLastUpdateTime() > cacheManager.getLongIndexed(slotId)) {
                    cacheManager.putTimeAt(slotId, newConfig.getLastUpdateTime());
                    cacheManager.putUpdateTimeAt(slotId, newConfig.getConfigVersion());
                }
                if (newConfig.getExpireTime() > 0 && newConfig.getExpireTime() > cacheManager.getLongIndexed(slotId)) {
                    cacheManager.putLongAt(slotId, newConfig.getExpireTime());
                    cacheManager.putUpdateTimeAt(slotId, newConfig.getConfigVersion());
                }
            }
            // Marked true for 200 with a zero body code and for 304, false otherwise.
            reporterData.put(StringDecryptor.decryptString(""), true);
        } else if (responseCode == 304) {
            reporterData.put(StringDecryptor.decryptString(""), true);
        } else {
            reporterData.put(StringDecryptor.decryptString(""), false);
        }

        reporterData.put(StringDecryptor.decryptString(""), newConfig.getConfigVersion());
        AdSettingsStore cacheManager = MediationManager.settingsStore;
        if (cacheManager != null) {
            reporterData.put(StringDecryptor.decryptString(""), cacheManager.getUpdateTimeAt(slotId));
        }

        reporterData.put(StringDecryptor.decryptString(""), newConfig.getLastUpdateTime());
        reporterData.put(StringDecryptor.decryptString(""), newConfig.getExpireTime());
        reporterData.put(StringDecryptor.decryptString(""), newConfig.getPollTime());

        String userName = MediationManager.settingsStore != null ? MediationManager.settingsStore.getName() : null;
        if (userName != null) {
            reporterData.put(StringDecryptor.decryptString(""), userName);
        }

        String secret = MediationManager.settingsStore != null ? MediationManager.settingsStore.getKey() : null;
        if (secret != null) {
            reporterData.put(StringDecryptor.decryptString(""), secret);
        }

        reporterData.put(StringDecryptor.decryptString(""), slotId);
        reporterData.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        reporterData.put(StringDecryptor.decryptString(""), responseCode);
        reporterData.put(StringDecryptor.decryptString(""), reponseErrorCode);
        reporterData.put(StringDecryptor.decryptString(""), h5Time);

        // Routed the same way as the sampled report: trackError while the slot is showing,
        // trackEvent otherwise.
        if (MediationManager.Companion.getInstance().isShowing(slotId)) {
            if (MediationManager.analyticsListener != null) {
                MediationManager.analyticsListener.trackError(StringDecryptor.decryptString(""), reporterData);
            }
        } else {
            if (MediationManager.analyticsListener != null) {
                MediationManager.analyticsListener.trackEvent(StringDecryptor.decryptString(""), reporterData);
            }
        }

        // Returned on every path, but cached only on success. On failure the caller gets the
        // copied previous fields plus the new result code.
        return newConfig;
    }

    /**
     * Stores the success time and resets the reference flag to 0.
     */
    private void markFetched(int slotId) {
        long now = ClockSource.getCurrentTime();
        store.putUidLongAt(slotId, now);
        store.setRefFlagAt(slotId, 0);
    }

    /**
     * Writes the value read from the flag slot plus one into the reference flag, then overwrites
     * the flag slot with the error code.
     */
    private void recordError(int slotId, int errorCode) {
        int currentFlag = store.getFlagAt(slotId);
        store.setRefFlagAt(slotId, currentFlag + 1);
        store.setFlagAt(slotId, errorCode);
    }

    /**
     * Adds a boolean true entry to the caller's map itself. Returns null when the endpoint has no
     * URL, which loadConfig treats as 8004.
     */
    public final Response executeRequest(HashMap<String, Object> data) throws Exception {
        Intrinsics.checkNotNullParameter(data, StringDecryptor.decryptString(""));

        data.put(StringDecryptor.decryptString(""), true);

        String url = ApiEndpoint.FUN_CONF.getUrl();
        if (url != null) {
            return HttpClient.Companion.getInstance().executeGet(url, data);
        }
        return null;
    }

    /**
     * The string from getKeyAt wins over the one from getNameAt when non-empty. If both are empty
     * and the stored code is 0, the code becomes 8001, so an unconfigured slot does not look
     * healthy. The result is cached even then, so later calls skip the store until loadConfig
     * replaces it.
     */
    public final NetperfConfig getEntry(int id) {
        NetperfConfig result = cache.get(id);
        if (result != null) {
            return result;
        } else {
            NetperfConfig res = new NetperfConfig();
            String localConfig = store.getKeyAt(id);
            String config = store.getNameAt(id);
            int resultCode = store.getIntAt(id);
            res.setResultCode(resultCode);
            String content = TextUtils.isEmpty(localConfig) ? config : localConfig;

            if (!TextUtils.isEmpty(content)) {
                res.parseConfig(content);
            } else {
                if (res.getResultCode() == 0) {
                    res.setResultCode(8001);
                }
            }
            //放到缓存
            cache.put(id, res);
            return res;
        }
    }

    /**
     * Empty scope returns early, and malformed JSON is ignored without a trace. The runnable is
     * posted only when ConfigSync put at least one id into either list and an app context exists.
     */
    private void dispatchChanges(String scope) {
        if (TextUtils.isEmpty(scope)) {
            return;
        }

        try {
            JSONArray configs = new JSONArray(scope);
            //解析出需要展示、隐藏的模块
            ArrayList<Integer> showSlots = new ArrayList<>();
            ArrayList<Integer> hideSlots = new ArrayList<>();
            ConfigSync.INSTANCE.applyStatuses(configs, null, showSlots, hideSlots);

            if ((showSlots.size() > 0 || hideSlots.size() > 0) && MediationManager.appContext != null) {
                new Handler(Looper.getMainLooper()).post(new ChangeDispatcher(showSlots, hideSlots));
            }
        } catch (JSONException e) {
        }
    }

}
