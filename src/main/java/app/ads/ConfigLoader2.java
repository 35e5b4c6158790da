/*
 * Builds request parameters off the main thread, fetches the remote ad configuration for the
 * session's request id, and acts on the reply. fetchConfig starts ParamsTask. Its background step
 * collects device, locale, network, app and cached-config values, then hands the map to
 * requestConfig on the main thread; requestConfig also starts the self-throttled PLC fetch. Each
 * handled reply is routed to the session through handleConfig, refreshAds or handleError, and
 * reported through sendRequestStats. A successful reply can also raise cached quota and retry
 * values in the shared settings store. userId and deviceId are written while parameters are built
 * and read later when a sampled copy of the reply is reported.
 */
package app.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// -----------------------------------------------------------------------
// Remote config loader
// -----------------------------------------------------------------------

public final class ConfigLoader2 {

    private BaseAdLoader session;
    private ConfigLoader settings;
    /**
     * Holds the country code from the last parameter build, not a user identifier. It is
     * overwritten on every build, even with an empty value, and is attached to the sampled reply
     * report.
     */
    private String userId;
    /**
     * Holds the first three characters of the SIM operator string from the last build that had
     * one. It keeps its old value when a later build finds no usable operator.
     */
    private String deviceId;

    public final BaseAdLoader getSession() { return session; }
    /**
     * Reads the static MediationManager.settingsStore each time rather than a field of this
     * object, so it can be null and every caller checks it.
     */
    public final AdSettingsStore getCache() { return MediationManager.settingsStore; }

    /**
     * deviceState must be non-null or the check throws; prefs is stored without a check.
     */
    public ConfigLoader2(BaseAdLoader deviceState, ConfigLoader prefs) {
        Intrinsics.checkNotNullParameter(deviceState, StringCipher.decryptString(""));
        session = deviceState;
        settings = prefs;
    }

    /**
     * Each call starts a new task, so two calls issue two independent requests.
     */
    public final void fetchConfig() {
        new ParamsTask().execute();
    }

    /**
     * The parameter build runs on a background thread, and the request starts from onPostExecute
     * on the main thread.
     */
    final class ParamsTask extends AsyncTask {

        public ParamsTask() {
            super();
        }

        @Override
        public Object doInBackground(Object[] params) {
            return buildParams(params);
        }

        @Override
        public void onPostExecute(Object result) {
            // The result is always the map returned by buildParams, so this cast holds.
            HashMap p = (HashMap) result;
            requestWithParams(p);
        }

