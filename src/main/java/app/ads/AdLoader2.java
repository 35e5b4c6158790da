/*
 * Keeps a queue of ads for one placement, fills it from an AdAdapter and decides, from frequency
 * and no-fill caps held in a shared CapTracker, whether loading or handing out ads is allowed,
 * reporting each step to analytics. A load starts in executeLoad: a LoadTask checks the caps on a
 * background thread, then on its result sets the running state and counters and posts a LOAD
 * message to the LoadHandler. Handling LOAD calls reportLoad, which starts the adapter request and
 * may schedule a CANCEL timeout. Adapter callbacks (addAds, onFailureWithMessage, onPriceReceived,
 * onPriceDefault) update the shared counters and end the cycle through finishLoad, which sets the
 * state and posts Listener callbacks on the handler's looper. Callers take ads through peekAd and
 * pollAds, which first drop closed ads, and pollAds can start a refill load.
 */
package app.ads;

import kotlin.LazyKt;
import static app.ads.Decryptor.decryptString;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the adapter's load callbacks, because the constructor registers this object as the
 * adapter's event listener. Instances sort by comparePriority, so a higher price comes first.
 */
public abstract class AdLoader2 implements AdLoadListener, Comparable<AdLoader2> {

    public static final Companion Companion = new Companion();

    /**
     * State machine values set in the static block: IDLE 0, RUNNING 1, PAUSED 2. onLoadResult
     * moves to RUNNING, finishLoad(true) to PAUSED and finishLoad(false) back to IDLE; only
     * RUNNING blocks a new load and changes how adapter callbacks are handled.
     */
    private static final int STATE_IDLE;
    private static int STATE_RUNNING;
    private static int STATE_PAUSED;

    // Handler message codes
    private static final int LOAD = 1;
    /**
     * Timeout message. It is sent with getFetchTime as its delay, and if it arrives while the
     * state is still RUNNING, cancelIfIdle ends the load as failed with code -2001.
     */
    private static final int CANCEL = 2;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final AdAdapter adapter;
    private final String placementName;
    /**
     * Passed to every queued ad through setViewType in setCapacity and reported in reportEvent.
     */
    private int capacity;
    private TaskInfo placement;
    private String unitId;
    private boolean enabled;
    private long timeoutMillis;
    private AdFormat requestType;
    /**
     * A ConcurrentLinkedQueue, so pollAds, peekAd and removeExpired can iterate and remove while
     * adapter callbacks add items, without ConcurrentModificationException.
     */
    private ConcurrentLinkedQueue<AdBase2> ads;

    /**
     * Created on the first getLoadHandler call and bound to getLooper2's looper at that moment,
     * not at construction.
     */
    private final Lazy handler;
    private Listener listener;

    /**
     * requestedCount is the number of free slots when the load started. loadedCount sums the items
     * delivered by addAds. remainingCount counts down with each delivery, and reportLoad asks the
     * adapter for that many.
     */
    private int requestedCount;
    private int loadedCount;
    private int remainingCount;
    /**
     * Set true by LoadTask when the caps or the no-fill lock block a load, and reset by
     * executeLoad.
     */
    private boolean fetching;
    private int state;
    private boolean autoRefill;
    /**
     * Taken from SystemClock.elapsedRealtime when the load starts; finishLoad and logEventFailure
     * measure durations from it, and logEventFailure resets it to 0.
     */
    private long loadStartTime;
    /**
     * Wall-clock request start. reportRequestResult and logResponse both clear it to 0, so each
     * reports only once per request.
     */
    private long requestStartTime;
    /**
     * Session id shared by the request and response stat events; logRequest replaces it for every
     * request.
     */
    private String cacheKey;
    private Map<String, ? extends Object> extras;
    /**
     * Cap settings. A window is the minimum gap in seconds since the last impression or click, a
     * limit is the maximum count in one day, and a value of 0 or less switches that check off.
     */
    private int impressionWindowSec;
    private int impressionLimit;
    private int clickWindowSec;
    private int clickLimit;
    /**
     * While false, onPriceReceived and onPriceDefault still store the price but do not call the
     * listener.
     */
    private boolean active;
    private double defaultPrice;
    private double price;
    /**
     * Set true when a load starts, so that only the first price callback of that load takes
     * effect.
     */
    private boolean priceRequested;
    /**
     * Tie-breaker in comparePriority when two loaders report the same price.
     */
    private int priority;
    /**
     * No-fill lock settings read by checkNoFillCap: a limit on NoFill events within a window given
     * in hours.
     */
    private int noFillLimit;
    private int noFillWindowHours;

    /**
     * Wraps an adapter result in the queue item type; enqueueAd calls it for each delivered ad.
     */
    public abstract AdBase2 createAdItem(AdBase ad);

    /**
     * Upper bound for the queue; onLoadResult requests getMaxAds minus the current queue size.
     */
    public abstract int getMaxAds();

    /**
     * Every callback is posted to the load handler's looper, never called inline. onAdLoaded comes
     * from notifyAdReady, onAdFailed from finishLoad(true), onAdShown from finishLoad(false),
     * onAdReady after a price arrives and onAdExpired after the default price is taken.
     */
    public interface Listener {
        void onAdLoaded();

        void onAdExpired();

        void onAdReady();

        void onAdFailed();

        void onAdShown();
    }

    /**
     * Runs the load steps on the looper chosen by getLooper2, so reportLoad and cancelIfIdle run
     * one after another on that thread.
     */
    public static final class LoadHandler extends Handler {

        public static final Companion Companion = new Companion();
        /**
         * Bundle keys for the two booleans of a LOAD message; sendLoad writes them and
         * handleMessage reads them.
         */
        private static final String keyForce = Decryptor.decryptString("");
        private static final String keyFlag = Decryptor.decryptString("");

        private final AdLoader2 owner;

        public LoadHandler(AdLoader2 adLoader) {
            super(adLoader.getLooper2());
            this.owner = adLoader;
        }

        @Override
        public void handleMessage(Message message) {
            // LOAD calls reportLoad with the two bundle flags, which read as false when the bundle
            // or the key is missing. CANCEL runs the timeout check. Other codes are ignored.
            int what = message.what;
            if (what == LOAD) {
                Bundle data = message.getData();
                boolean force = data != null && data.getBoolean(keyForce, false);
                boolean flag = data != null && data.getBoolean(keyFlag, false);
                reportLoadFor(this.owner, force, flag);
                return;
            }
            if (what == CANCEL) {
                cancelIfIdleOf(this.owner);
            }
        }

        /**
         * The first argument is stored under keyForce and becomes reportLoad's external argument;
         * the second, under keyFlag, becomes its force argument.
         */
        public final void sendLoad(boolean external, boolean force) {
            Message m = new Message();
            m.what = LOAD;
            Bundle b = new Bundle();
            b.putBoolean(keyForce, external);
            b.putBoolean(keyFlag, force);
            m.setData(b);
            this.sendMessage(m);
        }

        /**
         * Schedules the CANCEL timeout. finishLoad and onLoadResult remove pending CANCEL
         * messages, so a timeout from an earlier cycle cannot end a later load.
         */
        public final void sendDelayedReload(long delay) {
            this.sendEmptyMessageDelayed(CANCEL, delay);
        }

        public static final class Companion {
            private Companion() {
            }
        }
    }

    /**
     * Static accessors through which LoadTask and the posted lambdas read and write this loader's
     * private state.
     */
    private static LoadHandler handlerOf(AdLoader2 obj) {
        return obj.getLoadHandler();
    }

    private static int getState(AdLoader2 obj) {
        return obj.state;
    }

    private static void applyPriceOf(AdLoader2 obj) {
        obj.applyCurrentPrice();
    }

