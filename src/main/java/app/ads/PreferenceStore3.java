/*
 * Wraps one private SharedPreferences file in a lazily created singleton, storing each value under
 * a key that prefixes a partner id to the field name. init must be called with a Context before
 * any getter or writer, since they all use prefs directly. Writes are accepted only on threads
 * whose name starts with threadPrefix. On any other thread, a report goes to ListenerRegistry2 and
 * false is returned. clearKeys posts its removals to the single-thread executor instead of writing
 * on the caller's thread.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class PreferenceStore3 {

    private static PreferenceStore3 instance;
    private SharedPreferences prefs;
    private static final String prefsName = StringCipher.decryptString("");
    private static final String threadPrefix = StringCipher.decryptString("");
    /**
     * One worker thread, so tasks submitted here run one at a time in submission order.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(StringCipher.decryptString("")));

    /**
     * Field names that buildKey combines with a partner id. clearKeys removes six of them: 1, 2,
     * 4, 5, 6 and 16.
     */
    static String prefKey1 = StringCipher.decryptString("");
    static String prefKey2 = StringCipher.decryptString("");
    static String prefKey3 = StringCipher.decryptString("");
    static String prefKey4 = StringCipher.decryptString("");
    static String prefKey5 = StringCipher.decryptString("");
    static String prefKey6 = StringCipher.decryptString("");
    static String prefKey7 = StringCipher.decryptString("");
    static String prefKey8 = StringCipher.decryptString("");
    static String prefKey9 = StringCipher.decryptString("");
    static String prefKey10 = StringCipher.decryptString("");
    static String prefKey11 = StringCipher.decryptString("");
    static String prefKey12 = StringCipher.decryptString("");
    static String prefKey13 = StringCipher.decryptString("");
    static String prefKey14 = StringCipher.decryptString("");
    static String prefKey15 = StringCipher.decryptString("");
    static String prefKey16 = StringCipher.decryptString("");

    static PreferenceStore3 getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore3.class) {
                if (instance == null) {
                    instance = new PreferenceStore3();
                }
            }
        }
        return instance;
    }

    private PreferenceStore3() {
    }

    void init(Context context) {
        // Only the first Context is used; later calls keep the existing prefs.
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    /**
     * Partner "p1" and key "k" give "p1", then the separator, then "k", which keeps each partner's
     * values apart.
     */
    private String buildKey(String partnerId, String key) {
        return partnerId + StringCipher.decryptString("") + key;
    }

    long getLong(String partnerId, String key) {
        String fullKey = buildKey(partnerId, key);
        // Missing keys read as 0 here and in getInt, and as null in getString, so a stored 0 looks
        // the same as an absent value.
        return prefs.getLong(fullKey, 0);
    }

    int getInt(String partnerId, String key) {
        String fullKey = buildKey(partnerId, key);
        return prefs.getInt(fullKey, 0);
    }

    String getString(String partnerId, String key) {
        String fullKey = buildKey(partnerId, key);
        return prefs.getString(fullKey, null);
    }

    /**
     * commit() writes synchronously and returns whether it succeeded. Value types other than the
     * five handled, and null, store nothing and return false.
     */
    boolean putValue(String partnerId, String key, Object value) {
        String currThreadName = Thread.currentThread().getName();
        if (currThreadName != null && currThreadName.startsWith(threadPrefix)) {
            String fullKey = buildKey(partnerId, key);
            if (value instanceof Integer) {
                return prefs.edit().putInt(fullKey, (Integer) value).commit();
            } else if (value instanceof Boolean) {
                return prefs.edit().putBoolean(fullKey, (Boolean) value).commit();
            } else if (value instanceof Float) {
                return prefs.edit().putFloat(fullKey, (Float) value).commit();
            } else if (value instanceof Long) {
                return prefs.edit().putLong(fullKey, (Long) value).commit();
            } else if (value instanceof String) {
                return prefs.edit().putString(fullKey, (String) value).commit();
            }

            return false;
        }

        // On a disallowed thread the attempt is reported and nothing is written.
        ListenerRegistry2.dispatchError(StringCipher.decryptString(""), StringCipher.decryptString("") + currThreadName);
        return false;
    }

    boolean putValues(String partnerId, String[] keys, Object[] values) {
        String currThreadName = Thread.currentThread().getName();
        if (currThreadName != null && currThreadName.startsWith(threadPrefix)) {
            // Null or mismatched arrays write nothing, e.g. 3 keys with 2 values returns false.
            if (keys == null || values == null) {
                return false;
            } else if (keys.length != values.length) {
                return false;
            }
            int len = keys.length;
            SharedPreferences.Editor editor = prefs.edit();
            String fullKey;
            for (int i = 0; i < len; i++) {
                fullKey = buildKey(partnerId, keys[i]);
                // A value of any other type is skipped, while the rest still go into the same
                // edit.
                if (values[i] instanceof Integer) {
                    editor.putInt(fullKey, (Integer) values[i]);
                } else if (values[i] instanceof Boolean) {
                    editor.putBoolean(fullKey, (Boolean) values[i]);
                } else if (values[i] instanceof Float) {
                    editor.putFloat(fullKey, (Float) values[i]);
                } else if (values[i] instanceof Long) {
                    editor.putLong(fullKey, (Long) values[i]);
                } else if (values[i] instanceof String) {
                    editor.putString(fullKey, (String) values[i]);
                }
            }
            // The whole batch lands in one commit, whose result is returned.
            return editor.commit();
        }

        ListenerRegistry2.dispatchSession(StringCipher.decryptString(""), StringCipher.decryptString("") + currThreadName);
        return false;
    }

    void clearKeys(String partnerId) {
        // Runs on the executor, so this call returns before the keys are gone, and all six
        // removals commit together.
        executor.execute(new Runnable() {
            public void run() {
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove(buildKey(partnerId, prefKey1));
                editor.remove(buildKey(partnerId, prefKey2));
                editor.remove(buildKey(partnerId, prefKey5));
                editor.remove(buildKey(partnerId, prefKey6));
                editor.remove(buildKey(partnerId, prefKey4));
                editor.remove(buildKey(partnerId, prefKey16));
                editor.commit();
            }
        });
    }
}
