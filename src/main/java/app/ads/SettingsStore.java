/*
 * A typed key-value settings store over a private SharedPreferences file, fronted by one in-memory
 * HashMap per value type. A read on a cache miss loads from prefs and caches the result. A put
 * updates the cache at once and posts a typed message to AsyncPrefWriter, which commits on its own
 * HandlerThread. The PrefKey methods instead commit synchronously through commitEditor, which then
 * calls reloadPrefs to switch prefs to the file named KEY_7 and queues that switch to the writer.
 * The resolve methods fall back to app resources named after the key. One instance is created
 * lazily by Companion.getOrCreate.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore {
    public static final Companion Companion = new Companion(null);

    private static volatile SettingsStore instance = null;
    /**
     * Set to true when the first instance is created. Nothing in this class reads it.
     */
    private static boolean initialized = false;

    /**
     * KEY_7 is the preferences file name that reloadPrefs switches to.
     */
    public static final String KEY_1 = StringDecryptor.decryptString("");
    public static final String KEY_2 = StringDecryptor.decryptString("");
    public static final String KEY_3 = StringDecryptor.decryptString("");
    public static final String KEY_4 = StringDecryptor.decryptString("");
    public static final String KEY_5 = StringDecryptor.decryptString("");
    public static final String KEY_6 = StringDecryptor.decryptString("");
    public static final String KEY_7 = StringDecryptor.decryptString("");

    /**
     * The caches are never evicted and are not cleared by reloadPrefs, so a cached key keeps
     * answering from memory after the file switch. A key may be cached with a null value, which
     * contains treats as absent.
     */
    private final HashMap<String, Long> longCache;
    private final HashMap<String, Integer> intCache;
    private final HashMap<String, String> stringCache;
    private final HashMap<String, Boolean> booleanCache;
    /**
     * Not final because reloadPrefs replaces it with another file.
     */
    private SharedPreferences prefs;
    private final AsyncPrefWriter writer;

    private SettingsStore(Context ctx) {
        this.longCache = new HashMap<>();
        this.intCache = new HashMap<>();
        this.stringCache = new HashMap<>();
        this.booleanCache = new HashMap<>();

        // MODE_PRIVATE keeps the initial file readable only by this app.
        SharedPreferences sp = ctx.getSharedPreferences(StringDecryptor.decryptString(""), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, StringDecryptor.decryptString(""));
        this.prefs = sp;

        // The thread must be started before getLooper, which waits for the looper to be ready and
        // returns null on an unstarted thread.
        HandlerThread thread = new HandlerThread(StringDecryptor.decryptString(""));
        thread.start();

        AsyncPrefWriter.Companion c = AsyncPrefWriter.Companion;
        Looper looper = thread.getLooper();
        Intrinsics.checkNotNullExpressionValue(looper, StringDecryptor.decryptString(""));
        this.writer = new AsyncPrefWriter(looper, this.prefs);
    }

    public SettingsStore(Context ctx, DefaultConstructorMarker marker) {
        this(ctx);
    }


    // Writes preference changes on a background looper; message 1 swaps in a reloaded SharedPreferences.
    static final class AsyncPrefWriter extends Handler {
        /**
         * prefs is read and swapped only on the writer thread, while pendingPrefs is written by
         * the caller. The handler queue is first-in, first-out, so writes posted before a
         * queuePrefs call still go to the old file and later writes go to the new one.
         */
        private SharedPreferences prefs;
        private SharedPreferences pendingPrefs;

        private static final String EXTRA_KEY = StringDecryptor.decryptString("");
        private static final String EXTRA_VALUE = StringDecryptor.decryptString("");

        public static final Companion Companion = new Companion(null);

        public AsyncPrefWriter(Looper looper, SharedPreferences prefs) {
            super(looper);
            Intrinsics.checkNotNullParameter(looper, StringDecryptor.decryptString(""));
            this.prefs = prefs;
        }

        public final void queuePrefs(SharedPreferences prefs) {
            this.pendingPrefs = prefs;
            // Message 1 carries no data. The swap happens when the looper reaches it, after any
            // writes already queued.
            sendEmptyMessage(1);
        }

        @SuppressLint("ApplySharedPref")
        @Override
        public void handleMessage(Message message) {
            Intrinsics.checkNotNullParameter(message, StringDecryptor.decryptString(""));
            // Message codes are 1 swap prefs, 2 remove, 3 long, 4 int, 5 string, 6 boolean. Code 2
            // has no sender in this class.
            if (message.what == 1) {
                this.prefs = this.pendingPrefs;
                return;
            }
            // If the swap installed a null pendingPrefs, later writes are dropped without any
            // error.
            if (this.prefs == null) return;

            Bundle data = message.getData();
            if (data == null) return;

            String key = data.getString(EXTRA_KEY);
            // A missing or empty key skips the message, because TextUtils.isEmpty covers both null
            // and "".
            if (TextUtils.isEmpty(key)) return;

            try {
                int what = message.what;
                if (what == 2) {
                    SharedPreferences p = this.prefs;
                    if (p == null) Intrinsics.throwNpe();
                    // commit is synchronous but runs on the writer thread, so callers are not
                    // blocked. Messages are handled one at a time, so writes to the same key land
                    // in call order.
                    p.edit().remove(key).commit();
                } else if (what == 3) {
                    long val = data.getLong(EXTRA_VALUE);
                    SharedPreferences p = this.prefs;
                    if (p == null) Intrinsics.throwNpe();
                    p.edit().putLong(key, val).commit();
                } else if (what == 4) {
                    int val = data.getInt(EXTRA_VALUE);
                    SharedPreferences p = this.prefs;
                    if (p == null) Intrinsics.throwNpe();
                    p.edit().putInt(key, val).commit();
                } else if (what == 5) {
                    String val = data.getString(EXTRA_VALUE);
                    SharedPreferences p = this.prefs;
                    if (p == null) Intrinsics.throwNpe();
                    // SharedPreferences treats putString with a null value as removing the key, so
                    // putString(key, null) deletes the stored entry.
                    p.edit().putString(key, val).commit();
                } else if (what == 6) {
                    boolean val = data.getBoolean(EXTRA_VALUE);
                    SharedPreferences p = this.prefs;
                    if (p == null) Intrinsics.throwNpe();
                    p.edit().putBoolean(key, val).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Each sender packs the key under EXTRA_KEY and the value under EXTRA_VALUE, then tags the
         * message with the type code that handleMessage switches on.
         */
        public final void sendPutLong(String key, long value) {
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
            Message msg = new Message();
            msg.what = 3;
            Bundle b = new Bundle();
            b.putString(EXTRA_KEY, key);
            b.putLong(EXTRA_VALUE, value);
            msg.setData(b);
            this.sendMessage(msg);
        }

        public final void sendPutInt(String key, int value) {
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
            Message msg = new Message();
            msg.what = 4;
            Bundle b = new Bundle();
            b.putString(EXTRA_KEY, key);
            b.putInt(EXTRA_VALUE, value);
            msg.setData(b);
            this.sendMessage(msg);
        }

        public final void sendPutString(String key, String value) {
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
            Message msg = new Message();
            msg.what = 5;
            Bundle b = new Bundle();
            b.putString(EXTRA_KEY, key);
            b.putString(EXTRA_VALUE, value);
            msg.setData(b);
            this.sendMessage(msg);
        }

        public final void sendPutBoolean(String key, boolean value) {
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
            Message msg = new Message();
            msg.what = 6;
            Bundle b = new Bundle();
            b.putString(EXTRA_KEY, key);
            b.putBoolean(EXTRA_VALUE, value);
            msg.setData(b);
            this.sendMessage(msg);
        }


    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final void applyInitialized(boolean value) {
            SettingsStore.initialized = value;
        }

        public final SettingsStore getInstance() {
            // Uses the application context from AppHolder, so any caller can reach the store
            // without a Context.
            return SettingsStore.Companion.getOrCreate(AppHolder.Companion.getContext());
        }

        /**
         * ctx is used only by the call that creates the instance. Later calls ignore it and return
         * the existing store.
         */
        public final SettingsStore getOrCreate(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, StringDecryptor.decryptString(""));
            // The volatile field allows a lock-free fast path once the store exists. The second
            // read inside the lock stops two racing threads from each building a store.
            SettingsStore instance = SettingsStore.instance;
            if (instance == null) {
                synchronized (this) {
                    SettingsStore instance2 = SettingsStore.instance;
                    if (instance2 == null) {
                        instance2 = new SettingsStore(ctx, null);
                        SettingsStore.setInstance(instance2);
                        SettingsStore.Companion.applyInitialized(true);
                    }
                    instance = instance2;
                }
            }
            return instance;
        }


    }

    public static final SettingsStore getInstance(){
        return SettingsStore.Companion.getInstance();
    }

    public static final void setInstance(SettingsStore v){
        SettingsStore.instance = v;
    }

    public static final void setInitialized(boolean v){
        SettingsStore.initialized = v;
    }

    /**
     * The caches are checked in a fixed order: long, int, string, boolean. The first cache holding
     * the key decides, even if the value is null, and prefs are consulted only when no cache has
     * the key. For example, getString("k", null) on an absent key caches null, after which
     * contains("k") returns false without reading prefs.
     */
    public final boolean contains(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        if (this.longCache.containsKey(key)) {
            return this.longCache.get(key) != null;
        }
        if (this.intCache.containsKey(key)) {
            return this.intCache.get(key) != null;
        }
        if (this.stringCache.containsKey(key)) {
            return this.stringCache.get(key) != null;
        }
        if (this.booleanCache.containsKey(key)) {
            return this.booleanCache.get(key) != null;
        }
        return this.prefs.contains(key);
    }

    public final SettingsStore putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        // The cache is updated before the background commit, so an immediate getBoolean already
        // sees the new value.
        this.booleanCache.put(key, value);
        this.writer.sendPutBoolean(key, value);
        return this;
    }

    public final boolean getBoolean(String key, boolean defaultVal) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        boolean cached;
        if (this.booleanCache.containsKey(key)) {
            Boolean cachedVal = this.booleanCache.get(key);
            cached = cachedVal != null ? cachedVal.booleanValue() : defaultVal;
        } else {
            // A miss caches whatever prefs returned, including the default for an absent key. So
            // getBoolean("x", true) followed by getBoolean("x", false) returns true both times.
            cached = this.prefs.getBoolean(key, defaultVal);
            this.booleanCache.put(key, cached);
        }
        return cached;
    }

    public final SettingsStore putFloat(String key, float value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        // Floats bypass the caches and the writer thread and are written with apply. There is no
        // matching float getter here.
        this.prefs.edit().putFloat(key, value).apply();
        return this;
    }

    public final SettingsStore putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        this.intCache.put(key, value);
        this.writer.sendPutInt(key, value);
        return this;
    }

    public final int getInt(String key, int defaultVal) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        int cached;
        if (this.intCache.containsKey(key)) {
            Integer cachedVal = this.intCache.get(key);
            // A null cached entry yields the caller's default without rereading prefs.
            cached = cachedVal != null ? cachedVal.intValue() : defaultVal;
        } else {
            cached = this.prefs.getInt(key, defaultVal);
            this.intCache.put(key, cached);
        }
        return cached;
    }

    public final SettingsStore putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        this.longCache.put(key, value);
        this.writer.sendPutLong(key, value);
        return this;
    }

    public final long getLong(String key, long defaultVal) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        long cached;
        if (this.longCache.containsKey(key)) {
            Long cachedVal = this.longCache.get(key);
            cached = cachedVal != null ? cachedVal.longValue() : defaultVal;
        } else {
            cached = this.prefs.getLong(key, defaultVal);
            this.longCache.put(key, cached);
        }
        return cached;
    }

    public final SettingsStore putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        this.stringCache.put(key, value);
        this.writer.sendPutString(key, value);
        return this;
    }

    /** putString under the name the push token and usage callers use. */
    public final SettingsStore putString4(String key, String value) {
        return putString(key, value);
    }

    public final String getString(String key, String defaultVal) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        String cached;
        if (this.stringCache.containsKey(key)) {
            String cachedVal = this.stringCache.get(key);
            cached = cachedVal != null ? cachedVal : defaultVal;
        } else {
            // With a null default and an absent key, this caches null, which contains later
            // reports as absent.
            cached = this.prefs.getString(key, defaultVal);
            this.stringCache.put(key, cached);
        }
        return cached;
    }

    public final void putKeyString(PrefKey key, String value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        String baseKey = baseKeyOf(key);
        storeString(baseKey, value);
    }

    public final int getKeyInt(PrefKey key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        String baseKey = baseKeyOf(key);
        // With a default of 0, an unknown key with no matching resource reads as 0.
        return resolveInt(baseKey, 0);
    }

    public final void putKeyInt(PrefKey key, int value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        String baseKey = baseKeyOf(key);
        storeInt(baseKey, value);
    }

    @SuppressLint("CommitPrefEdits")
    private final void storeInt(String key, int value) {
        this.intCache.put(key, value);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, value);
        Intrinsics.checkNotNullExpressionValue(editor, StringDecryptor.decryptString(""));
        ((SettingsStore) this).commitEditor(editor);
    }

    public final String getKeyString(PrefKey key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        String baseKey = baseKeyOf(key);
        // A missing string falls back to SessionState's default, not to null.
        String def = SessionState.PrefDefaultsProvider.getDefaultString();
        return resolveString(baseKey, def);
    }

    public final void reloadPrefs(Context ctx) {
        // Always opens the file named KEY_7 from the AppHolder context. The writer is updated by
        // message, so background writes already queued still reach the previous file.
        SharedPreferences p = AppHolder.Companion.getContext().getSharedPreferences(KEY_7, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(p, StringDecryptor.decryptString(""));
        this.prefs = p;
        this.writer.queuePrefs(this.prefs);
    }

    private final String baseKeyOf(PrefKey key) {
        // A null PrefKey gives a null base key, which makes resolveInt return 0 and resolveString
        // return null.
        return key != null ? key.getBaseKey() : null;
    }

    // Falls back to an app resource named after the key when nothing is stored.
    private final int resolveInt(String key, int defaultVal) {
        // Lookup order is stored value (cache or prefs), then an app resource named after the key,
        // then the default. For example, key "k" not stored but defined as an integer resource
        // returns that resource's value.
        if (key == null) return 0;
        if (this.contains(key)) return this.getInt(key, defaultVal);
        Object val = lookupResource(AppHolder.Companion.getContext(), key);
        return val != null ? ((Integer) val).intValue() : defaultVal;
    }

    public final String resolveString(String key, String defaultVal) {
        if (key == null) return null;
        if (this.contains(key)) return this.getString(key, defaultVal);
        Object val = lookupResource(AppHolder.Companion.getContext(), key);
        return val != null ? (String) val : defaultVal;
    }

    @SuppressLint("CommitPrefEdits")
    public final void storeString(String key, String value) {

        this.stringCache.put(key, value);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        Intrinsics.checkNotNullExpressionValue(editor, StringDecryptor.decryptString(""));
        ((SettingsStore) this).commitEditor(editor);
    }

    /**
     * Every PrefKey write therefore commits to the current file and then switches prefs to the
     * KEY_7 file.
     */
    private final void commitEditor(SharedPreferences.Editor editor) {
        editor.commit();
        ((SettingsStore) this).reloadPrefs(AppHolder.Companion.getContext());
    }

    private final Object lookupResource(Context ctx, String key) {
        // The resource name is the package name, a separator and the key. getIdentifier is given a
        // null package, so fullKey must identify the package itself.
        String fullKey = AppHolder.Companion.getContext().getPackageName() + StringDecryptor.decryptString("") + key;
        Resources res = ctx.getResources();
        Object value = null;
        try {
            // Three resource types are tried in order, and the first positive id wins.
            // getIdentifier returns 0 when nothing matches.
            int intId = res.getIdentifier(fullKey, StringDecryptor.decryptString(""), null);
            if (intId > 0) {
                value = res.getInteger(intId);
            } else {
                intId = res.getIdentifier(fullKey, StringDecryptor.decryptString(""), null);
                if (intId > 0) {
                    value = ctx.getString(intId);
                } else {
                    intId = res.getIdentifier(fullKey, StringDecryptor.decryptString(""), null);
                    if (intId > 0) {
                        value = res.getBoolean(intId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public final boolean getBooleanForGroup(String group, String key, boolean defaultVal) {
        Intrinsics.checkNotNullParameter(group, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        // The getter and the setter join group and key with the same separator, so their keys
        // match.
        return this.getBoolean(group + StringDecryptor.decryptString("") + key, defaultVal);
    }

    public final void setBooleanForGroup(String group, String key, boolean value) {
        Intrinsics.checkNotNullParameter(group, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        this.putBoolean(group + StringDecryptor.decryptString("") + key, value);
    }

    /**
     * A second static name for the same Companion object.
     */
    public static final Companion companion = Companion;
}
