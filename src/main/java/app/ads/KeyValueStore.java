/*
 * Wraps SharedPreferences as typed get and put calls on one named preferences file. The calls open
 * the file anew on each use. A store made without a Context opens its file through
 * AppHolder.getContext(), so that context must be available before such a store is first read or
 * written. Writes use apply. The Parcelable helpers pair up: putParcelable marshals to Base64
 * text, and getParcelable reverses it and checks the type.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import java.util.Map;

/**
 * A named key-value store kept in the SharedPreferences file of that name. Stores are reached
 * by name (getStore, Companion.getStore, new KeyValueStore(context, name)) or as the default
 * store (INSTANCE, getInstance()). Parcelable values are kept as the Base64 text of their parcel.
 */
public class KeyValueStore {

    static final String DEFAULT_NAME = "default_kv";

    /**
     * Built with no Context, so its reads and writes go through AppHolder.getContext().
     */
    public static final KeyValueStore INSTANCE = new KeyValueStore(DEFAULT_NAME);
    public static final KeyValueStore.Companion Companion = new KeyValueStore.Companion();
    /** For Kotlin callers, which reach the named stores as `KeyValueStore.instance.getStore(name)`. */
    public static final KeyValueStore.Companion instance = Companion;

    private final String name;
    private final Context context;

    public KeyValueStore(Context context, String name) {
        // Keeps the application context when there is one, and otherwise the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
    }

    /**
     * A store made this way resolves its context on every call to prefs().
     */
    protected KeyValueStore(String name) {
        this.context = null;
        this.name = name;
    }

    protected KeyValueStore() {
        this(DEFAULT_NAME);
    }

    public static KeyValueStore getStore(String name) {
        // Makes a new context-less store on each call. Stores with the same name still share one
        // preferences file, because prefs() opens the file by name.
        return new KeyValueStore(name);
    }

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public final String getName() {
        return name;
    }

    private SharedPreferences prefs() {
        // The stored context wins over AppHolder.getContext(), so only context-less stores depend
        // on AppHolder.
        Context base = context != null ? context : AppHolder.getContext();
        return base.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Every stored entry (`Map` of key to value). */
    public Map<String, ?> getAll() {
        return prefs().getAll();
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void remove(String key) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after this sees the removal.
        prefs().edit().remove(key).apply();
    }

    /** The stored text, or "" when none is stored. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void setInt(String key, int value) {
        // An alias of putInt; the setFloat and setBoolean aliases below work the same way.
        putInt(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        // Defaults to 0 when the key is absent.
        return getLong(key, 0L);
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public void setFloat(String key, float value) {
        putFloat(key, value);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public void put(String key, long value) {
        putLong(key, value);
    }

    public void put(String key, float value) {
        putFloat(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void put(String key, Parcelable value) {
        putParcelable(key, value);
    }

    public String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public long get(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public float get(String key, float defaultValue) {
        return getFloat(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public <T extends Parcelable> T get(String key, Class<T> type) {
        return getParcelable(key, type);
    }

    public void putParcelable(String key, Parcelable value) {
        // Storing null removes the key, so a later getParcelable returns null instead of an old
        // value.
        if (value == null) {
            remove(key);
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            // The Parcelable and its class name are written with flags 0. The whole parcel then
            // goes in as one line of Base64 text under the same key.
            parcel.writeParcelable(value, 0);
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            // The pooled Parcel goes back even when marshalling throws.
            parcel.recycle();
        }
    }

    /** The stored value, or null when none is stored or it no longer reads as a `type`. */
    public <T extends Parcelable> T getParcelable(String key, Class<T> type) {
        // A null default, not "", marks a key that is absent.
        String text = getString(key, null);
        if (text == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end, so it must be reset before reading.
            parcel.setDataPosition(0);
            // The type's class loader is used to find the stored Parcelable class.
            Parcelable value = parcel.readParcelable(type.getClassLoader());
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /** The static access style `KeyValueStore.Companion.x()`. */
    public static final class Companion {
        /**
         * Only the static Companion field creates an instance.
         */
        private Companion() {
        }

        public KeyValueStore getStore(String name) {
            return KeyValueStore.getStore(name);
        }

        public KeyValueStore getInstance() {
            return INSTANCE;
        }
    }
}
