/*
 * Settings contract for startup, queueing values, typed lookups, key checks and a session string,
 * plus a completion callback.
 */
package app.ads;

public interface SettingsApi {
    void initialize();
    void enqueue(String value);
    boolean getBoolean(String key, boolean defaultValue);
    boolean hasKey(String key);
    String getValue(String key, String defaultValue);
    String getSessionId();

    interface Callback2 {
        void onComplete();
    }
}
