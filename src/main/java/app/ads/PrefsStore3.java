/*
 * Typed getters and setters over a LocationCache, each bound to a key obtained from
 * StringDecryptor.decryptString. Number and boolean reads pass a default to the store, while
 * string reads pass none.
 */
package app.ads;

import android.content.Context;

public class PrefsStore3 {
    private LocationCache store;

    public PrefsStore3(Context context) {
        this.store = new LocationCache(context);
    }

    public void writeFlag(boolean value) {
        this.store.putBoolean(StringDecryptor.decryptString(""), value);
    }

    public boolean isNotified() {
        // Defaults to true, so a fresh store reports notified.
        return this.store.getBoolean(StringDecryptor.decryptString(""), true);
    }

    public long readInterval() {
        // Default 14400000.
        return this.store.getLong(StringDecryptor.decryptString(""), 14400000);
    }

    /**
     * Stores key, id and name as three separate string entries, in that order.
     */
    public void writeAccount(String key, String id, String name) {
        this.store.putString(StringDecryptor.decryptString(""), key);
        this.store.putString(StringDecryptor.decryptString(""), id);
        this.store.putString(StringDecryptor.decryptString(""), name);
    }

    public int readRetryCount() {
        // Default 3.
        return this.store.getInt(StringDecryptor.decryptString(""), 3);
    }

    public void writeCount(int value) {
        this.store.putInt(StringDecryptor.decryptString(""), value);
    }

    public void writeName(String value) {
        this.store.putString(StringDecryptor.decryptString(""), value);
    }

    public String readName() {
        // String reads pass no default, so the result for an unset key depends on
        // LocationCache.getString.
        return this.store.getString(StringDecryptor.decryptString(""));
    }

    public boolean isEnabled() {
        // Defaults to false.
        return this.store.getBoolean(StringDecryptor.decryptString(""), false);
    }

    public void writeRetryCount(int value) {
        this.store.putInt(StringDecryptor.decryptString(""), value);
    }

    public String readKey() {
        return this.store.getString(StringDecryptor.decryptString(""));
    }

    public void writeInterval(long value) {
        this.store.putLong(StringDecryptor.decryptString(""), value);
    }

    public long readLastTime() {
        // Defaults to 0, as does readLastUpdate.
        return this.store.getLong(StringDecryptor.decryptString(""), 0);
    }

    public String readId() {
        return this.store.getString(StringDecryptor.decryptString(""));
    }

    public int readRetryInterval() {
        // Default 604800.
        return this.store.getInt(StringDecryptor.decryptString(""), 604800);
    }

    public void writeEnabled(boolean value) {
        this.store.putBoolean(StringDecryptor.decryptString(""), value);
    }

    public long readLastUpdate() {
        return this.store.getLong(StringDecryptor.decryptString(""), 0);
    }

    public String readAddress() {
        return this.store.getString(StringDecryptor.decryptString(""));
    }

    public void writeTimestamp(long value) {
        this.store.putLong(StringDecryptor.decryptString(""), value);
    }

    public void writeTime(long value) {
        this.store.putLong(StringDecryptor.decryptString(""), value);
    }
}
