/*
 * Gives the app one lazily created Firebase Remote Config instance and the steps around it.
 * fetchRemoteConfig downloads values with a cache expiry chosen from the developer-mode setting
 * and attaches RemoteConfigFetchListener on a shared single-thread executor. That listener
 * activates the values once the fetch succeeds. isNativeCashGiftEnabled reads a JSON parameter
 * from the active values, so it sees new values only after activation, either by the listener or
 * by activateRemoteConfig.
 */
package app.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONObject;

public final class FirebaseRemoteConfigHelper {
    public static final FirebaseRemoteConfigHelper INSTANCE = new FirebaseRemoteConfigHelper();
    /**
     * Built on the first getRemoteConfig call by RemoteConfigInitializer.invoke and reused
     * afterwards. Kotlin's default lazy is synchronized, so concurrent first calls still create it
     * only once.
     */
    private static final Lazy remoteConfigLazy = LazyKt.lazy((Function0) RemoteConfigInitializer.INSTANCE);
    /**
     * Single-thread executor shared by all fetches; completion listeners run on its thread.
     */
    private static final Executor fetchExecutor = Executors.newSingleThreadExecutor();

    private FirebaseRemoteConfigHelper() {
    }

    /**
     * Static bridge that lets RemoteConfigFetchListener reach the private getRemoteConfig.
     */
    public static final com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfigOf(final FirebaseRemoteConfigHelper receiver) {
        return receiver.getRemoteConfig();
    }

    public final void fetchRemoteConfig() {
        // Get remote config instance.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig fbRemoteConfig = getRemoteConfig();
        FirebaseRemoteConfigInfo info = fbRemoteConfig.getInfo();
        FirebaseRemoteConfigSettings settings = info.getConfigSettings();
        // A null settings object or developer mode off gives 3600 seconds, so values fetched
        // within the last hour are served from cache. With the settings RemoteConfigInitializer
        // applies, developer mode is off and this yields 3600.
        long cacheExpiry = settings != null && settings.isDeveloperModeEnabled() ? 60L : 3600L;
        // Note: fetch() means download from remote server.
        Task task = fbRemoteConfig.fetch(cacheExpiry);
        if (task != null) {
            // All calls share one single-thread executor. The completion listener runs on that
            // thread, not the main thread.
            Executor executor = fetchExecutor;
            task.addOnCompleteListener(executor, (OnCompleteListener) RemoteConfigFetchListener.INSTANCE);
        }
    }

    public final void activateRemoteConfig() {
        getRemoteConfig().activateFetched();
    }

    public final boolean isNativeCashGiftEnabled() {
        boolean enabled = false;

        try {
            // The parameter must hold a JSON object with an int "version" and a boolean "enable";
            // a string that is not such an object, or one missing a key, throws and leaves the
            // result false. Example: {"version":150,"enable":true} gives true with version code
            // 176 and false with version code 120, while "enable":false gives false whatever the
            // version.
            JSONObject remoteConfig = new JSONObject(getRemoteConfig().getString("enable_native_cash_gift"));
            int remoteVersion = remoteConfig.getInt("version");
            boolean remoteEnabled = remoteConfig.getBoolean("enable");
            CashLog.log("cg_remote_config", "enable: " + remoteEnabled +
                    ", version: " + remoteVersion +
                    ", configString: " + remoteConfig);
            boolean enable = remoteEnabled;
            if (remoteEnabled) {
                int currentVersion = AppInfo.INSTANCE.getVersionCode();
                enable = currentVersion >= remoteVersion;
            }

            enabled = enable;
        } catch (Exception ignored) {
        }

        return enabled;
    }

    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfig() {
        Lazy remoteConfigLazy = FirebaseRemoteConfigHelper.remoteConfigLazy;
        KProperty delegate = delegatedProperties[0];
        return (com.google.firebase.remoteconfig.FirebaseRemoteConfig) remoteConfigLazy.getValue();
    }

    static final KProperty[] delegatedProperties;

    static {
        delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FirebaseRemoteConfigHelper.class), "mFbRemoteConfig", "getMFbRemoteConfig()Lcom/google/firebase/remoteconfig/FirebaseRemoteConfig;"))};
    }

}
