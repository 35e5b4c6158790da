/*
 * Typed long and float access to one named SharedPreferences file. The file is opened lazily from
 * AppContext and cached. When no context is available yet the calls fall back without failing:
 * reads return the given default and writes do nothing.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore2 {

    private String prefsName;
    /**
     * Stays null until a context is available; each call tries again until it succeeds.
     */
    private SharedPreferences preferences;

    public PrefsStore2(String prefsName){
        this.prefsName = prefsName;
    }

    private SharedPreferences getPreferences(){
        // After the first success the cached instance is reused and AppContext is not asked again.
        if (preferences == null){
            try {
                Context context = AppContext.getInstance().getContext();
                if (context != null) {
                    preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                }

            }catch (Exception e){
                // Any failure while getting the context leaves preferences null, so callers take
                // their fallback path.
                e.printStackTrace();
            }
        }
        return preferences;
    }

    public long getLong(String key, long defaultValue){
        SharedPreferences preferences = getPreferences();
        if (preferences != null){
            try {
                // A stored value of another type makes SharedPreferences throw; that case is
                // swallowed and the default is returned.
                return preferences.getLong(key, defaultValue);
            }catch (Exception e){
            }
        }
        return defaultValue;
    }
    public void putLong(String key, long value){
        SharedPreferences preferences = getPreferences();
        if (preferences != null){
            try {
                // apply writes in the background; exceptions are ignored and the value is just not
                // stored.
                preferences.edit().putLong(key, value).apply();
            }catch (Exception e){
            }
        }
    }
    /**
     * Returns the default when the file is unavailable or the key holds a non-float value.
     */
    public float getFloat(String key, float defaultValue){
        SharedPreferences preferences = getPreferences();
        if (preferences != null){
            try {
                return preferences.getFloat(key, defaultValue);
            }catch (Exception e){
            }
        }
        return defaultValue;
    }
    public void putFloat(String key, float value){
        SharedPreferences preferences = getPreferences();
        if (preferences != null){
            try {
                preferences.edit().putFloat(key, value).apply();
            }catch (Exception e){
            }
        }
    }

}
