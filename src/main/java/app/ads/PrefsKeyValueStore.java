/*
 * A KeyValueStore variant whose single-argument long and float calls go through a PrefsStore2
 * file. The keys of that file carry a prefix per type. The float read first looks up a stored
 * fallback value, so one setting applies to all float keys.
 */
package app.ads;

public class PrefsKeyValueStore extends KeyValueStore {

    private static final String DEFAULT_PREFIX = StringDecryptor.decryptString("");
    private static final String LONG_PREFIX = StringDecryptor.decryptString("");
    private static final String FLOAT_PREFIX = StringDecryptor.decryptString("");
    private static final String FLOAT_DEFAULT_KEY = StringDecryptor.decryptString("");

    /**
     * The preferences file this subclass uses for the overridden calls. The other calls still go
     * to the inherited default store.
     */
    private PrefsStore2 prefs;

    public PrefsKeyValueStore(){
        prefs = new PrefsStore2(StringDecryptor.decryptString(""));
    }
    @Override
    public long getLong(String key) {
        // Reads under the long prefix and defaults to 0.
        return prefs.getLong(longKey(key), 0);
    }

    @Override
    public void putLong(String key, long time) {
        prefs.putLong(longKey(key), time);
    }

    @Override
    public float getFloat(String key) {
        // The fallback is stored under FLOAT_DEFAULT_KEY and is 1 when that key is unset. For
        // example, with nothing stored, getFloat of any missing key returns 1f.
        float def = prefs.getFloat(floatKey(FLOAT_DEFAULT_KEY), 1);
        return prefs.getFloat(floatKey(key), def);
    }

    @Override
    public void putFloat(String key, float value) {
        // The key gets the same prefix getFloat reads, so a put and a get with the same name meet.
        prefs.putFloat(floatKey(key), value);
    }

    private String longKey(String key){
        return LONG_PREFIX + key;
    }
    private String floatKey(String key){
        return FLOAT_PREFIX + key;
    }

}
