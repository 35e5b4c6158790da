package app.ads;

import android.content.Context;

/** Another name of the app's settings store: every call hands on to SettingsStore. */
public final class PreferenceCache {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    private final SettingsStore store;

    private PreferenceCache(SettingsStore store) {
        this.store = store;
    }

    public static PreferenceCache getInstance() {
        return Companion.getInstance();
    }

    public void putKeyString(PrefKey key, String value) {
        store.putKeyString(key, value);
    }

    public String getKeyString(PrefKey key) {
        return store.getKeyString(key);
    }

    public void putKeyInt(PrefKey key, int value) {
        store.putKeyInt(key, value);
    }

    public int getKeyInt(PrefKey key) {
        return store.getKeyInt(key);
    }

    public PreferenceCache putString(String key, String value) {
        store.putString(key, value);
        return this;
    }

    public String getString(String key, String defaultVal) {
        return store.getString(key, defaultVal);
    }

    public PreferenceCache putInt(String key, int value) {
        store.putInt(key, value);
        return this;
    }

    public int getInt(String key, int defaultVal) {
        return store.getInt(key, defaultVal);
    }

    public PreferenceCache putLong(String key, long value) {
        store.putLong(key, value);
        return this;
    }

    public long getLong(String key, long defaultVal) {
        return store.getLong(key, defaultVal);
    }

    public PreferenceCache putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return store.getBoolean(key, defaultVal);
    }

    public static final class Companion {
        private Companion() {
        }

        public PreferenceCache getInstance() {
            return new PreferenceCache(SettingsStore.Companion.getInstance());
        }

        public PreferenceCache getInstance(Context context) {
            return new PreferenceCache(SettingsStore.Companion.getOrCreate(context));
        }

        /** The store with its values read again from the preference file (another process may have written them). */
        public PreferenceCache reloadPrefs(Context context) {
            SettingsStore store = SettingsStore.Companion.getOrCreate(context);
            store.reloadPrefs(context);
            return new PreferenceCache(store);
        }
    }
}
