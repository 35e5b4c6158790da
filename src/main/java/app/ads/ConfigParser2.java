/*
 * Builds a Config2 from a JSON response only when its status field is 200 and a data object is
 * present; otherwise it returns null.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser2 {
    public Config2 parseConfig(String response) throws JSONException {
        JSONObject obj = new JSONObject(response);
        int status = obj.optInt(StringDecryptor.decryptString(""));
        if (status == 200) {
            JSONObject data = obj.optJSONObject(StringDecryptor.decryptString(""));
            if (data != null) {
                Config2 config = new Config2();
                // The default is 604800000 / 42 = 14,400,000 ms, which is four hours. This value,
                // maxCount and enabled are read from the top-level object, not from data.
                config.durationMillis = obj.optLong(StringDecryptor.decryptString(""), 604800000 / 42);
                config.maxCount = obj.optInt(StringDecryptor.decryptString(""), 3);
                JSONObject errorConfig = data.optJSONObject(StringDecryptor.decryptString(""));
                if (errorConfig != null) {
                    // The default is 3600 * 24 * 7 = 604,800; when the nested object is missing,
                    // retryCount keeps Config2's own default.
                    config.retryCount = errorConfig.optInt(StringDecryptor.decryptString(""), 3600 * 24 * 7);
                }
                config.enabled = obj.optBoolean(StringDecryptor.decryptString(""), true);
                return config;
            }
        }
        return null;
    }
}
