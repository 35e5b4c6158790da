package app.ads;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface Reporter {

    void report(String tag, String urlKey, UploadCallback callback);

    /** Sends one event with its parameters down the event pipeline (EventCore) on the given channel. */
    static void report(String channel, String event, Map<String, ? extends Object> params) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("event", event);
            for (Map.Entry<String, ? extends Object> entry : params.entrySet()) {
                meta.put(entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
        } catch (JSONException ignored) {
        }
        EventCore.getInstance().track(channel, meta);
    }

}
