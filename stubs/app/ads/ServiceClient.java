// Stand-in for Google Play services measurement's service client: the bound service (null until connected), its
// logger, where the app instance id is kept, and the time the service was last used.
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

public final class ServiceClient {
    public MeasurementService service;
    private final ServiceLogger logger = new ServiceLogger();
    private final InstanceIdStore instanceIdStore;
    private final Settings settings;
    private long lastUsed;

    public ServiceClient(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        this.instanceIdStore = new InstanceIdStore();
        this.settings = new Settings(prefs);
    }

    public ServiceLogger getLogger() {
        return logger;
    }

    public InstanceIdStore getInstanceIdStore() {
        return instanceIdStore;
    }

    public Settings getSettings() {
        return settings;
    }

    public void markServiceUsed() {
        lastUsed = SystemClock.elapsedRealtime();
    }

    /** The app instance id the service answered, kept for the session. */
    public static final class InstanceIdStore {
        private volatile String appInstanceId;

        public void setAppInstanceId(String id) {
            appInstanceId = id;
        }
    }

    /** The persisted settings: the app instance id. */
    public static final class Settings {
        public final StringSetting appInstanceId;

        Settings(SharedPreferences prefs) {
            this.appInstanceId = new StringSetting(prefs, "app_instance_id");
        }
    }

    public static final class StringSetting {
        private final SharedPreferences prefs;
        private final String key;

        StringSetting(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public void set(String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