    private static void setRemainingCount(AdLoader2 obj, int value) {
        obj.remainingCount = value;
    }

    private static Listener getListener(AdLoader2 obj) {
        return obj.listener;
    }

    private static void setLoadedCount(AdLoader2 obj, int value) {
        obj.loadedCount = value;
    }

    private static boolean isNoFillLimited(AdLoader2 obj) {
        return obj.checkNoFillCap();
    }

    private static void setState(AdLoader2 obj, int value) {
        obj.state = value;
    }

    private static void setLoadStartTime(AdLoader2 obj, long value) {
        obj.loadStartTime = value;
    }

    public final void setListener(Listener value) {
        this.listener = value;
    }

    private static void setListener(AdLoader2 obj, Listener value) {
        obj.listener = value;
    }

    private static void finishLoad(AdLoader2 obj, boolean partial) {
        obj.finishLoad(partial);
    }

    private static void reportLoadFor(AdLoader2 obj, boolean flag1, boolean flag2) {
        obj.reportLoad(flag1, flag2);
    }

    private static void setRequestedCount(AdLoader2 obj, int value) {
        obj.requestedCount = value;
    }

    private static void setPriceRequested(AdLoader2 obj, boolean value) {
        obj.priceRequested = value;
    }

    private static boolean isActive(AdLoader2 obj) {
        return obj.active;
    }

    private static void cancelIfIdleOf(AdLoader2 obj) {
        obj.cancelIfIdle();
    }

    static {
        STATE_IDLE = 0;
        STATE_RUNNING = 1;
        STATE_PAUSED = 2;
    }

