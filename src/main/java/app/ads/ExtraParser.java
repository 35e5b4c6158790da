package app.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** Reads the shared settings block of an in-house ad answer. */
public class ExtraParser {
    public ItemConfig parse(String payload) throws Exception {
        JSONObject jsonObject = new JSONObject(payload);
        ItemConfig config = new ItemConfig();
        JSONArray tagsJA = jsonObject.optJSONArray(StringDecoder.decryptString(""));
        if (tagsJA != null) {
            config.tags = new ArrayList<>();
            for (int i = 0; i < tagsJA.length(); ++i) {
                config.tags.add(tagsJA.getString(i));
            }
        }
        return config;
    }
}
