/*
 * Turns one JSON response string into a ClientInfo, reading scalar fields with defaults and
 * handing nested objects to ConfigParser3 and AdResponseParser. The parsed config is passed into
 * the ad parser, so the config object is read first. The options given to the constructor are
 * attached unchanged as the endpoint.
 */
package app.ads;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class AdItemParser {
    private String apiKey;
    private ItemConfig options;

    public AdItemParser(String apiKey, ItemConfig options) {
        this.apiKey = apiKey;
        this.options = options;
    }

    /**
     * Lombok's SneakyThrows lets the JSONException from a malformed response, and any exception
     * from the nested parsers, escape without a throws clause.
     */
    @SneakyThrows
    public ClientInfo parseItem(String response) {
        ClientInfo clientInfo = new ClientInfo();
        JSONObject obj = new JSONObject(response);
        // The raw response text is kept as the label before any field is read.
        clientInfo.label = response;
        clientInfo.ratio = obj.optDouble(StringDecryptor.decryptString(""), 0);
        clientInfo.limit = obj.optInt(StringDecryptor.decryptString(""), 0);
        clientInfo.host = obj.optString(StringDecryptor.decryptString(""), "");
        // Priority and retry count both fall back to 5, and active falls back to true, when their
        // keys are missing.
        clientInfo.priority = obj.optInt(StringDecryptor.decryptString(""), 5);
        clientInfo.retryCount = obj.optInt(StringDecryptor.decryptString(""), 5);
        clientInfo.active = obj.optBoolean(StringDecryptor.decryptString(""), true);
        clientInfo.policy = AdPosition.fromValue(obj.optInt(StringDecryptor.decryptString(""), 0));
        // Only the two verified positions set verified; for any other position the field keeps the
        // value ClientInfo starts with.
        if (clientInfo.policy == AdPosition.VERIFIED_PRIMARY || clientInfo.policy == AdPosition.VERIFIED_SECONDARY) {
            clientInfo.verified = true;
        }

        JSONObject configObj = obj.optJSONObject(StringDecryptor.decryptString(""));
        if (configObj != null) {
            // The nested object is serialized again with toString and parsed a second time by
            // ConfigParser3.
            clientInfo.config = new ConfigParser3().parseConfig(configObj.toString());
        }
        JSONObject adObj = obj.optJSONObject(StringDecryptor.decryptString(""));
        if (adObj != null) {
            // Receives clientInfo.config, which is still unset when the config object was missing.
            AdResponseParser parser = new AdResponseParser(apiKey, clientInfo.config);
            clientInfo.connection = parser.parse(adObj.toString());
        }
        clientInfo.endpoint = options;
        return clientInfo;
    }
}
