/*
 * Wraps one private SharedPreferences file behind a singleton, with typed getters and setters that
 * commit each write. The preferences object and a single editor are static, so every PrefsStore
 * shares them. Nothing works until init has run: before that, the getters return a fallback and
 * the setters return false. Each setter removes any existing key, writes the new value and commits
 * synchronously.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * Static and assigned only by init; every method checks it for null to detect the
     * uninitialized state.
     */
    private static SharedPreferences prefs;
    /**
     * One editor is reused by every setter, so each commit also writes anything else pending on
     * it.
     */
    private static SharedPreferences.Editor editor;
    private static final String prefsName = StringCipher.decryptString("");
    private static PrefsStore instance = new PrefsStore();
    private Context context;

    /**
     * Calling init again replaces both static fields with ones from the new context;
     * StepRecordManager.initStores passes the application context.
     */
    public void init(Context context){
        this.context = context;
        prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
    /**
     * instance is already created at class load, so the null branch only matters if the field is
     * cleared.
     */
    public static PrefsStore getInstance(){
        if(instance == null)
            instance = new PrefsStore();
        return instance;
    }
    public String getString(String key, String def){
        // Unlike the other getters, the uninitialized case returns an empty string rather than
        // def.
        if(prefs == null) {
            return "";
        }
        String result = null;
        result = prefs.getString(key,def);
        return result;
    }
    public int getInt(String key, int def){
        if(prefs == null) {
            return def;
        }
        int result = -1;
        result = prefs.getInt(key,def);
        return result;
    }
    public long getLong(String key, long def){
        if(prefs == null) {
            return def;
        }
        long result = -1;
        result = prefs.getLong(key,def);
        return result;
    }
    public boolean getBoolean(String key, boolean def){
        // Before init this returns false even when def is true.
        if(prefs == null) {
            return false;
        }
        boolean result = false;
        result = prefs.getBoolean(key,def);
        return result;
    }
    public boolean putBoolean(String key, boolean value){
        // This setter has no null-key check, unlike the other setters.
        if(prefs == null) {
            return false;
        }
        // The remove and the put go through the same editor, so after the commit the key holds the
        // new value.
        if (prefs.contains(key)) {
            editor.remove(key);
        }
        editor.putBoolean(key, value);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public boolean putString(String key, String value){
        if (prefs == null || key == null) {
            return false;
        }
        // A null value is stored as an empty string, so a later getString returns that instead of
        // its default.
        if (value == null) {
            value = "";
        }
        if (prefs.contains(key)) {
            editor.remove(key);
        }
        editor.putString(key, value);
        return editor.commit();
    }

    public boolean putInt(String key, int value){
        if (prefs == null || key == null) {
            return false;
        }
        if (prefs.contains(key)) {
            editor.remove(key);
        }
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean putLong(String key, long value){
        if (prefs == null || key == null) {
            return false;
        }
        if (prefs.contains(key)) {
            editor.remove(key);
        }
        editor.putLong(key, value);
        return editor.commit();
    }
    public boolean putFloat(String key, float value){
        if (prefs == null || key == null) {
            return false;
        }
        if (prefs.contains(key)) {
            editor.remove(key);
        }
        editor.putFloat(key, value);
        return editor.commit();
    }
}
