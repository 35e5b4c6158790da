/*
 * Base splash screen that waits for an enter ad to load and for a minimum timer, then asks the
 * subclass to show the ad, a skip path, a loading path or a timeout. onCreate posts delayed tasks
 * on the main Handler. In loading-first mode stateTask marks the timer expired after
 * getTimeoutMillis() and loadTask forces the skip path after getLoadTimeoutMillis(); otherwise
 * skipTask flags completion. The ad load listener records success or failure in state, and every
 * path funnels into resolveState(), which reads the shared flags. onPause blocks progress and
 * onResume re-posts the tasks with one-second delays.
 */
package app.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvitec.business.func.material.enterskip.SplashCounterMaterial;

import java.util.HashMap;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SplashActivity extends BaseActivity2 {

    /**
     * elapsedRealtime value taken when the countdown starts; logEvent reports durations relative
     * to it.
     */
    private long startTime;
    /**
     * Set by skipTask when not in loading-first mode; it leads resolveState to the loading path.
     */
    private boolean loadComplete;
    /**
     * Set when stateTask runs after getTimeoutMillis(); an ad result only triggers display once
     * this is true.
     */
    private boolean timerExpired;
    /**
     * Set by loadTask when the load deadline passes; after that, late load results neither log nor
     * resolve.
     */
    private boolean ready;
    /**
     * True between onPause and onResume; resolveState and timeoutTask do nothing while it is set.
     */
    private boolean paused;
    /**
     * Set when the splash counter completes; it takes priority in resolveState and routes to
     * onTimeout.
     */
    private boolean pendingTimeout;
    /**
     * Holds one of the STATE_ constants and stays STATE_UNSET until the ad load reports a result.
     */
    private int state = STATE_UNSET;
    private HashMap _$_findViewCache;
    /**
     * Used when the engine is not ready in onCreate: the load starts only once activation is
     * signalled.
     */
    private final ActivationManager2.ActivationListener adCallback = new ActivationManager2.ActivationListener() {
        @Override
        public void onActivated() {
            SplashActivity.this.startCountdown();
        }
    };

    private final Handler handler = new Handler();
    private final Runnable skipTask = new Runnable() {
        @Override
        public final void run() {
            loadComplete = true;
            resolveState();
        }
    };

    private final Runnable loadTask = new Runnable() {
        @Override
        public final void run() {
            ready = true;
            logEvent(StringDecryptor.decryptString(""));
            // Detaches the load listener so that a result arriving after the deadline is ignored.
            AppServices.Companion.getAds().getEnterMaterial().setListener((AdLoadTask.Listener) null);
            resolveState();
            TrackerConfig.INSTANCE.setFinished(true);
            // The tracker report is sent only if it has not been reported yet and test mode is on.
            if (!TrackerConfig.INSTANCE.isReported() && new AppInfoProvider2().isTestMode()) {
                AppServices.Companion.getTracker().sendReport(TrackerConfig.INSTANCE.getEventName(), TrackerConfig.INSTANCE.getParams());
            }
        }
    };

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            // Skipped while paused; onResume posts it again.
            if (paused) return;
            onTimeout();
        }
    };

    private final Runnable stateTask = new Runnable() {
        @Override
        public final void run() {
            timerExpired = true;
            // Acts only once the ad result is known; with STATE_UNSET it just marks the timer, so
            // the later load callback does the resolving.
            if (state == STATE_DEFAULT) {
                // Cancels the load deadline so the skip path cannot fire as well.
                handler.removeCallbacks(loadTask);
                resolveState();
            } else if (state == STATE_SKIP) {
                handler.removeCallbacks(loadTask);
                resolveState();
            }
        }
    };

    /**
     * Returns the enter-skip placement from remote config, or null when no placements are
     * configured.
     */
    public ConfigModel.ConfigEntry syncFirebaseToken() {
        RemoteConfig.AdPlacements placements = AppServices.Companion.getConfig().getPlacements();
        return placements != null ? placements.getEnterSkipPlacement() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackerConfig.INSTANCE.getTimestamps().put(StringDecryptor.decryptString(""), System.currentTimeMillis());
        if (isLoadingFirst()) {
            // A value of -1 disables the load deadline, leaving only the timer and the ad result
            // to decide.
            if (getLoadTimeoutMillis() != -1L) {
                TrackerConfig.INSTANCE.getTimestamps().put(StringDecryptor.decryptString(""), System.currentTimeMillis());
                handler.postDelayed(loadTask, getLoadTimeoutMillis());
            }
            handler.postDelayed(stateTask, getTimeoutMillis());
            AdDataStore engineApi = AdSdkManager.INSTANCE.getEngineApi();
            ConfigModel.ConfigEntry adObject = AppServices.Companion.getAds().getEnterMaterial().getPlacement();
            // Throws when the enter material has no placement, because the readiness check below
            // needs its id.
            if (adObject == null) {
                Intrinsics.throwNpe();
            }
            boolean isReady = engineApi.isReady(adObject.getDavinciId());
            if (isReady) {
                startCountdown();
            } else {
                ActivationManager2.INSTANCE.addListener(this.adCallback);
            }
        } else {
            handler.postDelayed(skipTask, getTimeoutMillis());
        }
        // Counter use follows isAdEnabled(), and the global ad switch follows isSplashEnabled().
        AppServices.Companion.getAds().getSplashCounter().setAdLoaded(isAdEnabled());
        AppServices.Companion.getAds().setAdEnabled(isSplashEnabled());
        if (AppServices.Companion.getAds().getSplashCounter().isAdLoaded()) {
            SplashCounterMaterial.Companion.getInstance().bind((AppCompatActivity) this, new Completion() {
                @Override
                public void onComplete() {
                    // Counter completion while visible sets pendingTimeout, so the timeout path
                    // wins in resolveState.
                    if (!paused) {
                        pendingTimeout = true;
                        resolveState();
                    }
                }
            });
            ConfigModel.ConfigEntry splashConfig = syncFirebaseToken();
            if (splashConfig != null) {
                SplashCounterMaterial.Companion.getInstance().setSplashId(splashConfig.getDavinciId());
            }
            // The activity's content comes from the counter view only when the counter is in use.
            setContentView(SplashCounterMaterial.Companion.getInstance().createView());
        }
    }

    private final void startCountdown() {
        startTime = SystemClock.elapsedRealtime();
        // The placement comes from hasMatchingActivity(), which returns null unless a subclass
        // overrides it.
        AppServices.Companion.getAds().getEnterMaterial().setPlacement(hasMatchingActivity());
        AppServices.Companion.getAds().getEnterMaterial().setListener(new AdLoadTask.Listener() {
            @Override
            public void onSuccess() {
                state = STATE_DEFAULT;
                if (!ready) {
                    logEvent(StringDecryptor.decryptString(""));
                }
                // If the timer has already expired, the result is acted on now; otherwise
                // stateTask resolves later. For example, a result at 1.5 s with the 2 s default
                // timer waits for stateTask.
                if (timerExpired && !ready) {
                    handler.removeCallbacks(loadTask);
                    resolveState();
                }
            }

            @Override
            public void onFailure() {
                state = STATE_SKIP;
                if (!ready) {
                    logEvent(StringDecryptor.decryptString(""));
                }
                if (timerExpired && !ready) {
                    handler.removeCallbacks(loadTask);
                    resolveState();
                }
            }
        });
        AppServices.Companion.getAds().getEnterMaterial().load();
    }

    private final void logEvent(String param) {
        HashMap params = new HashMap();
        // Milliseconds since startCountdown; for example, a result 1200 ms after the start logs
        // 1200.
        params.put(StringDecryptor.decryptString(""), SystemClock.elapsedRealtime() - startTime);
        params.put(StringDecryptor.decryptString(""), param);
        AppServices.Companion.getTracker().sendEvent(Events.INSTANCE.getText52(), new LinkedHashMap<>(params));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only on a resume that follows a pause, not on the first resume.
        if (paused) {
            paused = false;
            // With the counter in use and the ad switch on, only the timeout is rescheduled, one
            // second out.
            if (isAdEnabled() && canShowAd()) {
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, 1000L);
                return;
            }
            // With the counter in use but the ad switch off, the timeout is rescheduled and the
            // code falls through to re-arm the load tasks as well.
            if (isAdEnabled() && !canShowAd()) {
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, 1000L);
            }
            // Without loading-first, the skip wait restarts; loadComplete is cleared so the
            // loading path waits for it again.
            if (!isLoadingFirst()) {
                loadComplete = false;
                handler.removeCallbacks(skipTask);
                handler.postDelayed(skipTask, 1000L);
            } else {
                // Both timers restart at 1000 ms with their flags cleared, while state keeps the
                // last ad result. stateTask is queued first, so with a known state it cancels
                // loadTask before that runs.
                ready = false;
                timerExpired = false;
                handler.removeCallbacks(stateTask);
                handler.postDelayed(stateTask, 1000L);
                handler.removeCallbacks(loadTask);
                handler.postDelayed(loadTask, 1000L);
            }
        }
    }

    // Picks the next step from the timer, load and counter flags.
    private final void resolveState() {
        // Nothing happens while paused; onResume re-posts the tasks that lead back here.
        if (paused) return;
        // Counter completion outranks every ad result.
        if (pendingTimeout) {
            onTimeout();
            return;
        }
        if (timerExpired && state == STATE_DEFAULT) {
            tryShowAd();
        } else if (timerExpired && state == STATE_SKIP) {
            tryShowSkipAd();
        } else if (ready) {
            tryShowSkipAd();
        } else if (loadComplete) {
            tryShowLoadingAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared only in loading-first mode, where startCountdown or loadTask set
        // it.
        if (isLoadingFirst()) {
            AppServices.Companion.getAds().getEnterMaterial().setListener((AdLoadTask.Listener) null);
        }
        // If the enter material is not ready, the activation listener may still be registered, so
        // it is removed here.
        boolean initialized = AppServices.Companion.getAds().getEnterMaterial().isReady();
        if (!initialized) {
            ActivationManager2.INSTANCE.removeListener(this.adCallback);
        }
        if (AppServices.Companion.getAds().getSplashCounter().isAdLoaded()) {
            AppServices.Companion.getAds().getSplashCounter().setCallback((Completion) null);
            AppServices.Companion.getAds().getSplashCounter().onActivityDestroy();
        }
    }

    private final void tryShowAd() {
        // Proceeds only when canShowAd() returns false, that is when the counter is not in use or
        // the ad switch is off; the same holds for the two methods below.
        boolean unavailable = canShowAd();
        if (unavailable) return;
        showAd();
    }

    private final void tryShowSkipAd() {
        boolean unavailable = canShowAd();
        if (unavailable) return;
        showSkipAd();
    }

    private final void tryShowLoadingAd() {
        boolean unavailable = canShowAd();
        if (unavailable) return;
        showLoadingAd();
    }

    private final boolean canShowAd() {
        // True only when the splash counter is in use and the global ad switch is on.
        boolean enabled = AppServices.Companion.getAds().getSplashCounter().isAdLoaded();
        return enabled && AppServices.Companion.getAds().isAdEnabled();
    }

    /**
     * Minimum splash time in ms before the ad result is acted on.
     */
    public long getTimeoutMillis() {
        return 2000L;
    }

    public boolean isSplashEnabled() {
        return true;
    }

    public abstract boolean isAdEnabled();

    public ConfigModel.ConfigEntry hasMatchingActivity() {
        return null;
    }

    /**
     * Deadline in ms for the ad load; returning -1 disables it.
     */
    public long getLoadTimeoutMillis() {
        return 5000L;
    }

    /**
     * Subclass hooks called from resolveState and timeoutTask; they are empty by default.
     */
    public void onTimeout() {}

    public void showAd() {}

    public void showSkipAd() {}

    public void showLoadingAd() {}

    // Ad load result states
    private static final int STATE_UNSET = -1;
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_SKIP = 1;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public abstract boolean isLoadingFirst();

    @Override
    public View findCachedView(int id) {
        // The cache is created on first use; a view that is not found is stored as null and looked
        // up again on the next call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View cached = (View) _$_findViewCache.get(id);
        if (cached == null) {
            cached = findViewById(id);
            _$_findViewCache.put(id, cached);
        }
        return cached;
    }
}
