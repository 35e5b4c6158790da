/*
 * Base activity that tracks how long it has been open. On back press it either launches an exit
 * progress screen or reports the stay to the activation tracker. onCreate sets the tracker's exit
 * placement and the start time. The first onResume may attach callbacks to the enter material and
 * show it, routing its results to the overridable hooks. Each resume re-schedules the tracker
 * while it is not ready, onDestroy detaches the callbacks, and touch events are also forwarded to
 * a shared TouchMonitor.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.components.ExitProgressActivity;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class TrackedActivity extends BaseActivity2 {

    private long startTime;
    /**
     * Guards the one-time ad setup in onResume.
     */
    private boolean firstResume = true;
    private HashMap _$_findViewCache;

    protected ConfigModel.ConfigEntry syncFirebaseToken() {
        RemoteConfig.AdPlacements placements = AppServices.Companion.getConfig().getPlacements();
        return placements != null ? placements.getExitPlacement() : null;
    }

    public abstract boolean isAdEnabled();

    public abstract boolean isTrackingEnabled();

    public boolean hasMatchingActivity() {
        return true;
    }

    /**
     * Delay in ms for the tracker retry scheduled on resume.
     */
    protected int getReportDelayMillis() {
        return 3000;
    }

    public void onAdLoaded() {}

    public void onAdFailed() {}

    public void onAdShown() {}

    public void onAdClosed() {}

    public boolean shouldReportOnBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTrackingEnabled()) {
            AppServices.Companion.getAds().getActivationTracker().setPlacement(syncFirebaseToken());
        }
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onBackPressed() {
        AppServices.Companion.getTracker().track(StringConstants.INSTANCE.getText20());
        // The stay is reported before the normal back handling runs.
        if (isTrackingEnabled() && shouldReportOnBack()) {
            reportStayDuration();
        }
        super.onBackPressed();
    }

    public final boolean reportStayDuration() {
        // Milliseconds since onCreate; for example, a back press 4500 ms after creation sends
        // 4500.
        long duration = SystemClock.elapsedRealtime() - startTime;
        HashMap params = new HashMap();
        params.put(StringDecryptor.decryptString(""), duration);
        AppServices.Companion.getAds().getActivationTracker().setExtras(params);
        boolean hasTrigger = AppServices.Companion.getAds().getActivationTracker().isReady();
        String tail = AppServices.Companion.getAds().getActivationTracker().getChannel();
        // The exit screen starts only if the tracker is ready and its channel equals the current
        // mode flag; otherwise the activation is reported directly.
        boolean shouldShow = hasTrigger && Intrinsics.areEqual((Object) AdLoadManager.flags.getMode(), (Object) tail);
        if (shouldShow) {
            ExitProgressActivity.Companion.start((Context) this);
        } else {
            AppServices.Companion.getAds().getActivationTracker().reportActivation();
        }
        return shouldShow;
    }

    public final void registerAdCallbacks() {
        if (isAdEnabled()) {
            // The failure callback calls onAdLoaded and the success callback calls onAdClosed,
            // while the pending listener maps success to onAdShown and failure to onAdFailed.
            AppServices.Companion.getAds().getEnterMaterial().setFailureCallback(new ResultListener() {
                @Override
                public void onResult() {
                    onAdLoaded();
                }
            });
            AppServices.Companion.getAds().getEnterMaterial().setSuccessCallback(new Refreshable() {
                @Override
                public void refresh() {
                    onAdClosed();
                }
            });
            AppServices.Companion.getAds().getEnterMaterial().setPendingListener(new AdLoadTask.Listener() {
                @Override
                public void onSuccess() {
                    onAdShown();
                }

                @Override
                public void onFailure() {
                    onAdFailed();
                }
            });
            // show() is called only after all three callbacks are in place.
            AppServices.Companion.getAds().getEnterMaterial().show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            boolean enabled = AppServices.Companion.getAds().getSplashCounter().isAdLoaded();
            // True when the counter is not in use or has not finished; a finished counter
            // suppresses the ad.
            boolean cacheReady = !enabled || !AppServices.Companion.getAds().getSplashCounter().isFinished();
            if (hasMatchingActivity() && cacheReady) {
                registerAdCallbacks();
            }
        }
        if (isTrackingEnabled()) {
            boolean reported = AppServices.Companion.getAds().getActivationTracker().isReady();
            if (!reported) {
                // Retries after getReportDelayMillis(), 3000 ms by default, on every resume while
                // the tracker is not ready.
                AppServices.Companion.getAds().getActivationTracker().scheduleRetry((long) getReportDelayMillis());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isAdEnabled()) {
            // Detaches the callbacks set by registerAdCallbacks before the material's tasks are
            // disposed.
            AppServices.Companion.getAds().getEnterMaterial().setPendingListener((AdLoadTask.Listener) null);
            AppServices.Companion.getAds().getEnterMaterial().setSuccessCallback((Refreshable) null);
            AppServices.Companion.getAds().getEnterMaterial().setFailureCallback((ResultListener) null);
            AppServices.Companion.getAds().getEnterMaterial().disposeTasks();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, StringDecryptor.decryptString(""));
        TouchMonitor.Companion companion = TouchMonitor.Companion;
        TouchMonitor monitor = companion.getInstance();
        // The monitor may be absent, in which case touches pass straight through.
        if (monitor != null) {
            monitor.dispatchTouch(ev);
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    @Override
    public View findCachedView(int id) {
        // Same lazy cache as in the splash screen: a view that is not found is cached as null and
        // looked up again next time.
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
