/*
 * Tracks one ad load attempt, keyed by an instance id, from an optional start delay to a single
 * analytics report. setDelayMillis records the start time and delay, and schedule posts
 * timeoutTask on a main-looper handler for whatever part of the delay is left. The report methods,
 * finish, finishWithStatus and cancel write outcome values into params. finish and
 * finishWithStatus post cleanup to the main thread that detaches the callback, and flush sends
 * params once. After flush, putParam ignores further writes.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTimer {

    /**
     * Every SDK lookup made by this class uses this id: timeout, cache, tracking info, event count
     * and showing state.
     */
    private int instanceId;
    /**
     * Cleared by finish and finishWithStatus; nothing here sets it back to true.
     */
    private boolean active = true;
    private Startable callback;
    private AdFormat priority = AdFormat.RT;
    private HashMap<String, Object> extras = new HashMap<>();
    private boolean enabled;
    /**
     * Counts every schedule call, including the ones ignored because a timeout was already
     * scheduled.
     */
    private int startCount;
    private int resumeCount;
    /**
     * Holds the code from the first schedule call only, because later calls return before
     * assigning it.
     */
    private int pendingCode;
    /**
     * Set once and never cleared, so timeoutTask is posted at most once per instance.
     */
    private boolean scheduled;
    /**
     * finish sets this to true and finishWithStatus sets it to false, and flush reports the value
     * at that moment.
     */
    private boolean finishing;
    private boolean cancelled;
    private final ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
    /**
     * Bound to the main looper, so timeoutTask and all callback cleanup run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private long delayMillis;
    /**
     * Once flush sets this, putParam drops writes and flush returns at once, so only one report is
     * ever sent.
     */
    private boolean reported;

    /**
     * Looks up the loader when the task runs instead of keeping a reference, and does nothing if
     * getSession returns null then.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            final BaseAdLoader session = getSession();
            if (session != null) {
                session.notifyGroups(SessionTimer.this);
            }
        }
    };

    /**
     * The putParam calls can come before the field assignment because reported starts false, so
     * both values are stored.
     */
    public SessionTimer(int instanceId) {
        putParam(StringCodec.decryptString(""), instanceId);
        putParam(StringCodec.decryptString(""), AdSdk.Companion.getInstance().getTimeoutMillis(instanceId));
        this.instanceId = instanceId;
    }

    /**
     * Static accessors let the anonymous Runnables below reach the handler and the task.
     */
    public static final Handler getHandler(SessionTimer timer) {
        return timer.handler;
    }

    public static final Runnable getTimeoutTask(SessionTimer timer) {
        return timer.timeoutTask;
    }

    public final boolean isActive() {
        return active;
    }


    public final void setCallback(Startable callback) {
        this.callback = callback;
    }

    public final Startable getCallback() {
        return callback;
    }

    public final AdFormat getPriority() {
        return priority;
    }

    public final void setPriority(AdFormat priority) {
        Intrinsics.checkNotNull(priority, StringCodec.decryptString(""));
        this.priority = priority;
    }

    public final HashMap<String, Object> getExtras() {
        return extras;
    }


    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * May return null, and the callers here check for that.
     */
    public final BaseAdLoader getSession() {
        return AdSdk.Companion.getInstance().getAnyCache(instanceId);
    }


    /**
     * Restarts the clock that schedule and the reports measure from. If this is never called,
     * delayMillis stays 0 and schedule posts nothing.
     */
    public final void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
        startTime = Clock.getCurrentTime();
        if (AdSdk.debugLogging && delayMillis > 0) {
            AdLogger.INSTANCE.warning(new TaskInfo(instanceId), StringCodec.decryptString("") + delayMillis + StringCodec.decryptString(""));
        }
    }


    /**
     * Example: a delay of 5000 set at time 1000 and scheduled at 3000 gives elapsed 2000 and
     * remaining 3000 ms. Once the delay has already passed, remaining is negative and the handler
     * runs the task at the next opportunity. With a zero delay, scheduled still becomes true but
     * no task is posted.
     */
    public final void schedule(int code) {
        startCount++;
        if (scheduled) return;
        this.pendingCode = code;
        scheduled = true;
        // Only the part of the delay that has not yet passed is still waited for
        long elapsed = Clock.getCurrentTime() - startTime;
        long remaining = delayMillis - elapsed;
        if (delayMillis > 0) {
            if (AdSdk.debugLogging) {
                AdLogger.INSTANCE.warning(new TaskInfo(instanceId), StringCodec.decryptString("") + remaining + StringCodec.decryptString(""));
            }
            handler.postDelayed(timeoutTask, remaining);
        }
    }


    public final void markResumed() {
        resumeCount++;
    }


    /**
     * Records an outcome without finishing or flushing. Anything written after a flush is dropped.
     */
    public final void report(boolean success, int errorCode, int category, int responseCode, String domain) {
        Intrinsics.checkNotNull(domain, StringCodec.decryptString(""));
        putParam(StringCodec.decryptString(""), success);
        putParam(StringCodec.decryptString(""), System.currentTimeMillis() - startTime);
        putParam(StringCodec.decryptString(""), errorCode);
        putParam(StringCodec.decryptString(""), category);
        putParam(StringCodec.decryptString(""), responseCode);
        putParam(StringCodec.decryptString(""), domain);
    }


    /**
     * The order matters: the values are stored first, then finish sets finishing to true, then
     * flush captures everything and freezes params.
     */
    public final void reportFinal(boolean success, boolean expired, int errorCode, int category, int responseCode, String domain) {
        Intrinsics.checkNotNull(domain, StringCodec.decryptString(""));
        if (AdSdk.debugLogging) {
            AdLogger.INSTANCE.warning(new TaskInfo(instanceId), StringCodec.decryptString(""));
        }
        putParam(StringCodec.decryptString(""), success);
        putParam(StringCodec.decryptString(""), expired);
        putParam(StringCodec.decryptString(""), System.currentTimeMillis() - startTime);
        putParam(StringCodec.decryptString(""), errorCode);
        putParam(StringCodec.decryptString(""), category);
        putParam(StringCodec.decryptString(""), responseCode);
        putParam(StringCodec.decryptString(""), domain);
        finish();
        flush();
    }


    /**
     * active and finishing change at once, but pausing the callback and removing a pending
     * timeoutTask happen later on the main thread.
     */
    public final void finish() {
        active = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getCallback() != null) {
                    Startable callback = getCallback();
                    if (callback != null) callback.pause();
                }
                setCallback(null);
                getHandler(SessionTimer.this).removeCallbacks(getTimeoutTask(SessionTimer.this));
            }
        });
        finishing = true;
        // This event carries only the instance id.
        HashMap eventParams = MapsKt.linkedMapOf(TuplesKt.to(StringCodec.decryptString(""), instanceId));

        EventTracker analyticsListener = AdSdk.analyticsListener;
        if (analyticsListener != null) {
            analyticsListener.trackEvent(StringCodec.decryptString(""), (Map) eventParams);
        }
    }


    public final void finishWithStatus(boolean code) {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put(StringCodec.decryptString(""), instanceId);
        int errorCode = AdSdk.Companion.getInstance().getTrackingInfo(instanceId).getErrorCode();
        eventParams.put(StringCodec.decryptString(""), errorCode);
        // The event count is added only when the tracking error code matches the CFG code.
        if (errorCode == AdErrorCode.CFG.getErrorCode()) {
            eventParams.put(StringCodec.decryptString(""), AdSdk.Companion.getInstance().getEventCount(instanceId));
        }
        EventTracker analyticsListener = AdSdk.analyticsListener;
        if (analyticsListener != null) {
            analyticsListener.trackEvent(StringCodec.decryptString(""), eventParams);
        }

        active = false;
        if (AdSdk.debugLogging) {
            AdLogger.INSTANCE.error(new TaskInfo(instanceId), StringCodec.decryptString(""));
        }
        // Elapsed time is recorded before flush, which freezes params.
        putParam(StringCodec.decryptString(""), System.currentTimeMillis() - startTime);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getCallback() != null) {
                    Startable callback = getCallback();
                    if (callback != null) callback.stop();
                }
                setCallback(null);
                getHandler(SessionTimer.this).removeCallbacks(getTimeoutTask(SessionTimer.this));
            }
        });
        // Cleared before flush, so this path always reports finishing as false.
        finishing = false;
        flush();
    }

    /**
     * Only acts when the callback also implements Pausable. Otherwise the posted task does
     * nothing.
     */
    public final void refresh() {
        if (AdSdk.debugLogging) {
            AdLogger.INSTANCE.error(new TaskInfo(instanceId), StringCodec.decryptString(""));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getCallback() != null) {
                    if (getCallback() instanceof Pausable) {
                        Pausable callback = (Pausable) getCallback();
                        if (callback != null) callback.refresh();
                    }
                }
            }
        });
    }

    /**
     * A null key or value fails the non-null checks before the reported check is reached.
     */
    public final void putParam(String key, Object value) {
        Intrinsics.checkNotNull(key, StringCodec.decryptString(""));
        Intrinsics.checkNotNull(value, StringCodec.decryptString(""));
        // Parameters are frozen once they have been reported
        if (reported) {
            return;
        }
        params.put(key, value);
    }

    private void flush() {
        if (reported) return;
        // The counters and flags are appended just before the report, so they show their values at
        // flush time.
        putParam(StringCodec.decryptString(""), startCount);
        putParam(StringCodec.decryptString(""), resumeCount);
        putParam(StringCodec.decryptString(""), pendingCode);
        putParam(StringCodec.decryptString(""), finishing);

        final Context ctx = AdSdk.appContext;
        // Screen and keyguard state are added only when the SDK holds an application context.
        if (ctx != null) {
            putParam(StringCodec.decryptString(""), DeviceState.INSTANCE.isScreenOn(ctx));
            putParam(StringCodec.decryptString(""), DeviceState.INSTANCE.isKeyguardLocked(ctx));
        }
        // Set before the data is sent, so any putParam call made after this point is ignored.
        reported = true;
        // The same snapshot goes to trackError while the instance is showing, and to trackEvent
        // otherwise.
        if (AdSdk.Companion.getInstance().isShowing(instanceId)) {
            EventTracker analyticsListener = AdSdk.analyticsListener;
            if (analyticsListener != null) {
                analyticsListener.trackError(StringCodec.decryptString(""), new HashMap<>(params));
            }
        } else {
            EventTracker analyticsListener = AdSdk.analyticsListener;
            if (analyticsListener != null) {
                analyticsListener.trackEvent(StringCodec.decryptString(""), new HashMap<>(params));
            }
        }
    }

    /**
     * Clears the callback later on the main thread, through a new main-looper handler. The
     * cancelled flag and the flush take effect right away.
     */
    public final void cancel() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setCallback(null);
            }
        });
        cancelled = true;
        flush();
    }
}
