/*
 * Keeps the time of the last message pull in private SharedPreferences behind a holder-created
 * singleton. PushMessageHandler reads it when nothing has been pulled in the current process yet,
 * and writes it after each pull, success or failure.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

class LastPullStore {


    private static final String PREF_FILE_NAME = StringDecryptor.decryptString("");
    private static final String KEY_LAST_TIME = StringDecryptor.decryptString("");

    private SharedPreferences prefs;

    static LastPullStore getInstance() {
        return Holder.INSTANCE;
    }


    private LastPullStore() {
        // PushDispatcher2.init must run before the first getInstance call, because the holder
        // builds this instance only once and the dispatcher's context is null until init sets it.
        prefs = PushDispatcher2.getInstance().getContext().getSharedPreferences(StringDecryptor.decryptString(""), Context.MODE_PRIVATE);
    }

    long getLastTime() {
        // Returns 0 when nothing is stored, so the time elapsed since then exceeds any pull
        // interval and the first pull goes ahead.
        return prefs.getLong(KEY_LAST_TIME, 0);
    }

    void saveLastTime(long lastTime) {
        // The write runs on a shared executor so that commit() does not block the caller, which
        // means a read made right after may still see the old value.
        PreferenceStore3.executor.execute(new Runnable() {
            @Override
            public void run() {
                prefs.edit().putLong(StringDecryptor.decryptString(""), lastTime).commit();
            }
        });
    }



    static class Holder {
        private static LastPullStore INSTANCE = new LastPullStore();
    }
}
