/*
 * Default monitoring rules: a request is monitored only when its host starts with a known region
 * prefix, and a response body is read as JSON carrying error_code and msg.
 */
package app.ads;

import android.text.TextUtils;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Default request monitor policy
 */
public class DefaultRequestMonitorPolicy implements RequestMonitorPolicy {

    @Override
    public boolean shouldMonitor(HttpUrl url) {
        return ServerRegion.withAddress(url.host()) != null;
    }

    @Override
    public ApiResult parseResult(HttpUrl url, String bodyString) {
        ApiResult result = new ApiResult();
        // error_code stays -1 for an empty or null body. If msg is missing, the code read just
        // before it is kept.
        result.setErrorCode(-1);
        if (!TextUtils.isEmpty(bodyString)) {
            try {
                JSONObject jsonObject = new JSONObject(bodyString);
                result.setErrorCode(jsonObject.getInt("error_code"));
                result.setMsg(jsonObject.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
