/*
 * Holds key-value configuration read through a PushDbReader and keeps an in-memory snapshot of it,
 * guarded by the object's own lock. init opens the database and loads once. refresh rebuilds the
 * plain values, the per-record overrides, the enabled and beta key lists, and a digest string made
 * from the sorted enabled keys. Readers take the same lock, and getValue prefers an override, then
 * a plain value, then the default. refresh only logs and returns until init has set the store.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

class ConfigStore {
    private final static String TAG = Decryptor.decryptString("");
    private HashMap<String, String> values = new HashMap<String, String>();
    private HashMap<String, String> overrides = new HashMap<String, String>();
    private ArrayList<String> enabledKeys = new ArrayList<String>();
    private ArrayList<String> betaKeys = new ArrayList<String>();
    private PushDbReader store;
    private String digest = "";

    void init(Context context) {
        System.currentTimeMillis();
        PushDbHelper helper = new PushDbHelper(context);
        store = new PushDbReader(context,helper);
        this.refresh();
    }

    void refresh() {
        if (store == null) {
            Logger7.warn(TAG, Decryptor.decryptString(""));
            return;
        }
        synchronized (this) {
            values = store.loadStringMap();
            HashMap<String, ActionType> records = store.loadRecords();
            enabledKeys.clear();
            betaKeys.clear();
            overrides.clear();
            for(String key : records.keySet()) {
                ActionType record = records.get(key);
                // Only records of type 2 or 3 count. Each such key is enabled, and is also listed
                // as beta when its status is 2. Its extras are merged into overrides, so an extra
                // with the same name from a record visited later replaces the earlier one.
                if (record != null && (record.type == 2 || record.type == 3)) {
                    if (record.status == 2) {
                        betaKeys.add(key);
                    }
                    enabledKeys.add(key);
                    overrides.putAll(record.extras);
                }
            }

            // Sorting makes the digest independent of the map's iteration order, so the same set
            // of enabled keys always gives the same string, each key appended after the same
            // prefix string.
            Collections.sort(enabledKeys);
            StringBuilder builder = new StringBuilder();
            for (String enabled : enabledKeys) {
                builder.append(Decryptor.decryptString(""));
                builder.append(enabled);
            }
            digest = builder.toString();
        }
        Logger7.verbose(TAG, Decryptor.decryptString(""), enabledKeys.toString());
        Logger7.verbose(TAG, Decryptor.decryptString(""), overrides.toString());
        Logger7.verbose(TAG, Decryptor.decryptString(""), values.toString());
        Logger7.verbose(TAG, Decryptor.decryptString(""), digest);
    }

    ArrayList<String> getEnabledKeys() {
        synchronized (this) {
            // Returns a copy, so a later refresh clearing and refilling the list does not change
            // what the caller holds.
            return new ArrayList<String>(enabledKeys);
        }
    }

    ArrayList<String> getBetaKeys() {
        synchronized (this) {
            return new ArrayList<String>(betaKeys);
        }
    }

    boolean isKeyEnabled(String key) {
        synchronized (this) {
            // A null or empty key is never enabled.
            return !TextUtils.isEmpty(key) && enabledKeys.contains(key);
        }
    }

    /**
     * Get config value of the key.
     *
     * @param key configuration name
     * @param defaultValue default value when key doesn't exist
     * @return configuration value of the key
     */
    String getValue(String key, String defaultValue) {
        // Example: with override a=1 and value a=2, key a gives 1; with only value b=2, key b
        // gives 2; an unknown key gives defaultValue. A key mapped to null in overrides returns
        // null, not the default.
        synchronized (this) {
            String value = defaultValue;
            if (overrides.containsKey(key)) {
                value = overrides.get(key);
            } else if (values.containsKey(key)) {
                value = values.get(key);
            }
            return value;
        }
    }

    String getDigest() {
        return digest;
    }

}