    /**
     * Exposes the RUNNING value so LoadTask can compare it against the current state.
     */
    public static final int getRunningState() {
        return STATE_RUNNING;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Starts IDLE with auto-refill on and request type RT. The last step hooks this loader to the
     * adapter, so adapter results arrive in addAds and the failure and price methods.
     */
    public AdLoader2(TaskInfo placement, AdAdapter adapter, String name, int capacity) {
        this.placement = placement;
        this.adapter = adapter;
        this.placementName = name;
        this.capacity = capacity;
        this.enabled = true;
        this.state = STATE_IDLE;
        this.autoRefill = true;
        this.requestType = AdFormat.RT;
        this.ads = new ConcurrentLinkedQueue<>();
        this.handler = LazyKt.lazy(() -> new LoadHandler(this));
        this.adapter.setEventListener(this);
    }

    protected final String getPlacementName() {
        return this.placementName;
    }

    protected final int getCapacity() {
        return this.capacity;
    }

    protected final AdAdapter getAdapter() {
        return this.adapter;
    }

    protected final TaskInfo getPlacement() {
        return this.placement;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    public final void setUnitId(String unit) {
        this.unitId = unit;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    /**
     * Timeout set through setTimeoutMinutes; the CANCEL delay comes from getFetchTime, which reads
     * the adapter's timeout instead.
     */
    protected final long getTimeout() {
        return this.timeoutMillis;
    }

    public final AdFormat getRequestType() {
        return requestType;
    }

    public final void setRequestType(AdFormat format) {
        this.requestType = format;
    }

    /**
     * Returns the stored map itself through an unchecked cast, without copying it.
     */
    public final Map<String, Object> getExtras() {
        return (Map) this.extras;
    }

    public final void setExtras(Map<String, ? extends Object> data) {
        this.extras = data;
    }


    public final ConcurrentLinkedQueue<AdBase2> getAds() {
        return this.ads;
    }

    public final void setRequestStartTime(long val2) {
        this.requestStartTime = val2;
    }

    public final long getRequestStartTime() {
        return this.requestStartTime;
    }

    /**
     * Uses the adapter's own looper when it has one; otherwise it uses a cached handler thread
     * chosen by this loader's SDK info. The lazy handler calls this once, when it is first built.
     */
    public Looper getLooper2() {
        if (this.adapter.getLooper() != null) {
            return this.adapter.getLooper();
        }
        return HandlerThreadCache.INSTANCE.getThread(getSdkInfo()).getLooper();
    }

    public final AdSource getSdkInfo() {
        return this.adapter.getAdFormat();
    }


    /**
     * Label of SDK type name plus placement name, used as the prefix of debug log lines.
     */
    public final String describe() {
        return getSdkInfo().getTypeName() + decryptString("") + this.placementName + decryptString("");
    }

    protected final int getAdId() {
        return this.adapter.getSourceCode();
    }

    /**
     * Returns the placement name, or the placement id as a string when the name is null or empty.
     * Both branches give a non-null string.
     */
    public final String getDisplayName() {
        if (TextUtils.isEmpty(this.placementName)) {
            String valueOf = String.valueOf(this.placement.getId());
            return valueOf;
        }
        String name = this.placementName;
        return name;
    }

    /**
     * The adapter loads with this wrapper around the application context rather than with the raw
     * context.
     */
    private final Context createContext() {
        Context context = MediationManager.appContext;
        return new AdContext(context);
    }

    /**
     * Context passed to the adapter. It sends startActivity through the adapter's launchIntent and
     * returns null or does nothing when receiver calls throw IllegalArgumentException.
     * getApplicationContext returns the wrapper itself, so code that asks for the application
     * context keeps these overrides.
     */
    final class AdContext extends ContextWrapper {
        public AdContext(Context baseContext) {
            super(baseContext);
        }

        @Override
        public void startActivity(Intent intent) {
            AdLoader2.this.getAdapter()
                    .launchIntent(super.getBaseContext(), intent);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            try {
                Context baseContext = getBaseContext();
                return baseContext.registerReceiver(receiver, filter);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void unregisterReceiver(BroadcastReceiver receiver) {
            try {
                Context baseContext = getBaseContext();
                baseContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }

        @Override
        public void registerComponentCallbacks(ComponentCallbacks callback) {
            // Uses super because this class's getApplicationContext returns the wrapper itself,
            // and calling registerComponentCallbacks on that would recurse without end.
            Context applicationContext = super.getApplicationContext();
            applicationContext.registerComponentCallbacks(callback);
        }

        @Override
        public void unregisterComponentCallbacks(ComponentCallbacks callback) {
            Context applicationContext = super.getApplicationContext();
            applicationContext.unregisterComponentCallbacks(callback);
        }
    }

    public final boolean isRunning() {
        return this.state == STATE_RUNNING;
    }

    /**
     * Delay of the CANCEL timeout scheduled in reportLoad.
     */
    public final long getFetchTime() {
        return this.adapter.getTimeout();
    }


    /**
     * Drops closed ads first, then returns the queue size only if the caps pass, checked without
     * logging; otherwise it returns 0. onFailureWithMessage uses it to choose between a partial
     * and an empty finish.
     */
    public final int getAvailableCount() {
        removeExpired();
        if (checkFrequencyCaps(false, false)) {
            return this.ads.size();
        }
        return 0;
    }

    /**
     * Returns the largest getRemainingTime among the queued ads, or 0 when the queue is empty or
     * no value is positive.
     */
    public final long getMaxPrice() {
        long maxValue = 0;
        Iterator it = this.ads.iterator();
        while (it.hasNext()) {
            AdBase2 ad = (AdBase2) it.next();
            long price = ad.getRemainingTime();
            if (price > maxValue) {
                maxValue = price;
            }
        }
        return maxValue;
    }


    public final boolean isPriceRequested() {
        return this.priceRequested;
    }

    /**
     * A received price above zero wins; otherwise the default is used. Example: price 0 and
     * default 1.5 give 1.5.
     */
    public final double getPrice() {
        return this.price > 0 ? this.price : this.defaultPrice;
    }

    public final void setDefaultPrice(double price) {
        this.defaultPrice = price;
    }

    /**
     * Base analytics parameters: placement id, display name and SDK type name. Each call builds a
     * new map, so callers can add their own keys.
     */
    private final HashMap<String, Object> buildStatsMap() {
        HashMap<String, Object> p = new HashMap<>();
        p.put(decryptString(""), this.placement.getId());
        String nameKey = decryptString("");
        String displayName = this.getDisplayName();
        if (displayName == null) {
            displayName = "";
        }

        p.put(nameKey, displayName);
        p.put(decryptString(""), this.getSdkInfo().getTypeName());
        return p;
    }

    /**
     * Handles a LOAD message. logRequest runs first and makes a fresh cache key with
     * getCacheKey(true), and load then reuses it through getCacheKey(false), so the request stat
     * and the adapter share one session id. The settings timestamp stored under the placement name
     * is read back by logEventFailure as the time since the last request.
     */
    private void reportLoad(boolean external, boolean force) {
        logRequest(this.remainingCount);
        EventReporter.recordEvent(this.adapter.getSourceCode(), this.placementName);
        if (MediationManager.debugLogging) {
            AdLogger.INSTANCE.warning(this.placement, this.describe() + decryptString(""));
        }

        if (this.placementName != null) {
            AdSettingsStore settings = MediationManager.settingsStore;
            if (settings != null) {
                settings.putUidLongFor(this.placementName, ClockSource.getCurrentTime());
            }
        }

        HashMap<String, Object> p = buildStatsMap();
        p.put(decryptString(""), this.remainingCount);
        p.put(decryptString(""), force);
        // Measures how long buildRequestStats takes and sends that time with the request event.
        long elapsed = System.currentTimeMillis();
        HashMap<String, Object> target = p;
        Map<? extends String, Object> requestStats = buildRequestStats();
        target.putAll(requestStats);
        elapsed = System.currentTimeMillis() - elapsed;
        p.put(decryptString(""), elapsed);
        EventTracker analytics = MediationManager.analyticsListener;
        if (analytics != null) {
            analytics.trackEvent(decryptString(""), p);
        }

        // Asks the adapter for remainingCount ads. After a partial fill addAds sends another LOAD,
        // so the later request asks only for what is still missing.
        this.load(this.createContext(), this.remainingCount, external);
        // The timeout is scheduled only when the adapter reports isNativeFormat; otherwise nothing
        // ends a RUNNING load apart from adapter callbacks.
        if (this.isAdapterAvailable()) {
            this.getLoadHandler().sendDelayedReload(this.getFetchTime());
        }

        // Records a Request event, which feeds the 30-minute request count and the time since the
        // last request in buildRequestStats.
        CapTracker rules = MediationManager.adLoader;
        if (rules != null) {
            TableNames eventType = TableNames.Request;
            String platformName = this.getSdkInfo().getPlatform().getPlatformName();
            String typeName = this.getSdkInfo().getTypeName();
            int placementId = this.placement.getId();
            String name = this.placementName;
            if (name == null) {
                name = "";
            }

            rules.recordEvent(eventType, platformName, typeName, placementId, name);
        }
    }

    /**
     * Snapshot of the cap state attached to each request event, empty when no CapTracker is set.
     * The flag for a missing platform SyncState is stored before a fresh SyncState replaces it, so
     * the remaining fields are still filled.
     */
    private Map<? extends String, Object> buildRequestStats() {
        Map map = new LinkedHashMap();
        CapTracker rules = MediationManager.adLoader;
        if (rules == null) {
            return map;
        } else {
            String name = this.getSdkInfo().getPlatform().getPlatformName();
            SyncState status = (SyncState) rules.getRules().get(name);
            map.put(decryptString(""), status == null);
            if (status == null) {
                status = new SyncState();
            }

            map.put(decryptString(""), status.getFailures());
            map.put(decryptString(""), status.getStatus());
            map.put(decryptString(""), status.getCount());
            map.put(decryptString(""), status.getTimestamp());
            map.put(decryptString(""), status.getDuration());
            map.put(decryptString(""), status.getItems().toString());
            map.put(decryptString(""), this.impressionLimit);
            map.put(decryptString(""), this.impressionWindowSec);
            map.put(decryptString(""), this.clickLimit);
            map.put(decryptString(""), this.clickWindowSec);
            // Platform-wide counts: requests in the last 30 minutes, and impressions, clicks and
            // fast clicks in the last day.
            map.put(decryptString(""), rules.countEvents(TableNames.Request, this.getSdkInfo().getPlatform().getPlatformName(), TimeUnit.MINUTES.toMillis(30L)));
            map.put(decryptString(""), rules.countEvents(TableNames.Impression, this.getSdkInfo().getPlatform().getPlatformName(), TimeUnit.DAYS.toMillis(1L)));
            map.put(decryptString(""), rules.countEvents(TableNames.Click, this.getSdkInfo().getPlatform().getPlatformName(), TimeUnit.DAYS.toMillis(1L)));
            map.put(decryptString(""), rules.countEvents(TableNames.FastClick, this.getSdkInfo().getPlatform().getPlatformName(), TimeUnit.DAYS.toMillis(1L)));
            String key = decryptString("");
            long now = System.currentTimeMillis();
            TableNames eventType = TableNames.Request;
            int placementId = this.placement.getId();
            String typeName = this.getSdkInfo().getTypeName();
            String displayName = this.getDisplayName();
            if (displayName == null) {
                displayName = "";
            }

            // Per-placement values: time since the last request, impressions and clicks in the
            // last day, and time since the last impression and since the last click.
            map.put(key, now - rules.lastEventTime(eventType, placementId, typeName, displayName));
            key = decryptString("");
            eventType = TableNames.Click;
            placementId = this.placement.getId();
            typeName = this.getSdkInfo().getTypeName();
            displayName = this.getDisplayName();
            if (displayName == null) {
                displayName = "";
            }

            map.put(key, rules.countMatchingEvents(eventType, placementId, typeName, displayName, TimeUnit.DAYS.toMillis(1L)));
            key = decryptString("");
            eventType = TableNames.Impression;
            placementId = this.placement.getId();
            typeName = this.getSdkInfo().getTypeName();
            displayName = this.getDisplayName();
            if (displayName == null) {
                displayName = "";
            }

            map.put(key, rules.countMatchingEvents(eventType, placementId, typeName, displayName, TimeUnit.DAYS.toMillis(1L)));
            key = decryptString("");
            now = System.currentTimeMillis();
            eventType = TableNames.Impression;
            placementId = this.placement.getId();
            typeName = this.getSdkInfo().getTypeName();
            displayName = this.getDisplayName();
            if (displayName == null) {
                displayName = "";
            }

            map.put(key, now - rules.lastEventTime(eventType, placementId, typeName, displayName));
            key = decryptString("");
            now = System.currentTimeMillis();
            eventType = TableNames.Click;
            placementId = this.placement.getId();
            typeName = this.getSdkInfo().getTypeName();
            displayName = this.getDisplayName();
            if (displayName == null) {
                displayName = "";
            }

            map.put(key, now - rules.lastEventTime(eventType, placementId, typeName, displayName));
            return map;
        }
    }

    /**
     * Runs when the CANCEL timeout fires. If the load has already finished, the state is no longer
     * RUNNING and nothing happens. Otherwise it logs -2001 with the requested count and 0 loaded,
     * finishes as empty (IDLE, onAdShown) and destroys the adapter.
     */
    private void cancelIfIdle() {
        if (this.state == STATE_RUNNING) {
            String reason = decryptString("");
            this.logEventFailure(-2001, this.requestedCount, 0, reason);
            this.finishLoad(false);
            this.stopAdapter();
        }
    }

    /**
     * Sets the listener on the handler's looper, so the change is queued in order with callbacks
     * that are already posted.
     */
    public final void dispatchListener(Listener ev) {
        this.getLoadHandler().post(() -> setListener(this, ev));
    }

    /**
     * Collects closed ads first, calls start() on each one, then removes them all from the queue
     * in one step.
     */
    private void removeExpired() {
        ArrayList expired = new ArrayList();
        Iterator it = this.ads.iterator();

        while (it.hasNext()) {
            AdBase2 ad = (AdBase2) it.next();
            if (ad.isClosed()) {
                ad.start();
                expired.add(ad);
            }
        }

        this.ads.removeAll(expired);
    }

    /**
     * When the adapter is not preloadable, the default price is delivered at once. This only takes
     * effect while priceRequested is true, which onLoadResult sets before posting LOAD.
     */
    public void load(Context ctx, int capacity, boolean external) {
        boolean isRiseWithPrice = adapter.isPreloadable();
        if (!isRiseWithPrice) {
            onPriceReceived(defaultPrice);
        }
        adapter.setPlacement(getCacheKey(false));
        adapter.setLoadType(placement.getPolicy());
        adapter.loadWithOptions(ctx, capacity, external, MediationManager.companion.getInstance()
                .getPlacementExtras(placement.getId()));
    }

    /**
     * Destroys the adapter; cancelIfIdle calls it after a timeout.
     */
    public final void stopAdapter() {
        this.adapter.destroy();
    }

    /**
     * Decides whether reportLoad schedules the CANCEL timeout.
     */
    public final boolean isAdapterAvailable() {
        return this.adapter.isNativeFormat();
    }

    /**
     * AsyncTask: doInBackground runs loadInBackground on the executor passed by executeLoad, and
     * onPostExecute runs onLoadResult on the main thread, which is where the state and counters
     * for a new load are set.
     */
    final class LoadTask extends AsyncTask {
        private final AdFormat type;
        private final boolean forced;
        private final Map<String, Object> params;

        public LoadTask(AdFormat type, boolean forced, Map<String, ? extends Object> params) {
            this.type = type;
            this.forced = forced;
            this.params = (Map<String, Object>) params;
        }

        /**
         * A load may go ahead only if the platform is initialized, the caps pass (checked with
         * logging) and the no-fill lock is off. fetching is true only when the caps or the lock
         * block it; an uninitialized platform returns false with fetching left false.
         */
        protected Boolean loadInBackground(Object... args) {
            AdPlatform platform = AdLoader2.this.getAdapter().getAdFormat().getPlatform();
            boolean noFillLock = AdLoader2.isNoFillLimited(AdLoader2.this);
            // A locked placement is reported as an error event with its id, name and type, before
            // the caps are checked.
            if (noFillLock && MediationManager.analyticsListener != null) {
                Map lockParams = new HashMap();
                lockParams.put(decryptString(""), AdLoader2.this.getPlacement().getId());
                String placementName = AdLoader2.this.getPlacementName();
                if (placementName != null) {
                    lockParams.put(decryptString(""), placementName);
                }

                lockParams.put(decryptString(""), AdLoader2.this.getSdkInfo().getTypeName());
                EventTracker analytics = MediationManager.analyticsListener;
                if (analytics != null) {
                    analytics.trackError(decryptString(""), lockParams);
                }
            }

            boolean isActiveWithPrice = AdLoader2.this.checkFrequencyCaps(true, false) && !noFillLock;
            AdLoader2.this.setFetching(!isActiveWithPrice);
            boolean pass = platform.isInitialized() && isActiveWithPrice;

            if (pass) {
                // On success, records new event timestamps for the platform and sends them with
                // the placement fields.
                Pair timesPair = DeviceInfo.INSTANCE.recordEventTimestamps(platform.getPlatformName());
                Map param = new HashMap();
                ((Map) param).put(decryptString(""), platform.getPlatformName());
                ((Map) param).put(decryptString(""), timesPair.getFirst());
                ((Map) param).put(decryptString(""), timesPair.getSecond());
                ((Map) param).put(decryptString(""), AdLoader2.this.getPlacement().getId());
                String placementName = AdLoader2.this.getPlacementName();
                if (placementName != null) {
                    ((Map) param).put(decryptString(""), placementName);
                }

                ((Map) param).put(decryptString(""), AdLoader2.this.getSdkInfo().getTypeName());
                EventTracker analytics = MediationManager.analyticsListener;
                if (analytics != null) {
                    analytics.trackEvent(decryptString(""), param);
                }
            }

            return pass;
        }

        /**
         * A false result finishes the load as empty (IDLE). A true result is ignored while a load
         * is already RUNNING. Otherwise the free slots are getMaxAds minus the queue size: with 3
         * maximum and 1 queued, 2 are requested. Zero or fewer free slots finish at once as PAUSED
         * without asking the adapter.
         */
        protected void onLoadResult(Boolean loadResult) {
            if (Intrinsics.areEqual(loadResult, false)) {
                if (MediationManager.debugLogging) {
                    if (AdLoader2.this.getAdapter().getAdFormat().getPlatform().isInitialized()) {
                        AdLogger.INSTANCE.error(AdLoader2.this.getPlacement(), decryptString(""));
                    } else {
                        AdLogger.INSTANCE.error(AdLoader2.this.getPlacement(), decryptString("")
                                + AdLoader2.this.getAdapter().getAdFormat().getPlatform().getPlatformName()
                                + decryptString(""));
                    }
                }

                // Delivers the current or default price, so a waiting price request is closed
                // before the load finishes.
                AdLoader2.applyPriceOf(AdLoader2.this);
                AdLoader2.finishLoad(AdLoader2.this, false);
            } else {
                int capacity = AdLoader2.this.getMaxAds() - AdLoader2.this.getAds().size();
                if (AdLoader2.getState(AdLoader2.this) != AdLoader2.getRunningState()) {
                    if (capacity <= 0) {
                        AdLoader2.applyPriceOf(AdLoader2.this);
                        AdLoader2.finishLoad(AdLoader2.this, true);
                    } else {
                        // Starts the cycle: RUNNING, a pending price request, and counters set to
                        // the free slot count with 0 loaded.
                        AdLoader2.setState(AdLoader2.this, AdLoader2.getRunningState());
                        AdLoader2.setPriceRequested(AdLoader2.this, true);
                        AdLoader2.setRequestedCount(AdLoader2.this, capacity);
                        AdLoader2.setLoadedCount(AdLoader2.this, 0);
                        AdLoader2.setRemainingCount(AdLoader2.this, capacity);
                        // Removes leftover LOAD and CANCEL messages, so a message from an earlier
                        // cycle cannot act on this one.
                        AdLoader2.handlerOf(AdLoader2.this).removeMessages(CANCEL);
                        AdLoader2.handlerOf(AdLoader2.this).removeMessages(LOAD);
                        AdLoader2.this.setRequestType(type);
                        AdLoader2.this.setExtras(params);
                        AdLoader2.this.setRequestStartTime(System.currentTimeMillis());
                        AdLoader2.setLoadStartTime(AdLoader2.this, SystemClock.elapsedRealtime());
                        CacheStats stats = CacheStats.INSTANCE;
                        int placementId = AdLoader2.this.getPlacement().getId();
                        String typeName = AdLoader2.this.getSdkInfo().getTypeName();
                        String placementName = AdLoader2.this.getPlacementName();
                        if (placementName == null) {
                            placementName = "";
                        }

                        stats.recordLoadStart(placementId, typeName, placementName);
                        EventRecord event = EventReporter.createEvent(
                                AdLoader2.this.getAdapter().getAdFormat().getPlatform().getVersion(),
                                AdLoader2.this.getPlacement().getId(),
                                AdLoader2.this.getAdapter().getSourceCode(),
                                AdLoader2.this.getPlacementName(),
                                AdLoader2.this.getSdkInfo().getTypeName(),
                                capacity);
                        AdAdapter adLoaderAdapter = AdLoader2.this.getAdapter();
                        // The EventRecord set here is read back by enqueueAd, which attaches it to
                        // each ad, and by logEventFailure, which completes it.
                        adLoaderAdapter.setCallback(event);
                        Log.i(decryptString(""), decryptString("") + AdLoader2.this.getAdapter().getAdFormat().getTypeName());
                        // The second flag is true for refill requests, that is, when the request
                        // type is RF as set by pollAds.
                        AdLoader2.handlerOf(AdLoader2.this).sendLoad(this.forced, AdFormat.RF == AdLoader2.this.getRequestType());
                    }
                }
            }
        }

        @Override
        public Object doInBackground(Object[] args) {
            return this.loadInBackground(args);
        }

        @Override
        public void onPostExecute(Object result) {
            this.onLoadResult((Boolean) result);
        }
    }

    /**
     * Matches by SDK type name. For sources that support multi-floor, the placement name must also
     * be equal, and a null placement never matches.
     */
    public final boolean matchesPlacement(String provider, String placement) {
        AdSource sdkInfo = this.getSdkInfo();
        if (Intrinsics.areEqual(sdkInfo.getTypeName(), provider)) {
            if (!sdkInfo.supportMultiFloor()) {
                return true;
            }

            return placement != null && Intrinsics.areEqual(placement, this.placementName);
        } else {
            return false;
        }
    }

    /**
     * Sorting gives the higher price first. With equal prices the smaller priority value comes
     * first.
     */
    @Override
    public int compareTo(AdLoader2 other) {
        return comparePriority(other);
    }


    public final void setAutoRefill(boolean enable) {
        this.autoRefill = enable;
    }

    /**
     * Casts to long before multiplying, so large minute counts do not overflow an int. Example: 5
     * minutes gives 300000 ms.
     */
    public final void setTimeoutMinutes(int minutes) {
        this.timeoutMillis = (long) minutes * 60 * 1000L;
    }

    public final void setImpressionCaps(int windowSeconds, int maxImpressions) {
        this.impressionWindowSec = windowSeconds;
        this.impressionLimit = maxImpressions;
    }

    /**
     * Checks the caps in this order: platform rule, daily impression count, impression gap, daily
     * click count, click gap. The first failing check returns false. forceUp uses canShowLogged
     * and sends an analytics event on every outcome; without it only a failed canShow is reported,
     * and only when enable is true. With no CapTracker every check passes.
     */
    private boolean checkFrequencyCaps(boolean forceUp, boolean enable) {
        HashMap stats = new HashMap();
        stats.put(decryptString(""), getSdkInfo().getTypeName());
        stats.put(decryptString(""), getSdkInfo().getPlatform().getPlatformName());
        stats.put(decryptString(""), placementName != null ? placementName : "");
        CapTracker rules = MediationManager.adLoader;
        if (rules == null) {
            if (forceUp) {
                stats.put(decryptString(""), true);
                stats.put(decryptString(""), false);
                EventTracker analytics = MediationManager.analyticsListener;
                if (analytics != null) {
                    analytics.trackEvent(decryptString(""), (Map) stats);
                }
            }
            return true;
        }
        stats.put(decryptString(""), true);
        stats.put(decryptString(""), impressionLimit);
        stats.put(decryptString(""), impressionWindowSec);
        stats.put(decryptString(""), clickLimit);
        stats.put(decryptString(""), clickWindowSec);
        String slot = getSdkInfo().getTypeName();
        String ad = placementName != null ? placementName : "";
        // Current wall-clock time, used for both gap checks.
        long interval = System.currentTimeMillis();
        if (forceUp && !rules.canShowLogged(getSdkInfo().getPlatform().getPlatformName(), placement.getId(), slot, ad, stats)) {
            stats.put(decryptString(""), false);
            EventTracker analytics = MediationManager.analyticsListener;
            if (analytics != null) {
                analytics.trackEvent(decryptString(""), (Map) stats);
            }
            return false;
        }

        if (!forceUp && !rules.canShow(getSdkInfo().getPlatform().getPlatformName(), placement.getId(), slot, ad, stats)) {
            if (enable) {
                stats.put(decryptString(""), false);
                EventTracker analytics = MediationManager.analyticsListener;
                if (analytics != null) {
                    analytics.trackEvent(decryptString(""), (Map) stats);
                }
            }
            return false;
        }

        // The count always covers one day; impressionWindowSec is used only for the gap check
        // below.
        if (impressionLimit > 0) {
            int count = rules.countMatchingEvents(TableNames.Impression,
                    placement.getId(), slot, ad, TimeUnit.DAYS.toMillis(1L));
            if (forceUp && MediationManager.debugLogging) {
                AdLogger.INSTANCE.warning(placement, decryptString("") + ad + decryptString("") + count + "/" + impressionLimit);
            }
            stats.put(decryptString(""), count);
            if (count >= impressionLimit) {
                if (forceUp) {
                    stats.put(decryptString(""), false);
                    stats.put(decryptString(""), decryptString(""));
                    EventTracker analytics = MediationManager.analyticsListener;
                    if (analytics != null) {
                        analytics.trackEvent(decryptString(""), (Map) stats);
                    }
                }
                return false;
            }
        }

        if (impressionWindowSec > 0) {
            long ms = rules.lastEventTime(TableNames.Impression, placement.getId(), slot, ad);
            long sinceLast = interval - ms;
            if (forceUp && MediationManager.debugLogging && ms > 0L) {
                AdLogger.INSTANCE.warning(placement, decryptString("") + ad + decryptString("") + " " + sinceLast + "/" + impressionWindowSec * 1000L);
            }
            stats.put(decryptString(""), sinceLast);
            // A last time below 1 or in the future is ignored. Example: a 60 s window with the
            // last impression 45 s ago gives 45000 < 60000, so the ad is blocked.
            if (ms >= 1 && interval >= ms && sinceLast < (long) impressionWindowSec * 1000) {
                if (forceUp) {
                    stats.put(decryptString(""), false);
                    stats.put(decryptString(""), decryptString(""));
                    EventTracker analytics = MediationManager.analyticsListener;
                    if (analytics != null) {
                        analytics.trackEvent(decryptString(""), (Map) stats);
                    }
                }
                return false;
            }
        }

        if (clickLimit > 0) {
            int count = rules.countMatchingEvents(TableNames.Click, placement.getId(), slot, ad, TimeUnit.DAYS.toMillis(1L));
            if (forceUp && MediationManager.debugLogging) {
                AdLogger.INSTANCE.warning(placement, decryptString("") + ad + decryptString("") + count + "/" + clickLimit);
            }
            stats.put(decryptString(""), count);
            if (count >= clickLimit) {
                if (forceUp) {
                    stats.put(decryptString(""), false);
                    stats.put(decryptString(""), decryptString(""));
                    EventTracker analytics = MediationManager.analyticsListener;
                    if (analytics != null) {
                        analytics.trackEvent(decryptString(""), (Map) stats);
                    }
                }
                return false;
            }
        }

        if (clickWindowSec > 0) {
            long ms = rules.lastEventTime(TableNames.Click, placement.getId(), slot, ad);
            long sinceLast = interval - ms;
            if (forceUp && MediationManager.debugLogging && ms > 0L) {
                AdLogger.INSTANCE.warning(placement, decryptString("") + ad + decryptString("") + " " + sinceLast + "/" + clickWindowSec * 1000L);
            }
            stats.put(decryptString(""), sinceLast);
            // Same gap rule for clicks: no click on record, or a click time after now, does not
            // block.
            if (ms >= 1 && interval >= ms && sinceLast < (long) clickWindowSec * 1000) {
                if (forceUp) {
                    stats.put(decryptString(""), false);
                    stats.put(decryptString(""), decryptString(""));
                    EventTracker analytics = MediationManager.analyticsListener;
                    if (analytics != null) {
                        analytics.trackEvent(decryptString(""), (Map) stats);
                    }
                }
                return false;
            }
        }

        if (forceUp) {
            stats.put(decryptString(""), true);
            EventTracker analytics = MediationManager.analyticsListener;
            if (analytics != null) {
                analytics.trackEvent(decryptString(""), (Map) stats);
            }
        }
        return true;
    }


    public final void setNoFillCaps(int maxCount, int hours) {
        this.noFillLimit = maxCount;
        this.noFillWindowHours = hours;
    }

    /**
     * Returns false when both settings are 0 or less, or when there is no CapTracker. Otherwise
     * the placement is locked once its NoFill events within the window reach the limit. Example:
     * limit 3 over 2 hours and 3 no-fills in the last 2 hours lock it. addAds removes these events
     * on any fill.
     */
    private boolean checkNoFillCap() {
        if (noFillLimit <= 0 && noFillWindowHours <= 0) {
            return false;
        } else {
            CapTracker rules = MediationManager.adLoader;
            int cap = noFillLimit;
            long windowMillis = TimeUnit.HOURS.toMillis(noFillWindowHours);

            if (rules == null) {
                return false;
            } else {
                TableNames eventType = TableNames.NoFill;
                int placementId = placement.getId();
                String typeName = getSdkInfo().getTypeName();
                String displayName = getDisplayName();
                if (displayName == null) {
                    displayName = "";
                }

                int noFillCount = rules.countMatchingEvents(eventType, placementId, typeName, displayName, windowMillis);
                return noFillCount >= cap;
            }
        }
    }

    public final void setClickCaps(int windowSeconds, int maxClicks) {
        this.clickWindowSec = windowSeconds;
        this.clickLimit = maxClicks;
    }

    /**
     * Releases the adapter, calls start() on every queued ad, as removeExpired does for closed
     * ones, and then empties the queue.
     */
    public final void clearAds() {
        this.adapter.release();

        AdBase2 ad;
        for (Iterator it = this.ads.iterator(); it.hasNext(); ad.start()) {
            ad = (AdBase2) it.next();
        }

        this.ads.clear();
    }

    /**
     * Pushes the new value to every queued ad before storing it.
     */
    public final void setCapacity(int value) {
        Iterator it = this.ads.iterator();

        while (it.hasNext()) {
            AdBase2 ad = (AdBase2) it.next();
            ad.setViewType(value);
        }

        this.capacity = value;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Delivers the received price, or the default when none is above zero, through
     * onPriceReceived, which only acts while priceRequested is set.
     */
    private void applyCurrentPrice() {
        if (this.price <= 0) {
            this.onPriceReceived(this.defaultPrice);
        } else {
            this.onPriceReceived(this.price);
        }
    }

    /**
     * Drops closed ads and clears fetching before the LoadTask runs the cap check on the shared
     * fixed thread pool.
     */
    public final void executeLoad(Context ctx, AdFormat reqType, boolean force, Map<String, ? extends Object> params) {
        removeExpired();
        this.fetching = false;
        this.new LoadTask(reqType, force, params).executeOnExecutor((Executor) ContextUtils.INSTANCE.getFixedThreadExecutor());
    }

    public final void setFetching(boolean fetching) {
        this.fetching = fetching;
    }

    public final boolean isFetching() {
        return this.fetching;
    }

    /**
     * The cap check here only writes a debug log and does not block: the head of the queue is
     * returned either way, or null when the queue is empty.
     */
    public final AdBase2 peekAd() {
        removeExpired();
        boolean passed = checkFrequencyCaps(false, false);
        if (!passed && MediationManager.debugLogging) {
            AdLogger.INSTANCE.error(placement, decryptString(""));
        }

        return (AdBase2) ads.peek();
    }

    /**
     * Returns an empty list when the caps fail, and reports the block because enable is true.
     */
    public final List<AdBase2> pollAds(Context ctx, int capacity, DuplicateFilter filter) {
        ArrayList result = new ArrayList();
        removeExpired();
        if (!checkFrequencyCaps(false, true)) {
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.error(placement, decryptString(""));
            }
            return (List<AdBase2>) result;
        }
        // At most min(capacity, queue size) polls. A rejected ad goes to the tail. Example:
        // capacity 2 and [A,B,C] with A rejected gives result [B] and leaves [C,A].
        int max = capacity;
        if (capacity > ads.size()) {
            max = ads.size();
        }
        for (int index = 0; index < max; ++index) {
            AdBase2 ad = ads.poll();
            if (ad == null || !filter.accept(ad)) {
                ads.add(ad);
            } else {
                result.add(ad);
            }
        }

        // Refills only when something was taken, auto-refill is on and no load is running. The
        // refill uses type RF and is not forced.
        if (autoRefill && state != STATE_RUNNING && !result.isEmpty()) {
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.info(placement, this.describe() + decryptString(""));
            }
            executeLoad(ctx, AdFormat.RF, false, null);
        }
        return (List<AdBase2>) result;
    }

    /**
     * Posts onAdLoaded on the handler's looper; addAds calls it when a partial batch still leaves
     * ads to request.
     */
    private void notifyAdReady() {
        getLoadHandler().post(() -> {
            Listener ev = getListener(AdLoader2.this);
            if (ev != null) {
                ev.onAdLoaded();
            }
        });
        if (MediationManager.debugLogging) {
            AdLogger.INSTANCE.error(placement, this.describe() + decryptString(""));
        }
    }

    /**
     * Records the load duration and cancels a pending timeout. A true argument gives PAUSED and
     * onAdFailed; false gives IDLE and onAdShown. Neither state is RUNNING, so a new load can
     * start afterwards.
     */
    private void finishLoad(boolean hasFill) {
        CacheStats stats = CacheStats.INSTANCE;
        int placementId = placement.getId();
        String typeName = getSdkInfo().getTypeName();
        String name = placementName;
        if (name == null) {
            name = "";
        }

        stats.recordLoad(placementId, typeName, name, SystemClock.elapsedRealtime() - loadStartTime);
        getLoadHandler().removeMessages(CANCEL);
        if (hasFill) {
            this.state = STATE_PAUSED;
            getLoadHandler().post(() -> {
                Listener ev = getListener(AdLoader2.this);
                if (ev != null) {
                    ev.onAdFailed();
                }
            });
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.warning(placement, describe() + decryptString(""));
            }
        } else {
            this.state = STATE_IDLE;
            getLoadHandler().post(() -> {
                Listener ev = AdLoader2.getListener(AdLoader2.this);
                if (ev != null) {
                    ev.onAdShown();
                }
            });
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.error(placement, describe() + decryptString(""));
            }
        }
    }

    /**
     * Wraps a single ad in a list so it goes through the same path as a batch.
     */
    @Override
    public void addAd(AdBase ad) {
        List list = new ArrayList();
        list.add(ad);
        addAds(list);
    }

    /**
     * Handles ads delivered by the adapter. Fill timing from AdStats is reported first, if stats
     * are enabled.
     */
    @Override
    public void addAds(List<? extends AdBase> items) {
        HashMap params;

        AdStats event = AdStats.INSTANCE.statsFor(placement.getId());
        if (event != null) {
            event.setFillTime(System.currentTimeMillis());
            if (event.hasFill()) {
                AdConfigCallback cfg = MediationManager.appConfig;
                if (cfg != null && cfg.isStatsEnabled()) {
                    EventTracker analyticsListener = MediationManager.analyticsListener;
                    if (analyticsListener != null) {
                        analyticsListener.trackEvent(event.getKey(), (Map) event.getParams());
                    }
                }
            }
        }

        // A delivery after the load has ended (not RUNNING) is not queued: each ad only gets
        // loadAd() and an analytics event.
        if (state != STATE_RUNNING) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                AdBase ad = (AdBase) it.next();
                ad.loadAd();
                params = buildStatsMap();
                EventTracker analyticsListener = MediationManager.analyticsListener;
                if (analyticsListener != null) {
                    analyticsListener.trackEvent(decryptString(""), (Map) params);
                }
            }
            return;
        }

        boolean hasReady = false;
        // Counts the delivery against the request. Example: 3 requested and 2 delivered leave 1,
        // so another LOAD asks for 1 more.
        remainingCount -= items.size();
        if (MediationManager.debugLogging) {
            AdLogger.INSTANCE.info(placement, this.describe() + decryptString("") + items.size());
        }

        boolean isEmpty = ads.isEmpty();
        Iterator it2 = items.iterator();
        while (it2.hasNext()) {
            AdBase ad = (AdBase) it2.next();
            if (enqueueAd(ad)) {
                hasReady = true;
            }
        }

        reportRequestResult(true, 0);
        logResponse(items.size());
        params = buildStatsMap();
        params.put(decryptString(""), items.size());
        EventTracker analytics = MediationManager.analyticsListener;
        if (analytics != null) {
            analytics.trackEvent(decryptString(""), (Map) params);
        }

        loadedCount += items.size();
        CapTracker rules = MediationManager.adLoader;
        if (rules != null) {
            TableNames noFillType = TableNames.NoFill;
            int placementId = placement.getId();
            String typeName = getSdkInfo().getTypeName();
            String displayName = getDisplayName();
            if (displayName == null) {
                displayName = "";
            }

            // A fill clears this placement's NoFill events, which resets the count used by
            // checkNoFillCap.
            rules.removeEvents(noFillType, placementId, typeName, displayName);
        }

        rules = MediationManager.adLoader;
        if (rules != null) {
            TableNames fillType = TableNames.Fill;
            String platformName = getSdkInfo().getPlatform().getPlatformName();
            String typeName = getSdkInfo().getTypeName();
            int placementId = placement.getId();
            String displayName = getDisplayName();
            if (displayName == null) {
                displayName = "";
            }

            rules.recordEvent(fillType, platformName, typeName, placementId, displayName);
        }

        // While ads are still missing, another LOAD is sent to ask for the rest; once none are
        // missing, the load ends as filled (PAUSED) with code -2002.
        if (remainingCount > 0) {
            if (hasReady) {
                notifyAdReady();
            }
            getLoadHandler().sendLoad(false, AdFormat.RF == requestType);
        } else {
            logEventFailure(-2002, requestedCount, loadedCount, decryptString(""));
            finishLoad(true);
        }
    }


    /**
     * Sends one result event per request: it is skipped while requestStartTime is 0 and clears it
     * at the end. Enabled placements report through trackError, others through trackEvent, and the
     * request extras are merged into the parameters.
     */
    private void reportRequestResult(boolean success, int errorCode) {
        if (requestStartTime > 0L) {
            HashMap p = new HashMap();
            p.put(decryptString(""), placement.getId());
            p.put(decryptString(""), getSdkInfo().getTypeName());
            if (placementName != null) {
                p.put(decryptString(""), placementName);
            }

            p.put(decryptString(""), MediationManager.companion.getInstance().getTimeoutMillis(placement.getId()));
            p.put(decryptString(""), success);
            p.put(decryptString(""), errorCode);
            p.put(decryptString(""), System.currentTimeMillis() - requestStartTime);
            Context ctx = MediationManager.appContext;
            if (ctx != null) {
                p.put(decryptString(""), DeviceInfo.INSTANCE.isScreenOn(ctx));
                p.put(decryptString(""), DeviceInfo.INSTANCE.isKeyguardLocked(ctx));
            }

            p.put(decryptString(""), requestType.getTypeName());
            if (extras != null) {
                Map references = (Map) extras;
                HashMap target = p;
                Map source = references;
                target.putAll(source);
            }

            MediationManager.companion.getInstance().collectStats(p);
            if (placement.isEnabled()) {
                EventTracker analytics = MediationManager.analyticsListener;
                if (analytics != null) {
                    analytics.trackError(decryptString(""), p);
                }
            } else {
                EventTracker analytics = MediationManager.analyticsListener;
                if (analytics != null) {
                    analytics.trackEvent(decryptString(""), p);
                }
            }

            requestStartTime = 0L;
        }
    }

    /**
     * Completes the adapter's EventRecord with the loaded count and code. When stats are enabled
     * it also sends the fills in the last 30 minutes (1800000 ms) and the time since the last
     * request stored by reportLoad, or -1 when there is none. It always resets loadStartTime.
     */
    private void logEventFailure(int errorCode, int requested, int loaded, String message) {
        EventReporter.completeEvent(this.adapter.getCallback(), Integer.valueOf(loaded), errorCode, message);
        AdConfigCallback cfg = MediationManager.appConfig;
        if (cfg != null && cfg.isStatsEnabled()) {
            Map p = new HashMap();
            p.put(decryptString(""), this.placement.getId());
            String nameKey = decryptString("");
            String displayName = this.getDisplayName();
            p.put(nameKey, displayName == null ? "" : displayName);
            p.put(decryptString(""), SystemClock.elapsedRealtime() - this.loadStartTime);
            p.put(decryptString(""), requested);
            p.put(decryptString(""), loaded);
            p.put(decryptString(""), errorCode);
            CapTracker rules = MediationManager.adLoader;
            if (rules != null) {
                TableNames fillType = TableNames.Fill;
                int placementId = this.placement.getId();
                String typeName = this.getSdkInfo().getTypeName();
                String name = this.placementName;
                int fillCount = rules.countMatchingEvents(fillType, placementId, typeName, name == null ? "" : name, 1800000L);
                String requestName = this.placementName;
                long lastRequestTime;
                if (requestName == null) {
                    lastRequestTime = 0L;
                } else {
                    AdSettingsStore settings = MediationManager.settingsStore;
                    if (settings != null) {
                        lastRequestTime = settings.getLongByKey(requestName);
                    } else {
                        lastRequestTime = 0L;
                    }
                }
                p.put(decryptString(""), fillCount);
                if (lastRequestTime > 0L) {
                    p.put(decryptString(""), ClockSource.getCurrentTime() - lastRequestTime);
                } else {
                    p.put(decryptString(""), -1);
                }
                p.put(decryptString(""), this.getSdkInfo().getTypeName());
            }
            EventTracker analytics = MediationManager.analyticsListener;
            if (analytics != null) {
                analytics.trackEvent(decryptString(""), p);
            }
        }
        this.loadStartTime = 0L;
    }

    /**
     * Maps any throwable to code -2003 with its simple class name and message.
     */
    @Override
    public void onError(Throwable error) {
        String reason = error.getClass().getSimpleName() + " " + error.getMessage();
        onFailureWithMessage(-2003, reason);
    }

    @Override
    public void onFailure(int reqType) {
        onFailureWithMessage(reqType, null);
    }

    /**
     * Every failure records a NoFill event, which can trip checkNoFillCap. After the load has
     * ended only an analytics event is sent. During a running load the result depends on
     * getAvailableCount: if ads remain usable it finishes filled (PAUSED) with loadedCount,
     * otherwise it finishes empty with 0 loaded.
     */
    @Override
    public void onFailureWithMessage(int code, String message) {
        AdStats record = AdStats.INSTANCE.statsFor(this.placement.getId());
        if (record != null) {
            record.setFailTime(System.currentTimeMillis());
            record.setFailMessage(decryptString(""));
            AdConfigCallback cfg = MediationManager.appConfig;
            if (cfg != null && cfg.isStatsEnabled()) {
                EventTracker analyticsListener = MediationManager.analyticsListener;
                if (analyticsListener != null) {
                    analyticsListener.trackEvent(record.getKey(), (Map) record.getParams());
                }
            }
        }

        reportRequestResult(false, code);
        String displayName = this.getDisplayName();
        if (displayName == null) {
            displayName = "";
        }

        String name = displayName;
        CapTracker rules = MediationManager.adLoader;
        if (rules != null) {
            rules.recordEvent(TableNames.NoFill, getSdkInfo().getPlatform().getPlatformName(), getSdkInfo().getTypeName(), placement.getId(), name);
        }

        if (state != STATE_RUNNING) {
            EventTracker analytics = MediationManager.analyticsListener;
            if (analytics != null) {
                analytics.trackEvent(decryptString(""), (Map) this.buildStatsMap());
            }
        } else {
            if (MediationManager.debugLogging) {
                if (TextUtils.isEmpty(message)) {
                    AdLogger.INSTANCE.info(placement, this.describe() + decryptString("") + code);
                } else {
                    AdLogger.INSTANCE.info(placement, this.describe() + decryptString("") + code + decryptString("") + message);
                }
            }

            Map p = (Map) buildStatsMap();
            p.put(decryptString(""), code);
            EventTracker analytics = MediationManager.analyticsListener;
            if (analytics != null) {
                analytics.trackEvent(decryptString(""), p);
            }

            if (getAvailableCount() > 0) {
                logEventFailure(code, requestedCount, loadedCount, message);
                this.finishLoad(true);
            } else {
                logEventFailure(code, requestedCount, 0, message);
                this.finishLoad(false);
            }
        }
    }

    /**
     * Failures with only a message use code -2003, the same code as onError.
     */
    @Override
    public void onErrorMessage(String message) {
        String name = message;
        onFailureWithMessage(-2003, name);
    }

    /**
     * Enabled placements send through trackError, others through trackEvent, with id, capacity,
     * type, name and the given price.
     */
    @Override
    public void reportEvent(String eventName, int price) {
        HashMap p = new HashMap();
        p.put(decryptString(""), placement.getId());
        p.put(decryptString(""), capacity);
        p.put(decryptString(""), getSdkInfo().getTypeName());
        String ad = getDisplayName();
        if (ad != null) {
            p.put(decryptString(""), ad);
        }

        p.put(decryptString(""), price);
        if (placement.isEnabled()) {
            EventTracker analytics = MediationManager.analyticsListener;
            if (analytics != null) {
                analytics.trackError(eventName, (Map) p);
            }
        } else {
            EventTracker analytics = MediationManager.analyticsListener;
            if (analytics != null) {
                analytics.trackEvent(eventName, p);
            }
        }
    }

    /**
     * Stamps each new item with request metadata before queueing it. addAds calls this before
     * reportRequestResult, so requestStartTime still holds the request start for the cache
     * tracker.
     */
    public boolean enqueueAd(AdBase ad) {
        AdBase2 item = createAdItem(ad);
        item.setStartTime(ClockSource.getCurrentTime());
        item.setSlotId(placementName);
        item.setAdType(getSdkInfo());
        item.setAdId(unitId);
        item.setFormat(requestType);
        item.setExtraParams(extras);
        EventRecord callback = adapter.getCallback();
        if (callback != null) {
            item.setTimeInfo(callback);
        }
        String creativeId = ad.getCreativeId();
        if (creativeId != null) {
            item.setCreativeId(creativeId);
        }
        if (getDisplayName() != null) {
            String displayName = getDisplayName();
            if (displayName != null) {
                AdCacheTracker tracker = MediationManager.companion.getInstance().getCacheTracker();
                if (tracker != null) {
                    tracker.onAdCached(placement.getId(), displayName, item.getExtraInfo(), requestStartTime, item.getStartTime());
                }
            }
        }
        ads.add(item);
        return true;
    }

    /**
     * Only the first price after a load starts is kept, because priceRequested is then cleared.
     * Later calls, including the one from applyCurrentPrice, change nothing.
     */
    @Override
    public void onPriceReceived(double bidPrice) {
        if (this.priceRequested) {
            this.price = bidPrice;
            this.priceRequested = false;
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.info(placement, this.describe() + decryptString("") + bidPrice);
            }

            getLoadHandler().post(() -> {
                if (isActive(AdLoader2.this)) {
                    Listener ev = getListener(AdLoader2.this);
                    if (ev != null) {
                        ev.onAdReady();
                    }
                }
            });
        }
    }

