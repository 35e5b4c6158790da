package app.ads;

import org.json.JSONObject;

/** Takes one SDK event (a tag and its params) into the pipeline. */
public interface EventListener3 {
    void onResult(String tag, JSONObject params);
}
