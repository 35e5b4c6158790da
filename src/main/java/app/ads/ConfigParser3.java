package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser3 {

    public AdConfig4 parseConfig(String jsonString) throws JSONException {
        AdConfig4 details = new AdConfig4();
        JSONObject jsonObject = new JSONObject(jsonString);
        details.impressionDelay = jsonObject.optInt(StringDecoder.decryptString(""), -1);
        details.clickDelay = jsonObject.optInt(StringDecoder.decryptString(""), -1);
        details.maxDisplayCount = jsonObject.optInt(StringDecoder.decryptString(""), -1);
        details.timeout = jsonObject.optInt(StringDecoder.decryptString(""), 3000);
        details.jsImpression = jsonObject.optInt(StringDecoder.decryptString(""), 0);
        details.cacheLimit = jsonObject.optInt(StringDecoder.decryptString(""), -1);
        details.requestCount = jsonObject.optInt(StringDecoder.decryptString(""), -1);
        details.cacheFlag = jsonObject.optInt(StringDecoder.decryptString(""), 0);
        details.displayPolicy = jsonObject.optInt(StringDecoder.decryptString(""), 0);
        details.viewCacheFlag = jsonObject.optInt(StringDecoder.decryptString(""), 0);
        details.requestWithViewEnable = jsonObject.optBoolean(StringDecoder.decryptString(""), false);
        details.viewCacheFlag2 = jsonObject.optInt(StringDecoder.decryptString(""), 0);
        details.displayPolicy2 = jsonObject.optInt(StringDecoder.decryptString(""), 0);
        details.clickable = jsonObject.optInt(StringDecoder.decryptString(""), 0);
        details.clickable2 = jsonObject.optInt(StringDecoder.decryptString(""), 0);
        details.clickable3 = jsonObject.optInt(StringDecoder.decryptString(""), 0);
        AdConfig4.Strategy resolve = AdConfig4.Strategy.resolve(jsonObject.optInt(StringDecoder.decryptString(""), 0));
        details.materialsRefreshStrategy = resolve;
        return details;
    }
}
