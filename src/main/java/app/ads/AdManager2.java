/*
 * Implements AdTracker as a lazily created singleton that passes event calls to EventTracker7,
 * Analytics4 and Logger3, and throttles two background tasks. flush() starts the first task
 * through TaskLauncher2.launchTask1, either at once when ActivationManager2 reports activation or
 * later through tokenCallback when a token arrives; syncCallback then clears fetchPending and, on
 * success, records the fetch time. trace() does the same for the second task through
 * ActivityCheckCallback and ActivityResultCallback, using clickPending and lastClickKey. Both
 * paths share timeoutMs, which is compared against times stored in PreferenceCache.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AdManager2 implements AdTracker {

    /**
     * Result handler for the task started by flush() or tokenCallback. It always clears
     * fetchPending. On code 0 it stores a token in AppHolder and the current time under
     * lastFetchKey, so flush() skips for the next timeoutMs. On code 1 it repeats the activation
     * check if ActivationManager is inactive.
     */
    private static final ResultHandler syncCallback = new ResultHandler() {
        @Override public void onResult(int resultCode, String same) {
            fetchPending = false;
            if (resultCode == 0) {
                AppHolder.INSTANCE.setToken(StringDecryptor.decryptString(""));
                PreferenceCache.Companion.getInstance().putLong(lastFetchKey, System.currentTimeMillis());
            } else if (resultCode == 1) {
                ActivationManager am = ActivationManager.Companion.getInstance(
                        AppHolder.INSTANCE.getContext().getApplicationContext()
                );
                if (!am.isActive()) {
                    // The returned activation flag is discarded; the call is made only for what
                    // isActivated does itself.
                    ActivationManager2.INSTANCE.isActivated(AppHolder.INSTANCE.getContext());
                }
            }
        }
    };

    /**
     * One shared AppInfo2 passed to both tasks; getAppInfo() returns this same object.
     */
    private static final AppInfoProvider3 appInfo = new AppInfoProvider3();

    /**
     * Lets clear() initialise ReportSdk only until one attempt succeeds.
     */
    private static boolean initialized = false;
    /**
     * Throttle window for flush() and trace(): 5 × 60 × 1000 = 300000 ms.
     */
    private static long timeoutMs = 5 * 60 * 1000L;

    /**
     * PreferenceCache key for the time of the last successful fetch; flush() reads it and
     * syncCallback writes it.
     */
    private static String lastFetchKey = StringDecryptor.decryptString("");
    /**
     * Set when flush() starts a fetch; cleared by syncCallback or by the next flush() call.
     */
    private static boolean fetchPending = false;
    /**
     * PreferenceCache key for the last successful click task; ActivityResultCallback writes it and
     * trace() reads it.
     */
    private static String lastClickKey = StringDecryptor.decryptString("");
    /**
     * Plays the same role for trace() that fetchPending plays for flush(); cleared by
     * ActivityResultCallback or by the next trace().
     */
    private static boolean clickPending = false;

    /**
     * Volatile so that the double-checked creation in Companion.initInstance hands other threads a
     * fully built object.
     */
    private static volatile AdManager2 instance = null;

    private AdManager2() { }

    /**
     * flush() registers this listener when activation is not yet reported; when a token arrives,
     * it launches the first task with syncCallback.
     */
    private static final ActivationManager.ActivationListener tokenCallback = new ActivationManager.ActivationListener() {
        @Override public void onTokenReceived(String token) {
            AppInfo2 info = AdManager2.getAppInfo();
            ResultHandler cb = AdManager2.syncCallback;
            // Throws for a null token before the task is launched.
            Intrinsics.checkNotNullParameter(token, StringDecryptor.decryptString(""));
            TaskLauncher2.launchTask1(info, cb);
        }
    };

    /**
     * Calls ReportSdk.init with SessionTracker, sets initialized, then enables EventTracker7
     * through reset(). An IllegalArgumentException from init leaves initialized false, so a later
     * call tries again.
     */
    @Override public void clear() {
        if (initialized) return;
        try {
            ReportSdk.init(SessionTracker.INSTANCE);
            initialized = true;
            reset();
        } catch (IllegalArgumentException ignored) {}
    }

    /**
     * This method and the string and map forwarders down to recordMap null-check each reference
     * argument with Intrinsics, then call one EventTracker7 method; this one supplies a fixed
     * second value from StringDecryptor.
     */
    @Override public void track(String tag) {
        Intrinsics.checkNotNullParameter(tag, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().trackEvent(tag, StringDecryptor.decryptString(""));
    }

    @Override public void trackMap(String tag, Map<String,Object> map) {
        Intrinsics.checkNotNullParameter(tag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(map, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().trackMapEvent(tag, map);
    }

    @Override public void trackNamedCode(String tag, int intval) {
        Intrinsics.checkNotNullParameter(tag, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().trackIntEvent(tag, intval);
    }

    /**
     * Same target as track(), but the caller chooses the value.
     */
    @Override public void trackNamedValue(String key, String val) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(val, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().trackEvent(key, val);
    }

    @Override public void trackNamedMap(String tag, String val, Map<String,Object> values) {
        Intrinsics.checkNotNullParameter(tag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(val, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(values, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().trackEventWithValues(tag, val, values);
    }

    @Override public void trackNamedTriple(String key, String val, String extra) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(val, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(extra, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().trackEventWithValue(key, val, extra);
    }

    @Override public void trackFlag(String key, boolean enabled) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().trackBooleanEvent(key, enabled);
    }

    @Override public void traceMap(String key, Map<String,Object> values) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(values, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().sendMapEvent(key, values);
    }

    @Override public void traceNamedCode(String key, int intval) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().sendIntEvent(key, intval);
    }

    @Override public void traceNamedValue(String key, String val) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(val, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().sendEvent(key, val);
    }

    @Override public void recordMap(String key, Map<String,Object> values) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(values, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().trackEventAndSendRemote(key, values);
    }

    /**
     * A fresh mutable map is needed because trackCodeParams writes two entries into it.
     */
    @Override public void trackCode(int code) { trackCodeParams(code, new HashMap<>()); }

    /**
     * Adds two fixed entries (one holding the constant 0x2C5) directly into the caller's map, then
     * calls Analytics4.trackStart.
     */
    @Override public void trackCodeParams(int code, Map<String,Object> params) {
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        // Without a sender the map is left untouched and nothing is sent; getInstance() is
        // null-checked as well.
        if (Analytics4.Companion.getSender() != null) {
            params.put(StringDecryptor.decryptString(""), 0x2C5);
            params.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            Analytics4 s = Analytics4.Companion.getInstance();
            if (s != null) s.trackStart(code, params);
        }
    }

    /**
     * msg reaches trackCodeParamsExtra as its extra argument.
     */
    @Override public void trackCodeMessage(int code, String msg) {
        trackCodeParamsExtra(code, new HashMap<>(), msg);
    }

    /**
     * Same map handling as trackCodeParams, but calls trackEnd. It then logs AD_SHOULD_SHOW and
     * passes the code to the ad manager's handleAdCode, both even when no Analytics4 sender
     * exists.
     */
    @Override public void trackCodeParamsExtra(int code, Map<String,Object> params, String extra) {
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        if (Analytics4.Companion.getSender() != null) {
            params.put(StringDecryptor.decryptString(""), 0x2C5);
            params.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            Analytics4 s = Analytics4.Companion.getInstance();
            if (s != null) s.trackEnd(code, params);
        }
        // Logger3 gets the code as text, null, then extra.
        Logger3.logEvent(EventType.AdEventName.AD_SHOULD_SHOW, String.valueOf(code), null, extra);
        AppHolder.INSTANCE.getAdComponent().getAdManager().handleAdCode(code);
    }

    @Override public void trackCodeMessageExtra(int code, String msg, String extra) {
        trackCodeParamsFull(code, new HashMap<>(), msg, extra);
    }

    /**
     * Calls trackError and then logs AD_SHOWN. Logger3 receives extra before msg, the reverse of
     * the parameter order.
     */
    @Override public void trackCodeParamsFull(int code, Map<String,Object> params, String msg, String extra) {
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        if (Analytics4.Companion.getSender() != null) {
            params.put(StringDecryptor.decryptString(""), 0x2C5);
            params.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            Analytics4 s = Analytics4.Companion.getInstance();
            if (s != null) s.trackError(code, params);
        }
        Logger3.logEvent(EventType.AdEventName.AD_SHOWN, String.valueOf(code), extra, msg);
    }

    @Override public void traceCodeMessage(int code, String msg, String extra) {
        traceCodeParams(code, new HashMap<>(), msg, extra);
    }

    /**
     * Calls trackSuccess and logs AD_CLICK, using the same extra-then-msg order.
     */
    @Override public void traceCodeParams(int code, Map<String,Object> params, String msg, String extra) {
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        if (Analytics4.Companion.getSender() != null) {
            params.put(StringDecryptor.decryptString(""), 0x2C5);
            params.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            Analytics4 s = Analytics4.Companion.getInstance();
            if (s != null) s.trackSuccess(code, params);
        }
        Logger3.logEvent(EventType.AdEventName.AD_CLICK, String.valueOf(code), extra, msg);
    }

    @Override public void recordCodeMessage(int code, String msg, String extra) {
        recordCodeParams(code, new HashMap<>(), msg, extra);
    }

    /**
     * Calls trackCancel and logs AD_CLOSE, again with extra before msg.
     */
    @Override public void recordCodeParams(int code, Map<String,Object> params, String msg, String extra) {
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        if (Analytics4.Companion.getSender() != null) {
            params.put(StringDecryptor.decryptString(""), 0x2C5);
            params.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            Analytics4 s = Analytics4.Companion.getInstance();
            if (s != null) s.trackCancel(code, params);
        }
        Logger3.logEvent(EventType.AdEventName.AD_CLOSE, String.valueOf(code), extra, msg);
    }

    /**
     * Enables EventTracker7; clear() also runs this after a successful init.
     */
    @Override public void reset() { EventTracker7.Companion.getInstance().enable(); }

    // Starts a fetch unless one is pending or the last one is younger than timeoutMs
    @Override public void flush() {
        // A pending fetch turns this call into a no-op that clears the flag. Traced: the first
        // call sets it, the second clears it and returns, and the third goes on to the time check.
        if (fetchPending) { fetchPending = false; return; }
        long last = PreferenceCache.Companion.getInstance().getLong(lastFetchKey, 0L);
        // Example: a fetch stored at t with now at t + 120000 gives 120000 < 300000, so the call
        // returns. Math.abs also skips when the stored time is up to five minutes in the future. A
        // missing key reads as 0, which lies far outside the window.
        if (Math.abs(System.currentTimeMillis() - last) < timeoutMs) return;
        SessionTracker.INSTANCE.recordStart();
        fetchPending = true;
        ActivationManager am = ActivationManager.Companion.getInstance(
                AppHolder.INSTANCE.getContext().getApplicationContext()
        );
        // The listener is added before the check and removed only when activation is already
        // reported; otherwise it stays registered, and tokenCallback launches the task later.
        am.addListener(tokenCallback);
        if (ActivationManager2.INSTANCE.isActivated(AppHolder.INSTANCE.getContext())) {
            am.removeListener(tokenCallback);
            AppInfo2 aInfo = getAppInfo();
            ResultHandler cb = syncCallback;
            // The same launch that tokenCallback performs, done here at once.
            TaskLauncher2.launchTask1(aInfo, cb);
        }
    }

    /**
     * Mirrors flush() for the second task using clickPending and lastClickKey. Instead of
     * launching directly, it registers an ActivityCheckCallback carrying arg, which decides on
     * activation whether to launch.
     */
    @Override public void trace(String arg) {
        Intrinsics.checkNotNullParameter(arg, StringDecryptor.decryptString(""));
        if (clickPending) { clickPending = false; return; }
        long last = PreferenceCache.Companion.getInstance().getLong(lastClickKey, 0L);
        if (Math.abs(System.currentTimeMillis() - last) < timeoutMs) return;
        clickPending = true;
        // A new listener is added on every call that gets past both checks.
        ActivationManager2.INSTANCE.addListener(new ActivityCheckCallback(arg));
    }

    /**
     * Sends through trackRemoteEvent after the null checks.
     */
    @Override public void recordPair(String key, String val) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(val, StringDecryptor.decryptString(""));
        EventTracker7.Companion.getInstance().trackRemoteEvent(key, val);
    }

    /**
     * Companion object exposing the key getters and singleton creation, reached through
     * AdManager2.Companion.
     */
    public static final class Companion {
        public final String getLastFetchKey() { return AdManager2.lastFetchKey; }
        public final String getLastClickKey() { return AdManager2.lastClickKey; }
        private Companion() { }

        // Creates the singleton on first use and registers it as the ad tracker
        public final void initInstance() {
            AppHolder.AppServicesHolder h = AppHolder.AppServicesHolder.INSTANCE;
            AdManager2 tracker = getInstance();
            // Double-checked creation: the first read avoids the lock, and the second read inside
            // synchronized (this) stops two threads from each building an instance.
            if (tracker == null) {
                synchronized (this) {
                    tracker = AdManager2.getInstance();
                    if (tracker == null) {
                        tracker = new AdManager2();
                        setInstance(tracker);
                    }
                }
            }
            // The tracker is registered on every call, including when it already existed.
            h.setAdTracker(tracker);
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Static accessors used by the callbacks: ActivityCheckCallback reads getAppInfo,
     * ActivityResultCallback calls setClickPending and the Companion's key getter.
     */
    public static final String getLastClickKey() { return lastClickKey; }
    public static final String getLastFetchKey() { return lastFetchKey; }
    public static final AppInfo2 getAppInfo() { return appInfo; }
    public static final AdManager2 getInstance() { return instance; }
    public static final void setInstance(AdManager2 mgr) { instance = mgr; }
    public static final void setClickPending(boolean pending) { clickPending = pending; }
    public static final void setFetchPending(boolean pending) { fetchPending = pending; }
    public static final ResultHandler getSyncCallback() { return syncCallback; }
}
