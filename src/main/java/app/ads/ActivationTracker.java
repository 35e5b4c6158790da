/*
 * Singleton AdLoadTask for the exit placement. On first use it resolves its placement from remote
 * config, falling back to an empty entry. It builds the extras map sent with tracking calls, can
 * post a delayed retry load, and reports activation through the app tracker. scheduleRetry and
 * requestAd share one retry runnable, and requestAd cancels any pending retry before requesting. A
 * FragmentProvider set through setListener creates the fragment on demand.
 */
package app.ads;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.ads.ConfigModel.ConfigEntry;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationTracker extends AdLoadTask {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Handler() binds to the Looper of the thread that first initializes this class, so retries
     * run on that thread, and that thread must have a Looper.
     */
    private static final Handler handler = new Handler();
    private static volatile ActivationTracker instance = null;
    private static final ActivationTracker sharedInstance;
    private FragmentProvider fragmentProvider;
    private ConfigEntry config;
    /**
     * Only read through getDelayMs. scheduleRetry uses whatever delay its caller passes, not this
     * field.
     */
    private long delayMs = 1500;
    // Reloads unless the task has already loaded
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public final void run() {
            // Checks the base-class readiness directly, so the retry stops once a load has
            // completed.
            if (!ActivationTracker.super.isReady()) {
                load();
            }
        }
    };

    private ActivationTracker() {
    }

    public final boolean isReady() {
        return super.isReady();
    }


    public final long getDelayMs() {
        return this.delayMs;
    }

    @Override
    public void setPlacement(ConfigEntry value) {
        this.config = value;
    }

    @Override
    public ConfigEntry getPlacement() {
        // Resolved on the first call and then cached. If remote config has no exit placement, an
        // empty ConfigEntry with a fixed type is used instead. Passing null to setPlacement makes
        // the next call resolve again.
        if (config == null) {
            ConfigModel.AdPlacements responseOrNull = AppHolder.instance.getRemoteConfig().getAdPlacements();
            if ((responseOrNull != null ? responseOrNull.getExitPlacement() : null) != null) {
                ConfigModel.AdPlacements responseOrNull2 = AppHolder.instance.getRemoteConfig().getAdPlacements();
                this.config = responseOrNull2 != null ? responseOrNull2.getExitPlacement() : null;
            } else {
                ConfigEntry emptyConfig = new ConfigEntry();
                emptyConfig.setType(StringCipher.decryptString(""));
                this.config = emptyConfig;
            }
        }
        return this.config;
    }

    @Override
    public HashMap<String, Object> getExtrasMap() {
        // A new map is built on each call: a fixed tag entry, then one of two fixed entries chosen
        // by AppHolder.isDebug(), then the caller's extras. Because putAll runs last, extras
        // override the fixed keys when the keys collide.
        HashMap<String, Object> data = new HashMap<>();
        data.put(HELPER.getTag(), StringCipher.decryptString(""));
        if (AppHolder.isDebug()) {
            data.put(StringCipher.decryptString(""), StringCipher.decryptString(""));
        } else {
            data.put(StringCipher.decryptString(""), StringCipher.decryptString(""));
        }
        if (getExtras() != null) {
            HashMap<String, Object> extras = getExtras();
            if (extras == null) {
                Intrinsics.throwNpe();
            }
            data.putAll(extras);
        }
        return data;
    }

    @Override
    public void setExtras(HashMap<String, Object> extras) {
        Intrinsics.checkNotNullParameter(extras, StringCipher.decryptString(""));
        super.setExtras(extras);
    }

    // Double-checked creation of the shared instance
    static {
        // The static initializer runs once under the class-initialization lock, so sharedInstance
        // is fixed here and getInstance always returns that one object.
        ActivationTracker activationTracker = instance;
        if (activationTracker == null) {
            synchronized (COMPANION) {
                activationTracker = instance;
                if (activationTracker == null) {
                    ActivationTracker temp = new ActivationTracker();
                    instance = temp;
                    activationTracker = temp;
                }
            }
        }
        sharedInstance = activationTracker;
    }

    /**
     * Returns null until a provider is set. After that, each call asks the provider for a fragment
     * again.
     */
    public final Fragment getFragment() {
        Fragment fragmentOrNull = null;
        if (fragmentProvider != null) {
            FragmentProvider fragmentProvider = this.fragmentProvider;
            if (fragmentProvider == null) {
                Intrinsics.throwNpe();
            }
            fragmentOrNull = fragmentProvider.createFragment();
        }
        return fragmentOrNull;
    }

    public interface FragmentProvider {
        Fragment createFragment();
    }

    @Override
    public void requestAd(int delaySeconds) {
        // Cancels any pending posted retry, so a direct request is not followed by a scheduled
        // load.
        handler.removeCallbacks(retryRunnable);
        super.requestAd(delaySeconds);
    }

    public final void scheduleRetry(long delayMs) {
        // Each call posts another run, so several can be queued at once. Each queued run skips
        // loading once the task is ready.
        handler.postDelayed(retryRunnable, delayMs);
    }

    public final void reportActivation() {
        // getPlacement resolves a fallback entry when no config is set, so the placement here is
        // normally non-null.
        ConfigEntry placement = getPlacement();
        if (placement == null) {
            Intrinsics.throwNpe();
        }
        int davinciId = placement.getDavinciId();
        AdTracker reporter = AppHolder.getTracker();
        reporter.trackCodeParams(davinciId, getExtrasMap());
        String curFlag = getChannel();
        // The signature is an MD5 of the app key, a fixed separator and the current time in
        // milliseconds, so it changes on every call. The extra event is sent only when
        // AdLoadManager's mode equals this task's channel.
        String sec = AppVersion.INSTANCE.md5(AppHolder.getAppKey() + StringCipher.decryptString("") + System.currentTimeMillis());
        if (Intrinsics.areEqual(AdLoadManager.flags.getMode(), curFlag)) {
            AppHolder.getTracker().trackCodeParamsExtra(davinciId, getExtrasMap(), sec);
        }
    }

    public final void setListener(FragmentProvider fp) {
        Intrinsics.checkNotNullParameter(fp, StringCipher.decryptString(""));
        this.fragmentProvider = fp;
    }

    /**
     * Companion-style holder whose getInstance returns the same sharedInstance as the static
     * getInstance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ActivationTracker getInstance() {
            return ActivationTracker.getInstance();
        }
    }

    public static final ActivationTracker getInstance() {
        return sharedInstance;
    }

    /**
     * A second name for the same companion object, so both names reach one object.
     */
    public static final Companion Companion = COMPANION;
}
