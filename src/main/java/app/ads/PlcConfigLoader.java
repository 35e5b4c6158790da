/*
 * Singleton that fetches and parses the PLC rules config. fetchPlcConfig sends a request only with
 * a context, a store, a usable network and a non-empty app key, and at most once per three hours
 * after a success. PlcConfigCallback then validates the reply with isResponseOk and turns it into
 * a key-to-SyncState map with parseConfigs.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlcConfigLoader {

    public static final PlcConfigLoader instance = new PlcConfigLoader();

    private PlcConfigLoader() {}

    public final void fetchPlcConfig(Context context, AdSettingsStore cache) {
        // Every precondition failure returns silently, so the caller gets no signal.
        if (context == null || cache == null) return;
        if (!DeviceInfo.isNetworkUsable(context)) return;
        AdConfigCallback appConfig = MediationManager.appConfig;
        CharSequence appKey = appConfig != null ? appConfig.getAppKey() : null;
        if (appKey == null || appKey.length() == 0) return;

        // A stored time of 0 means no successful fetch yet. For example, a fetch stored 2 hours
        // ago skips this call, while one stored 3 hours or more ago allows a new request. A clock
        // set backwards also gives a difference below the window, so it skips.
        long totalMs = cache.getNameLong();
        if (totalMs > 0 &&
            (System.currentTimeMillis() - totalMs) < 3 * 60L * 60L * 1000L
        ) return;

        String url = ApiEndpoint.PLC_CONF.getUrl();
        if (url != null) {
            // The request carries an empty parameter map.
            HttpClient.Companion.getInstance().get(url, (Map) new LinkedHashMap(),
                new PlcConfigCallback(cache));
        }
    }

    /**
     * Returns true when the status field is 0 or absent, and false for a non-zero status or
     * unparsable JSON.
     */
    public final boolean isResponseOk(String body) {
        Intrinsics.checkNotNullParameter(body, StringCipher.decryptString(""));
        try {
            return new JSONObject(body).optInt(StringCipher.decryptString(""), 0) == 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Entries keep JSON key order in the LinkedHashMap. A JSONException at any point ends parsing
     * and returns only the entries parsed so far.
     */
    public final Map<String, SyncState> parseConfigs(String json) {
        Intrinsics.checkNotNullParameter(json, StringCipher.decryptString(""));
        Map<String, SyncState> result = new LinkedHashMap<>();
        try {
            JSONObject root = new JSONObject(json);
            String encData = root.optString(StringCipher.decryptString(""));
            JSONObject map = null;

            if (!TextUtils.isEmpty(encData)) {
                Intrinsics.checkNotNullExpressionValue(encData, StringCipher.decryptString(""));
                String decData = Codec.encode(encData);
                // If the data string passed through Codec.encode yields null, the result stays
                // empty.
                if (decData != null) {
                    map = new JSONObject(decData);
                }
            } else {
                // getJSONObject throws when the field is missing, which leaves the result empty.
                map = root.getJSONObject(StringCipher.decryptString(""));
            }

            if (map != null) {
                Iterator<String> keys = map.keys();
                Intrinsics.checkNotNullExpressionValue(keys, StringCipher.decryptString(""));
                while (keys.hasNext()) {
                    String key = keys.next();
                    // One reserved key is skipped rather than parsed as an item.
                    if (Intrinsics.areEqual((Object) key, (Object) StringCipher.decryptString(""))) continue;
                    JSONObject item = map.getJSONObject(key);
                    Intrinsics.checkNotNullExpressionValue(item, StringCipher.decryptString(""));
                    SyncState state = parseConfigItem(item);
                    Intrinsics.checkNotNullExpressionValue(key, StringCipher.decryptString(""));
                    result.put(key, state);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each missing numeric field becomes 0, and the single-argument optInt also defaults to 0.
     */
    private final SyncState parseConfigItem(JSONObject obj) {
        SyncState state = new SyncState();
        state.setDuration(obj.optLong(StringCipher.decryptString(""), 0L));
        state.setStatus(obj.optInt(StringCipher.decryptString(""), 0));
        state.setTimestamp(obj.optLong(StringCipher.decryptString(""), 0L));
        state.setCount(obj.optInt(StringCipher.decryptString(""), 0));
        state.setFailures(obj.optInt(StringCipher.decryptString("")));

        JSONArray arr = obj.optJSONArray(StringCipher.decryptString(""));
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                try {
                    String raw = arr.getString(i);
                    Intrinsics.checkNotNullExpressionValue(raw, StringCipher.decryptString(""));
                    // An entry is added only when the split gives exactly two parts; for example,
                    // "5" and "1000" give code 5 and timestamp 1000. A non-numeric part throws,
                    // which is caught per entry, so the other entries still parse.
                    List parts = StringUtils.split((CharSequence) raw, new String[]{StringCipher.decryptString("")}, false, 0, 6, null);
                    if (parts.size() == 2) {
                        Integer code = Integer.valueOf((String) parts.get(0));
                        Long ts = Long.valueOf((String) parts.get(1));
                        SyncState.Entry2 entry = new SyncState.Entry2();
                        Intrinsics.checkNotNullExpressionValue(code, StringCipher.decryptString(""));
                        entry.setCode(code.intValue());
                        Intrinsics.checkNotNullExpressionValue(ts, StringCipher.decryptString(""));
                        entry.setTimestamp(ts.longValue());
                        state.getItems().add(entry);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return state;
    }
}
