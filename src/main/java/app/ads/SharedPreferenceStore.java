package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;

final public class SharedPreferenceStore implements PreferenceStore2 {

    private static String prefsName;

    private final SharedPreferences prefs;

    public static final Marker marker;

    static {
        prefsName = StringDecryptor.decryptString("");
        marker = new Marker(null);
        prefsName = StringDecryptor.decryptString("");
    }


    public SharedPreferenceStore(Context context) {
		Preconditions.checkNotNull(context, StringDecryptor.decryptString(""));

        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public void putString(String str, String str2) {
        Preconditions.checkNotNull(str, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(str2, StringDecryptor.decryptString(""));

        SharedPreferences prefs = this.prefs;
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString(str, str2);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    @Override
    public void putInt(String str, int i) {
        Preconditions.checkNotNull(str, StringDecryptor.decryptString(""));

        SharedPreferences prefs = this.prefs;
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                SharedPreferences.Editor putInt = edit.putInt(str, i);
                if (putInt != null) {
                    putInt.apply();
                }
            }
        }
    }


    @Override
    public String getString(String str, String str2) {
        Preconditions.checkNotNull(str, StringDecryptor.decryptString(""));

        SharedPreferences prefs = this.prefs;
        return prefs != null ? prefs.getString(str, str2) : str2;
    }

    @Override
    public int getInt(String str, int i) {
        Preconditions.checkNotNull(str, StringDecryptor.decryptString(""));

        SharedPreferences prefs = this.prefs;
        return prefs != null ? prefs.getInt(str, i) : i;
    }


    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
