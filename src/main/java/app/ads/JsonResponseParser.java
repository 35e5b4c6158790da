/*
 * Builds an Endpoint from JSON object text by copying two optional string values and an optional
 * string array into it. Key names come from Decryptor.decryptString. Because of @SneakyThrows, a
 * JSONException from malformed text reaches the caller unchecked.
 */
package app.ads;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonResponseParser {

    @SneakyThrows
    public Endpoint parse(String aString) {
        Endpoint endpoint = new Endpoint();
        JSONObject obj = new JSONObject(aString);
        endpoint.name = obj.optString(Decryptor.decryptString(""));
        endpoint.id = obj.optString(Decryptor.decryptString(""));
        JSONArray urlsArr = obj.optJSONArray(Decryptor.decryptString(""));
        // When the array key is absent or not an array, urls is left as the Endpoint constructor
        // set it.
        if (null != urlsArr) {
            endpoint.urls = new ArrayList<>();
            for (int idx = 0; idx < urlsArr.length(); idx++) {
                String url = urlsArr.getString(idx);
                endpoint.urls.add(url);
            }
        }

        return endpoint;
    }
}