    /**
     * Same single-use rule as onPriceReceived, but it takes defaultPrice and posts onAdExpired
     * instead.
     */
    @Override
    public void onPriceDefault() {
        if (this.priceRequested) {
            this.price = defaultPrice;
            this.priceRequested = false;
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.info(placement, this.describe() + decryptString(""));
            }

            getLoadHandler().post(() -> {
                if (AdLoader2.isActive(AdLoader2.this)) {
                    Listener ev = getListener(AdLoader2.this);
                    if (ev != null) {
                        ev.onAdExpired();
                    }
                }
            });
        }
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Compares prices first: a positive difference returns -1, so this loader sorts earlier.
     * Example: 2.0 against 1.0 gives -1. With equal prices, priorities 1 and 3 give -2.
     */
    public int comparePriority(AdLoader2 other) {
        double price = getPrice() - other.getPrice();
        if (price > 0.0D) {
            return -1;
        } else {
            return price < 0.0D ? 1 : this.priority - other.priority;
        }
    }

    /**
     * Forces the lazy handler, which fixes its looper on first use.
     */
    private LoadHandler getLoadHandler() {
        Lazy lazyHandler = this.handler;
        return (LoadHandler) lazyHandler.getValue();
    }

    public int getWaterfallOrder() {
        return 0;
    }


