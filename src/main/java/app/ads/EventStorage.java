package app.ads;

import org.json.JSONArray;
import org.json.JSONObject;

/** Where the SDK's events wait, per tag, until a batch is sent. */
public interface EventStorage {
    void store(String tag, JSONObject event);

    void delete(String tag);

    JSONArray load(String tag);
}
