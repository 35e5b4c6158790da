/*
 * Keeps JSON records in memory, one JSONArray per event name, behind the EventStorage interface.
 * store creates the array the first time a name is seen, load returns it and delete drops it.
 */
package app.ads;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class InMemoryEventBuffer implements EventStorage {

    /**
     * Maps each event name to its records; nothing is kept across process restarts.
     */
    private HashMap<String, JSONArray> buffers = new HashMap<>();

    @Override
    public void store(String event, JSONObject data) {
        if (!buffers.containsKey(event)){
            buffers.put(event, new JSONArray());
        }
        buffers.get(event).put(data);
    }

    @Override
    public void delete(String event) {
        buffers.remove(event);
    }

    @Override
    public JSONArray load(String event) {
        // Returns the live array, so later stores show up in it. Returns null for a name never
        // stored or already deleted.
        return buffers.get(event);
    }
}
