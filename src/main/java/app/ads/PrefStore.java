package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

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

    public PrefStore(Context context, String str) {
        Preconditions.checkParameterIsNotNull(context, Decryptor.decryptString(""));
        Preconditions.checkParameterIsNotNull(str, Decryptor.decryptString(""));
        this.prefsName = str;
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext, Decryptor.decryptString(""));
        this.appContext = applicationContext;
        this.prefs = this.appContext.getSharedPreferences(this.prefsName, 0);
    }

    /** A store over the named preferences file of the app's context. */
    public PrefStore(String str) {
        this(AppHolder.getContext(), str);
    }

    public final boolean getBoolean(String str, boolean z) {
        Preconditions.checkParameterIsNotNull(str, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                z = this.prefs.getBoolean(str, z);
            } catch (Exception e) {
            }
        }
        return z;
    }

    public final void putBoolean(String str, boolean z) {
        Preconditions.checkParameterIsNotNull(str, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                this.prefs.edit().putBoolean(str, z).apply();
            } catch (Exception e) {
            }
        }
    }

    public final void addLong(String key, long amount) {
        Preconditions.checkParameterIsNotNull(key, Decryptor.decryptString(""));
        putLong(key, getLong(key) + amount);
    }

    public final long getLong(String str) {
        Preconditions.checkParameterIsNotNull(str, Decryptor.decryptString(""));
        return getLong(str, 0L);
    }

    public final long getLong(String str, long defaultValue) {
        Preconditions.checkParameterIsNotNull(str, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                defaultValue = this.prefs.getLong(str, defaultValue);
            } catch (Exception exception) {
                /* do nothing */
            }
        }
        return defaultValue;
    }

    /** The stored long as a string-keyed lookup; 0 when absent. */
    public final long getLongAlt(String str) {
        return getLong(str, 0L);
    }

    public final void putLong(String str, long value) {
        Preconditions.checkParameterIsNotNull(str, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                this.prefs.edit().putLong(str, value).apply();
            } catch (Exception e) {
            }
        }
    }

    public final int getInt(String str, int i) {
        Preconditions.checkParameterIsNotNull(str, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                i = this.prefs.getInt(str, i);
            } catch (Exception e) {
            }
        }
        return i;
    }

    public final void putInt(String str, int i) {
        Preconditions.checkParameterIsNotNull(str, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                this.prefs.edit().putInt(str, i).apply();
            } catch (Exception e) {
            }
        }
    }

    public final void putString(String str, String value) {
        Preconditions.checkParameterIsNotNull(str, Decryptor.decryptString(""));
        if (this.prefs != null) {
            try {
                this.prefs.edit().putString(str, value).apply();
            } catch (Exception e) {
            }
        }
    }

    /** A map kept as its JSON text. */
    public final void putMap(String str, java.util.Map<String, ?> map) {
        putString(str, new org.json.JSONObject(map).toString());
    }
}