    /**
     * period true always makes a new session id from the placement id; false reuses the stored one
     * and creates one only when none exists yet.
     */
    private String getCacheKey(boolean period) {
        String key = this.cacheKey;
        if (key == null || period) {
            this.cacheKey = DeviceInfo.INSTANCE.generateSessionId(String.valueOf(this.placement.getId()));
            key = this.cacheKey;
        }

        return key;
    }

    /**
     * Request stat of type 1 with the requested count, under a freshly made cache key.
     */
    private void logRequest(int reqNum) {
        SspStatEvent item = new SspStatEvent(1, this.placement.getId(), this.getAdId(), this.getCacheKey(true),
                this.placementName, this.unitId, null);
        item.setAdn(reqNum);
        item.addInBuffer();
    }

    /**
     * Response stat of type 2 under the key from the last request. It adds a response time only if
     * requestStartTime is still set, then clears it.
     */
    private void logResponse(int durMs) {
        SspStatEvent item = new SspStatEvent(2, this.placement.getId(), this.getAdId(), this.getCacheKey(false),
                this.placementName, this.unitId, null);
        item.setAdn(durMs);
        if (this.requestStartTime > 0) {
            item.setResponseTime(ClockSource.getCurrentTime() - this.requestStartTime);
            this.requestStartTime = 0;
        }
        item.addInBuffer();
    }

    /**
     * Returns the adapter's description when the network is usable, and a fixed string otherwise.
     */
    public final String getRequestId() {
        if (!DeviceInfo.isNetworkUsable(MediationManager.appContext)) {
            return decryptString("");
        } else {
            return this.adapter.getDescription();
        }
    }

}