        /**
         * Adds only non-empty optional values, so the server sees an absent key rather than an
         * empty one.
         */
        protected HashMap<String, Object> buildParams(Object... params) {
            Intrinsics.checkNotNullParameter(params, StringCipher.decryptString(""));
            int reqType = getSession().getRequest().getId();
            HashMap<String, Object> map = new HashMap();
            map.put(StringCipher.decryptString(""), reqType);
            String countryCode = DeviceInfo.INSTANCE.getCountryCode(MediationManager.appContext);
            if (!TextUtils.isEmpty(countryCode)) {
                map.put(StringCipher.decryptString(""), countryCode);
            }
            userId = countryCode;
            String simOp = DeviceInfo.INSTANCE.getSimOperator(MediationManager.appContext);
            // Requires at least five characters before taking the first three. For example,
            // "310260" yields "310".
            if (!TextUtils.isEmpty(simOp) && simOp.length() >= 5) {
                if (simOp == null) {
                    throw new MissingValueException(StringCipher.decryptString(""));
                }
                String mcc = simOp.substring(0, 3);
                Intrinsics.checkNotNullExpressionValue(mcc, StringCipher.decryptString(""));
                map.put(StringCipher.decryptString(""), mcc);
                deviceId = mcc;
            }

            AdSettingsStore cache = MediationManager.settingsStore;
            // Cached JSON for this request id. A parse failure is printed and leaves config null,
            // so the trans-back value is simply not sent.
            String cachedJson = cache != null ? cache.getLabelAt(reqType) : null;
            AdConfig3 config = (AdConfig3) null;
            if (!TextUtils.isEmpty(cachedJson)) {
                try {
                    JsonConverter converter = new JsonConverter();
                    config = converter.fromJson(cachedJson, AdConfig3.class);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            // The value is 0 when nothing usable is cached; see getCachedInt.
            int cachedCount = getCachedInt(getSession().getRequest().getId());
            String cfgTrans = config != null ? config.getTransBack() : null;
            // The trans-back value is sent only when no count is cached, or when the session's
            // configured count equals the cached one. For example, cached 3 with configured 3
            // sends it, but cached 3 with configured 4 does not.
            if (cfgTrans != null
                    && (cachedCount == 0 || getSession().getConfiguredCount() == cachedCount)) {
                map.put(StringCipher.decryptString(""), cfgTrans);
            }
            if (cachedCount > 0) {
                map.put(StringCipher.decryptString(""), cachedCount);
            }

            JSONArray providers = getSession().getProviderTypes();
            map.put(StringCipher.decryptString(""), providers);

            // fillDeviceInfo adds further entries into this same map.
            DeviceInfo.INSTANCE.fillDeviceInfo(MediationManager.appContext, map);

            Context ctx = MediationManager.appContext;
            if (ctx != null) {
                map.put(StringCipher.decryptString(""), DeviceInfo.INSTANCE.getNetworkTypeName(ctx));
            }
            String offsetKey = StringCipher.decryptString("");
            TimeZone tz = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(tz, StringCipher.decryptString(""));
            // Integer division gives whole hours truncated toward zero and ignores daylight
            // saving. For example, +19800000 ms gives 5, and −12600000 ms gives −3.
            map.put(offsetKey, tz.getRawOffset() / 3600000);

            AdConfigCallback cfg = MediationManager.appConfig;
            if (cfg != null) {
                map.put(StringCipher.decryptString(""), cfg.getAppId());
                map.put(StringCipher.decryptString(""), cfg.getAppVersion());
            }

            map.put(StringCipher.decryptString(""), "");
            return map;
        }

        /**
         * Runs on the main thread because onPostExecute calls it.
         */
        protected void requestWithParams(HashMap<String, Object> params) {
            Intrinsics.checkNotNullParameter(params, StringCipher.decryptString(""));
            requestConfig(params);
        }
    }

    /**
     * This method can also be called directly. It adds a boolean entry to the caller's map, so
     * that map is changed.
     */
    public final void requestConfig(HashMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, StringCipher.decryptString(""));
        // The PLC fetch decides for itself whether to run, and its reply goes to
        // PlcConfigCallback, separate from this request.
        PlcConfigLoader.instance.fetchPlcConfig(MediationManager.appContext, MediationManager.settingsStore);
        // Captured before the request, so the elapsed time reported in stats covers the whole
        // network round trip.
        long startTime = System.currentTimeMillis();
        params.put(StringCipher.decryptString(""), true);
        String url = ApiEndpoint.GG_CONF.getUrl();
        // With no URL, nothing is sent; the outcome is reported as a failure with HTTP code 0, and
        // the session gets error 0.
        if (url == null) {
            sendRequestStats(false, 0, 0, startTime, 0L, 0L, 0L, 0L, 0L);
            getSession().handleError(0);
            return;
        }
        HttpClient.Companion.getInstance().get(url, (Map) params, new ResultCallback<String>() {
            @Override
            public void onError(Exception exception) {
                Intrinsics.checkNotNullParameter(exception, StringCipher.decryptString(""));
                // Transport failures map to 8004, the same code used for a NullPointerException
                // while handling a reply.
                getSession().handleError(8004);
                exception.printStackTrace();
                sendRequestStats(false, 0, 0, startTime, 0L, 0L, 0L, 0L, 0L);
            }

            @Override
            public void onResult(int httpCode, String body) {
                // A 304 makes the session refresh ads and counts as success. Any other non-200
                // code goes to handleError with that code, and so does a 200 with a null body.
                if (httpCode != 200 || body == null) {
                    if (httpCode != 304) {
                        getSession().handleError(httpCode);
                        sendRequestStats(false, 0, httpCode, startTime, 0L, 0L, 0L, 0L, 0L);
                    } else {
                        getSession().refreshAds();
                        sendRequestStats(true, 0, httpCode, startTime, 0L, 0L, 0L, 0L, 0L);
                    }
                    return;
                }
                try {
                    JSONObject root = new JSONObject(body);
                    // A missing status field defaults to 0 and is treated as success, like an
                    // explicit 0.
                    int serverStatus = root.optInt(StringCipher.decryptString(""), 0);
                    if (serverStatus == 0) {
                        BaseAdLoader currentSession = getSession();
                        // The session receives the raw body before the store is updated or the
                        // stats are sent.
                        currentSession.handleConfig(body);
                        int adType = getSession().getRequest().getId();
                        long dailyValue = root.optLong(StringCipher.decryptString(""), 0L);
                        long quotaValue = root.optLong(StringCipher.decryptString(""), 0L);
                        long ttlValue = root.optLong(StringCipher.decryptString(""), 0L);
                        long timeValue = root.optLong(StringCipher.decryptString(""), 0L);
                        AdSettingsStore store = getCache();
                        if (store != null) {
                            // Stored values only ever rise. For example, stored 100 and reply 150
                            // stores 150, while a reply of 80 changes nothing. dailyValue is
                            // rewritten together with either update.
                            if (quotaValue > 0 && quotaValue > store.getTotalAt(adType)) {
                                store.putNameLongAt(adType, quotaValue);
                                store.setLongAt(adType, dailyValue);
                            }
                            if (ttlValue > 0 && ttlValue > store.getQueueLong(adType)) {
                                store.putRetryAt(adType, ttlValue);
                                store.setLongAt(adType, dailyValue);
                            }
                        }
                        AdSettingsStore currentStore = getCache();
                        // Read after the updates above, so the reported value reflects this reply.
                        long cachedTime = currentStore != null ? currentStore.getExpiryAt(adType) : 0L;
                        sendRequestStats(true, 0, httpCode, startTime, dailyValue, cachedTime, quotaValue, ttlValue, timeValue);
                        parseConfigJson(body);
                        // About one successful reply in a hundred is sampled, and the full body is
                        // included in the report.
                        if (new Random().nextInt(100) == 0) {
                            HashMap<String, Object> statsParams = new HashMap();
                            statsParams.put(StringCipher.decryptString(""), getSession().getRequest().getId());
                            statsParams.put(StringCipher.decryptString(""), StringCipher.decryptString(""));
                            if (!TextUtils.isEmpty(deviceId)) {
                                String id1 = deviceId;
                                if (id1 == null) {
                                    Intrinsics.throwNpe();
                                }
                                statsParams.put(StringCipher.decryptString(""), id1);
                            }
                            if (!TextUtils.isEmpty(userId)) {
                                String id2 = userId;
                                if (id2 == null) {
                                    Intrinsics.throwNpe();
                                }
                                statsParams.put(StringCipher.decryptString(""), id2);
                            }
                            statsParams.put(StringCipher.decryptString(""), body);
                            // While a view for this request id is showing, the report goes to
                            // trackError; otherwise it goes to trackEvent. The same routing is
                            // used in sendRequestStats.
                            if (MediationManager.Companion.getInstance().isShowing(getSession().getRequest().getId())) {
                                EventTracker listener = MediationManager.analyticsListener;
                                if (listener != null) {
                                    listener.trackError(StringCipher.decryptString(""), statsParams);
                                }
                            } else {
                                EventTracker listener = MediationManager.analyticsListener;
                                if (listener != null) {
                                    listener.trackEvent(StringCipher.decryptString(""), statsParams);
                                }
                            }
                        }
                    } else {
                        getSession().handleError(serverStatus);
                        sendRequestStats(false, serverStatus, httpCode, startTime, 0L, 0L, 0L, 0L, 0L);
                    }
                } catch (JSONException ex) {
                    getSession().handleError(8002);
                    sendRequestStats(false, 0, httpCode, startTime, 0L, 0L, 0L, 0L, 0L);
                } catch (NullPointerException ex) {
                    getSession().handleError(8004);
                    sendRequestStats(false, 0, httpCode, startTime, 0L, 0L, 0L, 0L, 0L);
                }
            }
        });
    }

