package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.nip.p.TrustMeta;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The A/B settings client behind SettingsStore3: it keeps the experiment settings (one JSON object of key/values)
 * for this user and channel, the experiments triggered since the last sync, and the activation token each settings
 * host was given. Debug logging (Logger7) follows its debug flag.
 */
public final class SyncController {
    private static final String PREFS = "sync_controller";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_PENDING = "pending";
    private static final String KEY_TOKEN_PREFIX = "token_";

    public static boolean debug;
    private static final SyncController instance = new SyncController();

    private SharedPreferences prefs;
    private String userId;
    private String channel;
    private TrustMeta trustMeta;

    private SyncController() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static SyncController getInstance() {
        return instance;
    }

    public synchronized void init(Context context, String userId, String channel, TrustMeta trustMeta) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.userId = userId;
        this.channel = channel;
        this.trustMeta = trustMeta;
    }

    /** Keeps the activation token the settings host (its address) is given. */
    public synchronized void addEntry(String token, String host) {
        if (prefs != null) {
            prefs.edit().putString(KEY_TOKEN_PREFIX + host, token).apply();
        }
    }

    /** Records triggered experiments until the next sync sends them. */
    public synchronized void submitItems(List<String> items) {
        if (prefs == null) {
            return;
        }
        JSONArray pending;
        try {
            pending = new JSONArray(prefs.getString(KEY_PENDING, "[]"));
        } catch (JSONException e) {
            pending = new JSONArray();
        }
        for (String item : items) {
            pending.put(item);
        }
        prefs.edit().putString(KEY_PENDING, pending.toString()).apply();
    }

    public synchronized String getString(String key, String defaultValue) {
        JSONObject config = config();
        return config.has(key) ? config.optString(key, defaultValue) : defaultValue;
    }

    /** Whether the settings hold the key. */
    public synchronized boolean getBoolean(String key) {
        return config().has(key);
    }

    public synchronized String getConfigJson() {
        return config().toString();
    }

    private JSONObject config() {
        if (prefs != null) {
            try {
                return new JSONObject(prefs.getString(KEY_CONFIG, "{}"));
            } catch (JSONException ignored) {
            }
        }
        return new JSONObject();
    }
}
