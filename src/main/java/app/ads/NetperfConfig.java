/*
 * Holds a client configuration that parseConfig fills from a JSON string. Version, update, expiry,
 * poll and report-interval values come from the outer object. The name and scope arrays come from
 * a content object, which is either the outer object or, when the config is flagged as encrypted,
 * JSON decoded from one of its string fields. A payload is read from the extra JSON string, and
 * the result code records success or 8002/8004 on failure.
 */
package app.ads;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client config data class
 * 
 */
public final class NetperfConfig implements LabelProvider {
    private String extra; //the origin extra parameters json
    private String name;
    private int resultCode; //result code if something error
    private String payload;
    private long configVersion;
    private long lastUpdateTime;
    private long expireTime;
    private String scope;
    /**
     * Defaults to 3 * 3600 = 10800 seconds. parseConfig falls back to the current value, so a
     * missing key keeps the previous interval.
     */
    private long reportIntervalSeconds = 3 * 3600;
    private long pollTime;

    @Override
    public String getLabel() {
        return name;
    }

    public void setName(String jsonStr) {
        this.name = jsonStr;
    }

    public final String getScope() {
        return scope;
    }

    public String getPayload() {
        return this.payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public final long getReportIntervalSeconds() {
        return reportIntervalSeconds;
    }

    public final long getConfigVersion() {
        return configVersion;
    }

    public final long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final long getPollTime() {
        return pollTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int result) {
        this.resultCode = result;
    }

    /**
     * Parse json
     */
    public final void parseConfig(String jsonStr) {
        Intrinsics.checkNotNull(jsonStr, StringDecryptor.decryptString(""));
        //init
        setPayload(null);
        // Only payload, name and scope are cleared here. The numeric fields are overwritten by
        // optLong with 0 when their keys are absent, and extra is reassigned below.
        setName(null);
        scope = null;
        
        try {
            JSONObject config = new JSONObject(jsonStr);
            boolean isEncrypted = config.optBoolean(StringDecryptor.decryptString(""), false);
            configVersion = config.optLong(StringDecryptor.decryptString(""), 0);
            lastUpdateTime = config.optLong(StringDecryptor.decryptString(""), 0);
            expireTime = config.optLong(StringDecryptor.decryptString(""), 0);
            pollTime = config.optLong(StringDecryptor.decryptString(""), 0);
            // an encrypted config carries its content as a string field of the outer object
            JSONObject content = config;
            if (isEncrypted) {
                String data = config.getString(StringDecryptor.decryptString(""));
                Intrinsics.checkNotNullExpressionValue(data, StringDecryptor.decryptString(""));
                // The string field is run through Codec.encode, and the result must itself parse
                // as a JSON object; otherwise a JSONException sets the code to 8002.
                String decrypted = Codec.encode(data);
                content = new JSONObject(decrypted);
            }
            long code = content.optLong(StringDecryptor.decryptString(""), 0);
            if (content.has(StringDecryptor.decryptString(""))) {
                // The name is set only when the code read from the content is zero or negative, so
                // a positive code leaves it null.
                if (code <= 0) {
                    setName(content.getJSONArray(StringDecryptor.decryptString("")).toString());
                }
            }
            if (content.has(StringDecryptor.decryptString(""))) {
                scope = content.getJSONArray(StringDecryptor.decryptString("")).toString();
            }
            // extra is read from the outer object even for encrypted configs. optString yields an
            // empty string when the key is absent, which skips the payload step.
            String extra = config.optString(StringDecryptor.decryptString(""));
            setExtra(extra);

            if (!TextUtils.isEmpty(extra)) {
                // A non-empty extra that is not a JSON object throws here. Earlier fields stay set
                // and the result code becomes 8002.
                JSONObject extraObj = new JSONObject(extra);
                setPayload(extraObj.optString(StringDecryptor.decryptString("")));
            }
            reportIntervalSeconds = config.optLong(StringDecryptor.decryptString(""), reportIntervalSeconds);

            // The result code comes from parsing the whole raw string again. Both branches store
            // the parsed value itself, with 0 meaning success.
            int result = ContextUtils.INSTANCE.parseJsonIntValue(jsonStr);
            if (result != 0) {
                setResultCode(result);
            } else {
                setResultCode(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Fields assigned before the failure keep their new values; only the result code marks
            // the parse as failed.
            setResultCode(8002);
        } catch (Exception e) {
            e.printStackTrace();
            setResultCode(8004);
        }
    }
}
