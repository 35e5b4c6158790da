/*
 * Loads the ad for the enter placement as a single shared instance created in the static
 * initializer. The placement comes from the remote config on first request and is then cached, and
 * isAdEnabled asks the ad engine whether that placement's engine id is showing. getChannel uses
 * that answer to choose between a network-dependent label and the default channel. The resumed
 * flag, exposed as isInForeground, becomes true when bindTask runs and false again after load, so
 * it reflects whether a task is currently bound.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnterMaterial extends AdLoadTask {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned once from the static block below; Companion.getInstance returns this field, not
     * lazyInstance.
     */
    private static final EnterMaterial instance;
    private static volatile EnterMaterial lazyInstance;
    private ConfigModel.ConfigEntry config;
    private boolean resumed;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EnterMaterial getInstance() {
            return EnterMaterial.instance;
        }
    }

    static {
        // Runs during class initialization, which the JVM already performs only once, so the
        // double-checked block here only ever builds one EnterMaterial.
        EnterMaterial current = lazyInstance;
        if (current == null) {
            synchronized (Companion) {
                current = lazyInstance;
                if (current == null) {
                    current = new EnterMaterial();
                    lazyInstance = current;
                }
            }
        }
        instance = current;
    }

    private EnterMaterial() {
    }

    public final boolean isInForeground() {
        return this.resumed;
    }

    @Override
    public void setPlacement(ConfigModel.ConfigEntry config) {
        this.config = config;
    }

    @Override
    public ConfigModel.ConfigEntry getPlacement() {
        // Only a non-null result is cached: if the remote config has no placements yet, each call
        // asks again until one appears.
        if (this.config == null) {
            ConfigModel.AdPlacements placements = AppContext.instance.getRemoteConfig().getAdPlacements();
            this.config = placements != null ? placements.getEnterPlacement() : null;
        }
        return this.config;
    }

    @Override
    public HashMap<String, Object> getExtrasMap() {
        HashMap<String, Object> extrasMap = new HashMap<>();
        // The tag entry is put first, so an extras entry with the same key replaces it when putAll
        // runs.
        extrasMap.put(AdLoadTask.HELPER.getTag(), StringDecryptor.decryptString(""));
        if (getExtras() != null) {
            HashMap<String, Object> extras = getExtras();
            if (extras == null) {
                Intrinsics.throwNpe();
            }
            extrasMap.putAll(extras);
        }
        return extrasMap;
    }

    @Override
    public void setExtras(HashMap<String, Object> obj) {
        Intrinsics.checkNotNullParameter(obj, StringDecryptor.decryptString(""));
        super.setExtras(obj);
    }

    @Override
    public String getChannel() {
        // When the engine reports the placement as showing, the label depends on the network;
        // otherwise the default channel is used.
        return isAdEnabled() ? resolveLabel() : AdLoadManager.flags.getDefaultChannel();
    }

    public final boolean isAdEnabled() {
        ConfigModel.ConfigEntry it = getPlacement();
        // Without a placement the answer is false, so getChannel then falls back to the default
        // channel.
        return it != null ? AdSdkManager.INSTANCE.getEngineApi().isShowing(it.getDavinciId()) : false;
    }

    /**
     * Starts from the normal label, switches to the offline label when AppInfo sees no network,
     * and returns the no-network label whenever the network type is null or NONE; for example a
     * NONE type yields the no-network label even if the offline check passed.
     */
    private final String resolveLabel() {
        String label = AdLoadManager.flags.getLabel();
        AppInfo appInfo = AppInfo.INSTANCE;
        Context applicationContext = AppContext.instance.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
        if (!appInfo.isNetworkAvailable(applicationContext)) {
            label = AdLoadManager.flags.getOfflineLabel();
        }
        if (AppContext.instance.getNetworkType() == null || AppContext.instance.getNetworkType() == AppContext.NetworkType.NONE) {
            return AdLoadManager.flags.getNoNetworkLabel();
        }
        return label;
    }

    @Override
    public void load() {
        // The engine id is recorded in TrackerConfig only while no splash step has been timed, so
        // a load after the first timestamp leaves the stored id unchanged.
        if (TrackerConfig.INSTANCE.getCount() == 0) {
            TrackerConfig.INSTANCE.setDavinciId((getPlacement()).getDavinciId());
        }
        super.load();
        // Cleared after the parent load so a new load always starts as not bound, until bindTask
        // sets it again.
        this.resumed = false;
    }

    @Override
    protected void bindTask(ScrollCallback callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecryptor.decryptString(""));
        super.bindTask(callback);
        // Set after the parent bind so isInForeground turns true only once the task is bound.
        this.resumed = true;
    }
}
