/*
 * Builds a request body as a JSON object that holds the test flag under one key plus any extras.
 * The JSON is encoded as UTF-8, then as Base64, and trimmed at both ends. Extras build up across
 * putExtras calls, and a JSON error makes build return null rather than throw.
 */
package app.ads;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestBodyBuilder {
    /**
     * Keys repeated across putExtras calls keep their last value.
     */
    private final HashMap<String, String> extras = new HashMap();
    private boolean testMode;

    public final RequestBodyBuilder setTestMode(boolean secure) {
        this.testMode = secure;
        return this;
    }

    public final RequestBodyBuilder putExtras(Map<String, String> extras) {
        // A null or empty map is ignored, so callers may pass either.
        if (extras != null && !extras.isEmpty()) {
            this.extras.putAll(extras);
        }
        return this;
    }

    public final String build() {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decryptString(""), this.testMode);
            if (!extras.isEmpty()) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    // Extras are written after the flag, so an extra using the flag's key replaces
                    // it.
                    body.put(entry.getKey(), entry.getValue());
                }
            }
            String bodyStr = body.toString();
            NullChecks.checkExpressionValueIsNotNull(bodyStr, StringDecryptor.decryptString(""));
            Charset utf8 = kotlin.text.Charsets.UTF_8;
            if (bodyStr == null) {
                throw new MissingValueException(StringDecryptor.decryptString(""));
            }
            byte[] encoded = bodyStr.getBytes(utf8);
            NullChecks.checkExpressionValueIsNotNull(encoded, StringDecryptor.decryptString(""));
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
            String base64 = Base64.encodeToString(encoded, 2);
            NullChecks.checkExpressionValueIsNotNull(base64, StringDecryptor.decryptString(""));
            // Trim whitespace and control characters from both ends.
            CharSequence sequence = (CharSequence)base64;
            int startIndex = 0;
            int endIndex = sequence.length() - 1;
            boolean endMatched = false;
            // The loop first advances startIndex past characters with codes of 32 or less, then
            // moves endIndex back. For example, " ab " ends with startIndex 1 and endIndex 2,
            // which gives "ab"; an all-blank string leaves startIndex past endIndex and gives an
            // empty string.
            while (startIndex <= endIndex) {
                boolean match = ((int)sequence.charAt(!endMatched ? startIndex : endIndex) <= 32);
                if (!endMatched) {
                    if (!match) {
                        endMatched = true;
                        continue;
                    }
                    startIndex++;
                    continue;
                }
                if (!match) {
                    break;
                }
                endIndex--;
            }
            String str = sequence.subSequence(startIndex, endIndex + 1).toString();
            return str;
        } catch(JSONException ex) {
            // Only JSON errors are caught; both callers check with TextUtils.isEmpty, which treats
            // null as empty.
            return null;
        }
    }
}
