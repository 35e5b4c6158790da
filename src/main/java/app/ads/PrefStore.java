/*
 * Wraps one named SharedPreferences file in typed getters and setters that never throw on storage
 * errors. Reads fall back to the given default, and failed writes are dropped. Writes go through
 * apply, so they are stored asynchronously. getInstance lazily builds one shared store over a
 * fixed file name, using AppHolder's context.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PrefStore {
    private final SharedPreferences prefs;
    private final Context appContext;
    private final String prefsName;

    private static PrefStore defaultStore;

    /** The app's default counter store: the file AppMonitor keeps its day counters in. */
    public static synchronized PrefStore getInstance() {
        if (defaultStore == null) {
            defaultStore = new PrefStore(AppHolder.getContext(), Decryptor.decryptString(""));
        }
        return defaultStore;
    }

    public PrefStore(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(name, Decryptor.decryptString(""));
        this.prefsName = name;
        // The application context is kept rather than the caller's, so the store holds no
        // shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNull(applicationContext, Decryptor.decryptString(""));
        this.appContext = applicationContext;
        // Mode 0 is MODE_PRIVATE: the file is readable only by this app.
        this.prefs = this.appContext.getSharedPreferences(this.prefsName, 0);
    }

    /** A store over the named preferences file of the app's context. */
    public PrefStore(String name) {
        this(AppHolder.getContext(), name);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                // A value stored under the same key with another type makes the read throw; the
                // default is then returned.
                defaultValue = this.prefs.getBoolean(key, defaultValue);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                this.prefs.edit().putBoolean(key, value).apply();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Treats an absent key as 0; example: stored 5 plus amount 3 stores 8. The read and the write
     * are separate, so callers should not add to the same key from two threads at once.
     */
    public final void addLong(String key, long amount) {
        Intrinsics.checkNotNullParameter(key, Decryptor.decryptString(""));
        putLong(key, getLong(key) + amount);
    }

    public final long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, Decryptor.decryptString(""));
        return getLong(key, 0L);
    }

    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                defaultValue = this.prefs.getLong(key, defaultValue);
            } catch (Exception exception) {
                /* do nothing */
            }
        }
        return defaultValue;
    }

    /** The stored long as a string-keyed lookup; 0 when absent. */
    public final long getLongAlt(String key) {
        return getLong(key, 0L);
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                // apply returns before the disk write finishes; later reads in this process
                // already see the new value.
                this.prefs.edit().putLong(key, value).apply();
            } catch (Exception e) {
            }
        }
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                defaultValue = this.prefs.getInt(key, defaultValue);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                this.prefs.edit().putInt(key, value).apply();
            } catch (Exception e) {
            }
        }
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                this.prefs.edit().putString(key, value).apply();
            } catch (Exception e) {
            }
        }
    }

    /** A map kept as its JSON text. */
    public final void putMap(String key, java.util.Map<String, ?> map) {
        // Stores the map's JSON text through putString under the given key.
        putString(key, new org.json.JSONObject(map).toString());
    }
}