    /**
     * Failure paths pass zeros for the five reply values, so those keys are always present in the
     * map.
     */
    private final void sendRequestStats(boolean success, int serverStatus, int httpCode, long startTime, long dailyValue, long cachedTime, long quotaValue, long ttlValue, long timeValue) {
        HashMap<String, Object> stats = new HashMap();
        stats.put(StringCipher.decryptString(""), dailyValue);
        stats.put(StringCipher.decryptString(""), cachedTime);
        stats.put(StringCipher.decryptString(""), quotaValue);
        stats.put(StringCipher.decryptString(""), ttlValue);
        stats.put(StringCipher.decryptString(""), timeValue);
        AdSettingsStore cache = this.getCache();
        String cacheName = cache != null ? cache.getName() : null;
        if (cacheName != null) {
            stats.put(StringCipher.decryptString(""), cacheName);
        }
        AdSettingsStore cache2 = this.getCache();
        String encryptedId = cache2 != null ? cache2.getKey() : null;
        if (encryptedId != null) {
            stats.put(StringCipher.decryptString(""), encryptedId);
        }
        int adType = getSession().getRequest().getId();
        stats.put(StringCipher.decryptString(""), adType);
        stats.put(StringCipher.decryptString(""), StringCipher.decryptString(""));
        stats.put(StringCipher.decryptString(""), success);
        stats.put(StringCipher.decryptString(""), httpCode);
        stats.put(StringCipher.decryptString(""), serverStatus);
        // The time is measured when the stats are sent, so on success it also includes
        // handleConfig and the store updates.
        long elapsed = System.currentTimeMillis() - startTime;
        stats.put(StringCipher.decryptString(""), elapsed);
        // With no analytics listener set, the stats are dropped.
        if (MediationManager.Companion.getInstance().isShowing(getSession().getRequest().getId())) {
            EventTracker listener = MediationManager.analyticsListener;
            if (listener != null) {
                listener.trackError(StringCipher.decryptString(""), stats);
                return;
            }
            return;
        }
        EventTracker listener = MediationManager.analyticsListener;
        if (listener != null) {
            listener.trackEvent(StringCipher.decryptString(""), stats);
        }
    }

