package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * A named string store over SharedPreferences, used by the billing kit's caches.
 */
class KeyValueStore5 {
    private final SharedPreferences prefs;

    KeyValueStore5(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
