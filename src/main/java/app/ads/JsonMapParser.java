/*
 * Turns a JSON object whose keys are integer strings into a map from each integer to the text of
 * the array stored under that key. Keys that are empty, or that hold no non-empty array, are
 * skipped. Any failure while parsing empties the result and reports an error through the SDK's
 * analytics listener. A caller therefore gets either every valid entry or an empty map, never a
 * partial one.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapParser {
    private static String primaryText = StringDecoder.decryptString("");
    private static String secondaryText = StringDecoder.decryptString("");
    private static String tertiaryText = StringDecoder.decryptString("");
    public static final JsonMapParser INSTANCE = new JsonMapParser();
    private static final String TAG;

    private JsonMapParser() {
    }

    static {
        TAG = JsonMapParser.class.getSimpleName();
        primaryText = StringDecoder.decryptString("");
        secondaryText = StringDecoder.decryptString("");
        tertiaryText = StringDecoder.decryptString("");
    }

    public final HashMap<Integer, String> parseIdMap(String json) {
        NullChecks.checkParameterNotNull(json, StringDecoder.decryptString(""));
        HashMap<Integer, String> adIdMap = new HashMap<>();
        String errorMsg = null;
        // An empty input returns an empty map at once, without logging or reporting.
        if (TextUtils.isEmpty(json)) {
            return adIdMap;
        }
        try {
            JSONObject jb = new JSONObject(json);
            Iterator it = jb.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (!TextUtils.isEmpty(key)) {
                    JSONArray ja = jb.optJSONArray(key);
                    // optJSONArray gives null for a non-array value. So with
                    // {"3":[1,2],"4":[],"5":"x"}, only 3 ends up mapped, to "[1,2]".
                    if (ja != null && ja.length() > 0) {
                        // A key such as "abc" makes parseInt throw, which aborts the whole parse.
                        // Keys "03" and "3" both parse to 3, so only one of their entries
                        // survives.
                        adIdMap.put(Integer.parseInt(key), ja.toString());
                    }
                }
            }
            if (AdSdk.debugLogging) {
                AdLogger instance = DebugLog.INSTANCE;
                String tag = TAG;
                NullChecks.checkValueNotNull(tag, StringDecoder.decryptString(""));
                instance.info(tag, StringDecoder.decryptString("") + adIdMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errorMsg = StringDecoder.decryptString("");
        } catch (NumberFormatException e) {
            e.printStackTrace();
            errorMsg = StringDecoder.decryptString("");
        } catch (NullPointerException e) {
            e.printStackTrace();
            errorMsg = StringDecoder.decryptString("");
        }
        // errorMsg is set only in a catch block. When no listener is registered, the failure is
        // only printed.
        if (errorMsg != null) {
            adIdMap.clear();
            Map map = new HashMap();
            map.put(StringDecoder.decryptString(""), errorMsg);
            EventTracker analytics = AdSdk.analyticsListener;
            if (analytics != null) {
                analytics.trackError(StringDecoder.decryptString(""), (Map<String, Object>) map);
            }
        }
        return adIdMap;
    }
}