    public final boolean isAllowed() {
        return FeatureFlags.INSTANCE.isDebug();
    }

    /**
     * Returns the integer field from the JSON string stored at this index. It returns 0 when the
     * store is null, the string is empty, the JSON is malformed, or the field is missing or not
     * numeric, since getInt throws in those cases.
     */
    public final int getCachedInt(int index) {
        AdSettingsStore cache = this.getCache();
        String json = cache != null ? cache.getKeyAt(index) : null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                int value = obj.getInt(StringCipher.decryptString(""));
                return value;
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    private final void parseConfigJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject root = new JSONObject(json);
            // When the flag is set, the status array is read from a JSON object obtained by
            // passing the data string through Codec.encode; otherwise it is read directly from the
            // root.
            boolean hasEnc = root.optBoolean(StringCipher.decryptString(""), false);
            JSONArray statuses = null;
            if (hasEnc) {
                String encData = root.optString(StringCipher.decryptString(""));
                if (!TextUtils.isEmpty(encData)) {
                    Intrinsics.checkNotNullExpressionValue(encData, StringCipher.decryptString(""));
                    String decoded = Codec.encode(encData);
                    JSONObject decObj = new JSONObject(decoded);
                    statuses = decObj.optJSONArray(StringCipher.decryptString(""));
                }
            } else {
                statuses = root.optJSONArray(StringCipher.decryptString(""));
            }
            ArrayList<Integer> shown = new ArrayList();
            ArrayList<Integer> hidden = new ArrayList();
            // applyStatuses fills the shown and hidden lists. When the flag is set but the data is
            // empty, it receives a null array.
            ConfigSync.INSTANCE.applyStatuses(statuses, null, shown, hidden);
            // Notifications are posted to the main looper only when there is something to report
            // and an app context exists. Any failure in this method is printed and swallowed.
            if ((shown.size() > 0 || hidden.size() > 0) && MediationManager.appContext != null) {
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new IdUpdateTask(shown, hidden));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
