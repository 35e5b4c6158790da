package app.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stats event of one ad position: the load, fill, fail and click times, the reason and labels the loaders set,
 * reported as one event (its name and params) to the event trackers. One record per position, kept for the process.
 */
public class AdStats {
    public static final Registry INSTANCE = new Registry();
    public static final Registry Companion = INSTANCE;
    public static final Registry companion = INSTANCE;

    private static final String EVENT_NAME = "ad_stats";

    private final Map<String, Object> params = new HashMap<>();
    private int position;
    private String davinciId;

    public AdStats() {
    }

    AdStats(int position) {
        this.position = position;
        params.put("position", position);
    }

    public static final class Registry {
        private final ConcurrentHashMap<Integer, AdStats> stats = new ConcurrentHashMap<>();

        private Registry() {
        }

        public AdStats get(int position) {
            AdStats record = stats.get(position);
            if (record == null) {
                stats.putIfAbsent(position, new AdStats(position));
                record = stats.get(position);
            }
            return record;
        }

        public AdStats statsFor(int position) {
            return get(position);
        }

        public AdStats getStats(int position) {
            return get(position);
        }
    }

    public int getPosition() {
        return position;
    }

    public String getDavinciId() {
        return davinciId;
    }

    public void setDavinciId(String davinciId) {
        this.davinciId = davinciId;
    }

    public String getKey() {
        return EVENT_NAME;
    }

    public String getName() {
        return EVENT_NAME;
    }

    public String getEventName() {
        return EVENT_NAME;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, Object> getExtras() {
        return params;
    }

    public Map<String, Object> getStats() {
        return params;
    }

    public void setTime(long time) {
        params.put("time", time);
    }

    public void setLoadTime(long time) {
        params.put("load_time", time);
    }

    public void setFillTime(long time) {
        params.put("fill_time", time);
    }

    public boolean hasFill() {
        return params.containsKey("fill_time");
    }

    public void setFailTime(long time) {
        params.put("fail_time", time);
    }

    public void setClickTime(long time) {
        params.put("click_time", time);
    }

    public void setFailMessage(String message) {
        params.put("fail_message", message);
    }

    public void setReason(String reason) {
        params.put("reason", reason);
    }

    public void setLabel(String label) {
        params.put("label", label);
    }

    public void setAdUnitId(String adUnitId) {
        params.put("ad_unit_id", adUnitId);
    }
}
