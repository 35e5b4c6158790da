/*
 * Implements SettingsApi by passing every lookup and write to the SyncController singleton, after
 * initialize() has set the controller's debug flag and called its init with the application
 * context, user id, channel and trust metadata. A lazily created volatile instance is published to
 * AppServices through Initializer.attach(), which uses double-checked locking so concurrent
 * callers share one store. initialize() also registers an activation listener, so each token that
 * arrives later is handed to the controller. It also replays the token AppServices already holds
 * when activation is already done. The callback field is fired at most once after the controller
 * init and then cleared.
 */
package app.ads;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore3 implements SettingsApi {

    /**
     * Fired at most once, at the end of the controller setup in initialize(), then dropped.
     */
    private SettingsApi.Callback2 callback;
    /**
     * Becomes true once initialize() has finished the controller init.
     */
    private boolean started;

    private SettingsStore3() {
    }

    /**
     * The marker argument is ignored; this simply runs the private constructor.
     */
    public SettingsStore3(DefaultConstructorMarker marker) {
        this();
    }

    public static final SettingsStore3 getInstance() { return instance; }
    public static final void setInstance(SettingsStore3 settingsApi) { instance = settingsApi; }

    @Override
    public void initialize() {
        // Read before setup so the stored token can be replayed at the end, once activation is
        // confirmed.
        String token = AppServices.Companion.getToken();
        SyncController.setDebug(AppServices.Companion.isDebug());
        // Runs after the AppServices debug flag is applied, so the marker file check decides the
        // final debug setting unless it throws.
        checkMarkerFile();

        SyncController manager = SyncController.getInstance();
        Context context = (Context) AppServices.Companion.getApplication();
        String userId = AppServices.Companion.getConfig().getUserId();
        AppVersion appInfo = AppVersion.INSTANCE;
        Context appContext = AppServices.Companion.getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, StringDecryptor.decryptString(""));
        // The controller init runs before the callback fires and before any token is passed on
        // through saveToken.
        manager.init(context, userId, appInfo.getAppChannel(appContext), TrustMetaProvider.INSTANCE.buildTrustMeta());

        started = true;
        if (callback != null) {
            callback.onComplete();
        }
        // Cleared so a second initialize() cannot fire the same callback again.
        callback = null;

        // Each token delivered later by the activation manager goes through saveToken, which drops
        // empty ones.
        ActivationManager.Companion.getInstance(AppServices.Companion.getApplication().getApplicationContext()).addListener(new ActivationManager.ActivationListener() {
            @Override
            public void onTokenReceived(String token) {
                Intrinsics.checkNotNullParameter(token, StringDecryptor.decryptString(""));
                SettingsStore3.this.saveToken(token);
            }
        });

        // Replays a token already known at startup, but only when it is non-empty and activation
        // has already happened.
        if (token != null && token.length() > 0 && ActivationManager2.INSTANCE.isActivated((Context) AppServices.Companion.getApplication())) {
            saveToken(token);
        }
    }

    // Turns on debug mode when a marker file exists on external storage.
    private void checkMarkerFile() {
        // Any failure while building the path or checking the file, such as no access to storage,
        // is printed and leaves the earlier debug flag in place.
        try {
            String path = Environment.getExternalStorageDirectory().toString()
                    + StringDecryptor.decryptString("")
                    + AppServices.Companion.getApplication().getPackageName();
            // The directory is the external storage root joined with the app package name; only
            // whether the file exists matters.
            boolean isDebugger = new File(path, StringDecryptor.decryptString("")).exists();
            SyncController.setDebug(isDebugger);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveToken(String token) {
        // Null or empty tokens are ignored, so the controller never receives a blank entry.
        if (TextUtils.isEmpty(token)) return;
        // Each token is stored together with the configured API host.
        SyncController.getInstance().addEntry(token, HostConfig.INSTANCE.getApiHost());
    }

    @Override
    public void enqueue(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecryptor.decryptString(""));
        // The controller's submit call takes a list, so the single value is wrapped in a one-item
        // list.
        ArrayList<String> list = new ArrayList<>();
        list.add(value);
        SyncController.getInstance().submitItems(list);
    }

    @Override
    public String getValue(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(defaultValue, StringDecryptor.decryptString(""));
        // Falls back to defaultValue when the controller has nothing stored under the key; a null
        // result fails the check below.
        String value = SyncController.getInstance().getString(key, defaultValue);
        Intrinsics.checkNotNullExpressionValue(value, StringDecryptor.decryptString(""));
        return value;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        // The default is passed as text and the result is parsed back, so any stored text other
        // than "true" (case ignored) reads as false; for example "yes" gives false.
        String value = SyncController.getInstance().getString(key, String.valueOf(defaultValue));
        return Boolean.parseBoolean(value);
    }

    @Override
    public boolean hasKey(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        // Presence is answered by the controller's boolean lookup for the key.
        return SyncController.getInstance().getBoolean(key);
    }

    @Override
    public String getSessionId() {
        SyncController manager = SyncController.getInstance();
        Intrinsics.checkNotNullExpressionValue((Object)manager, StringDecryptor.decryptString(""));
        // The controller's config JSON text is what is returned as the session id.
        String config = manager.getConfigJson();
        Intrinsics.checkNotNullExpressionValue((Object)config, StringDecryptor.decryptString(""));
        return config;
    }

    public static final class Initializer {
        private Initializer() {}

        public Initializer(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked locking on the volatile instance: the unlocked read skips the lock once a
         * store exists, and the locked re-read stops two threads from creating two stores.
         */
        public final void attach() {
            AppServices.AppServicesHolder holder = AppServices.AppServicesHolder.INSTANCE;
            SettingsStore3 store = getInstance();
            if (store == null) {
                synchronized (this) {
                    store = getInstance();
                    if (store == null) {
                        store = new SettingsStore3();
                        setInstance(store);
                    }
                }
            }
            // Runs on every call, so the holder always ends up pointing at the single shared
            // store.
            holder.setSettingsApi((SettingsApi) store);
        }
    }

    public static final Initializer Companion = new Initializer(null);

    private static volatile SettingsStore3 instance;
}
