/*
 * Shows a fullscreen ad for a display task. The constructor registers this object as the adapter's
 * fullscreen listener. canShow decides whether the ad may be shown now, then either calls the
 * adapter's show or records why it could not. Reporter callbacks are forwarded on the main thread.
 * A ValueReporter set through setReporter receives report and reportValue calls; start clears it,
 * so it must be set again after each start.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

import static app.ads.StringDecoder.decryptString;

/**
 * Display的广告展示任务
 */
public final class AdLoader3 extends AdBase2 implements ShowableSession, FullscreenListener {

    /** 全屏幕广告本身 */
    private final FullscreenAdAdapter loader;

    /** 事件数据回调 */
    private ValueReporter listener;

    /**
     * adDisplay must be a FullscreenAdAdapter, or the cast throws ClassCastException. Registering
     * this object as its listener lets the adapter call back into this task.
     */
    public AdLoader3(TaskInfo taskInfo, AdBase adDisplay, long duration, int autoShowInterval) {
        super(taskInfo, adDisplay, duration, autoShowInterval);
        Intrinsics.checkNotNullParameter(taskInfo, decryptString(""));
        Intrinsics.checkNotNullParameter(adDisplay, decryptString(""));
        loader = (FullscreenAdAdapter) adDisplay;
        loader.setFullscreenListener(this);
    }

    @Override
    public void getAdSource() {
        // Posts to the main looper so report runs on the UI thread. The listener is read when the
        // runnable runs, not when it is posted, so a reporter cleared by start in between receives
        // nothing.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                if (listener != null) {
                    ValueReporter reporter = listener;
                    if (reporter != null) {
                        reporter.report();

                    }
                }

            }
        });
    }

    @Override
    public void notifyEvent(final float progress, final String id) {
        Intrinsics.checkNotNullParameter(id, decryptString(""));
        // Same main-thread hand-off as getAdSource; progress and id are captured at the moment of
        // posting.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                if (listener != null) {
                    ValueReporter reporter = listener;
                    if (reporter != null) {
                        reporter.reportValue(progress, id);
                    }
                }

            }
        });
    }

    @Override
    public void setReporter(ValueReporter reporter) {
        Intrinsics.checkNotNullParameter(reporter, decryptString(""));
        this.listener = reporter;
    }

    @Override
    public boolean canShow(Context context) {
        Intrinsics.checkNotNullParameter(context, decryptString(""));
        boolean success;
        // SF remains the error code only when every show condition passes but the adapter's show
        // returns false.
        AdErrorCode adError = AdErrorCode.SF;
        Context appCtx = MediationManager.appContext;
        // Called first, before any check, on every call whatever the outcome.
        reportLoaded();
        if (MediationManager.Companion.getInstance().isLifecycleAllowed(getPlacementType()) && appCtx != null) {
            boolean isScreenOn = DeviceInfo.INSTANCE.isScreenOn(appCtx);
            // Only a keyguard that is both locked and secure counts as locked; an insecure lock
            // screen does not block the show.
            boolean isDeviceLocked = DeviceInfo.INSTANCE.isKeyguardLocked(appCtx) && DeviceInfo.INSTANCE.isKeyguardSecure(appCtx);
            // All three conditions must hold: an active activity exists, the screen is on, and the
            // device is not locked.
            if (ActivityTracker.companion.getInstance().hasActiveActivity() && isScreenOn && !isDeviceLocked) {
                success = loader.show(context);
            } else {
                // Even when the show is refused, the reporter is still notified and onShown is
                // still called before the reason is recorded.
                getAdSource();
                onShown();
                Map parameters = (Map) (new HashMap());
                parameters.put(decryptString(""), getAdInfo().getId());
                String adId = getAdId();
                if (adId != null) {
                    parameters.put(decryptString(""), adId);
                }

                // Reasons are tested in order, so a screen that is off gives SO even if the device
                // is also locked. For example, screen on with a secure keyguard locked gives DL;
                // screen on, unlocked and no active activity gives OS.
                if (!isScreenOn) {
                    parameters.put(decryptString(""), decryptString(""));
                    adError = AdErrorCode.SO;
                } else if (isDeviceLocked) {
                    adError = AdErrorCode.DL;
                    parameters.put(decryptString(""), decryptString(""));
                } else {
                    parameters.put(decryptString(""), decryptString(""));
                    adError = AdErrorCode.OS;
                }
                String screenName = ActivityTracker.companion.getInstance().getCurrentScreen();
                parameters.put(decryptString(""), screenName);
                int screenId = ActivityTracker.companion.getInstance().getCurrentScreenId();
                parameters.put(decryptString(""), screenId);
                // Only this branch adds the tracker's extra stats to the parameters; the lifecycle
                // branch below does not.
                ActivityTracker.companion.getInstance().fillStats(parameters);
                EventTracker analyticsListener = MediationManager.analyticsListener;
                if (analyticsListener != null) {
                    analyticsListener.trackError(decryptString(""), parameters);
                }

                success = false;
            }
        } else {
            // Reached when the lifecycle check fails for this placement type or no app context is
            // set; the error code becomes SEQ.
            getAdSource();
            onShown();
            Map parameters = (Map) (new HashMap());
            parameters.put(decryptString(""), getAdInfo().getId());
            String adId = getAdId();
            if (adId != null) {
                parameters.put(decryptString(""), adId);
            }

            parameters.put(decryptString(""), decryptString(""));
            String screenName = ActivityTracker.companion.getInstance().getCurrentScreen();
            parameters.put(decryptString(""), screenName);
            int screenId = ActivityTracker.companion.getInstance().getCurrentScreenId();
            parameters.put(decryptString(""), screenId);
            EventTracker analyticsListener = MediationManager.analyticsListener;

            if (analyticsListener != null) {
                analyticsListener.trackError(decryptString(""), parameters);
            }

            adError = AdErrorCode.SEQ;
            success = false;
        }
        // Exposure and shown reports are sent only after a successful show. Every failure sends
        // one event with the error code and the ad id, using an empty id when none is set.
        if (success) {
            reportExposure(false);
            reportShown();
        } else {
            Map adInfoMap = (Map) (new HashMap());
            adInfoMap.put(decryptString(""), getAdInfo().getId());
            adInfoMap.put(decryptString(""), adError.getErrorCode());
            String adIdKey = decryptString("");
            String adId = getAdId();
            adInfoMap.put(adIdKey, adId == null ? "" : adId);

            EventTracker analyticsListener = MediationManager.analyticsListener;
            if (analyticsListener != null) {
                analyticsListener.trackEvent(decryptString(""), adInfoMap);

            }
        }
        return success;
    }

    @Override
    public void start() {
        // The reporter is cleared after the base start, so any reporter set before start is
        // dropped.
        super.start();
        listener = (ValueReporter) null;
    }

}
