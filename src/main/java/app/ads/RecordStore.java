package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the show records of ads still on screen, so that those cut short by the process dying are reported on the next start. */
public final class RecordStore {
    public static final Holder holder = new Holder();
    public static final Holder Companion = holder;

    private static final RecordStore store = new RecordStore();
    private final Map<ShowRecord, String> keys = new IdentityHashMap<>();
    private SharedPreferences prefs;
    private int next;

    private RecordStore() {
    }

    public final synchronized void open(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("ad_show_records", Context.MODE_PRIVATE);
        }
    }

    public final synchronized List<ShowRecord> loadAll() {
        List<ShowRecord> list = new ArrayList<>();
        if (prefs == null) {
            return list;
        }
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                ShowRecord record = fromJson(new JSONObject(String.valueOf(entry.getValue())));
                keys.put(record, entry.getKey());
                list.add(record);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public final synchronized void save(ShowRecord record) {
        String key = keys.get(record);
        if (key == null) {
            key = record.getCreatedAt() + "_" + (next++);
            keys.put(record, key);
        }
        if (prefs != null) {
            try {
                prefs.edit().putString(key, toJson(record).toString()).apply();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final synchronized void delete(ShowRecord record) {
        String key = keys.remove(record);
        if (key != null && prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    public final synchronized void clear() {
        keys.clear();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    private static JSONObject toJson(ShowRecord r) throws JSONException {
        return new JSONObject().put("loadStatus", r.getLoadStatus()).put("showCount", r.getShowCount())
                .put("impressions", r.getImpressions()).put("priority", r.getPriority()).put("exposed", r.isExposed())
                .put("clicked", r.isClicked()).put("rewarded", r.isRewarded()).put("closed", r.isClosed())
                .put("startTime", r.getStartTime()).put("createdAt", r.getCreatedAt()).put("endTime", r.getEndTime())
                .put("pageIndex", r.getPageIndex()).put("adKey", r.getAdKey()).put("placement", r.getPlacement())
                .put("retries", r.getRetries()).put("errorCode", r.getErrorCode()).put("mode", r.getMode())
                .put("requestId", r.getRequestId()).put("lastTouch", r.getLastTouch());
    }

    private static ShowRecord fromJson(JSONObject o) {
        ShowRecord r = new ShowRecord();
        r.setLoadStatus(o.optInt("loadStatus"));
        r.setShowCount(o.optInt("showCount"));
        r.setImpressions(o.optInt("impressions"));
        r.setPriority(o.optInt("priority"));
        r.setExposed(o.optBoolean("exposed"));
        r.setClicked(o.optBoolean("clicked"));
        r.setRewarded(o.optBoolean("rewarded"));
        r.setClosed(o.optBoolean("closed"));
        r.setStartTime(o.optLong("startTime"));
        r.setCreatedAt(o.optLong("createdAt"));
        r.setEndTime(o.optLong("endTime"));
        r.setPageIndex(o.optInt("pageIndex"));
        r.setAdKey(o.has("adKey") ? o.optString("adKey") : null);
        r.setPlacement(o.has("placement") ? o.optString("placement") : null);
        r.setRetries(o.optInt("retries"));
        r.setErrorCode(o.optInt("errorCode"));
        r.setMode(o.optInt("mode"));
        r.setRequestId(o.has("requestId") ? o.optString("requestId") : null);
        r.setLastTouch(o.optLong("lastTouch"));
        return r;
    }

    public static final class Holder {
        private Holder() {
        }

        public final RecordStore getStore() {
            return store;
        }
    }
}
