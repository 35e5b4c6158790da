/*
 * Stores and reads string and int values in one private Android SharedPreferences file,
 * implementing PreferenceStore2. The file name comes from StringDecryptor during class
 * initialization; the constructor opens that file once, and every put and get goes through the
 * held SharedPreferences. Writes use apply, so they reach memory at once and are saved to disk in
 * the background.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final public class SharedPreferenceStore implements PreferenceStore2 {

    private static String prefsName;

    private final SharedPreferences prefs;

    public static final Marker marker;

    static {
        // prefsName is assigned twice; the second assignment is the value the constructor uses.
        prefsName = StringDecryptor.decryptString("");
        marker = new Marker(null);
        prefsName = StringDecryptor.decryptString("");
    }


    public SharedPreferenceStore(Context context) {
		Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));

        // MODE_PRIVATE limits the file to this app; the name is already fixed here because class
        // initialization finishes before any constructor runs.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public void putString(String key, String value) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(value, StringDecryptor.decryptString(""));

        SharedPreferences prefs = this.prefs;
        // Each step is null-checked, so a missing editor or preferences object silently drops the
        // write instead of throwing.
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString(key, value);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    @Override
    public void putInt(String key, int value) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));

        SharedPreferences prefs = this.prefs;
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                SharedPreferences.Editor putInt = edit.putInt(key, value);
                if (putInt != null) {
                    putInt.apply();
                }
            }
        }
    }


    @Override
    public String getString(String key, String defaultValue) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));

        SharedPreferences prefs = this.prefs;
        // Returns defaultValue when no preferences object is held or the key is absent.
        return prefs != null ? prefs.getString(key, defaultValue) : defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));

        SharedPreferences prefs = this.prefs;
        return prefs != null ? prefs.getInt(key, defaultValue) : defaultValue;
    }


    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
