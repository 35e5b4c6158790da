package app.ads;

/**
 * A string/int key-value store (SharedPreferenceStore keeps it in SharedPreferences).
 */
public interface PreferenceStore2 {
    void putString(String key, String value);

    void putInt(String key, int value);

    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);
}
