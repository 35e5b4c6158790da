/*
 * Coordinates ad loading and showing for numbered placements ("positions") across several ad
 * formats. initialize runs once: it stores contexts, settings, trackers and a main-thread Handler
 * in static fields, then starts ConfigLoadTask, which prunes the platform list against a JSON
 * config in the background and afterwards gives every per-format cache its set of ad sources.
 * Callers first create a cache per position (setItem, setHandler, unload, release), each of which
 * starts loading at once. Later they show or take ads through showAd, getItems, getImageConfig or
 * getSplashAd, which check network and memory first and record failures in StatusRegistry. Many
 * methods return null or false, or do nothing, until initialize has set appContext and
 * settingsStore; the single instance comes from Companion.getInstance().
 */
package app.ads;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class MediationManager implements AdDataStore {

    public static CapTracker adLoader;
    public static EventTracker analyticsListener;
    public static AdConfigCallback appConfig;
    public static Context appContext;
    public static Context configContext;
    public static AdEventListener adTypeRegistry;
    public static boolean debugLogging;
    /**
     * Set to true only at the very end of the six-argument initialize, so once a call has
     * finished, later calls return at once without changing anything.
     */
    public static boolean initialized;
    public static AdSettingsStore settingsStore;
    public static ConfigLoader sessionRegistry;
    public static boolean enabled = true;
    private static AdCallback globalListener;
    private static Handler mainHandler;
    /**
     * Becomes true in ConfigLoadTask.onPostExecute. Caches created after that receive their
     * sources when they are built; caches that already existed receive them in onPostExecute
     * itself.
     */
    private static boolean typesAttached;
    /**
     * Upper bound for the random delay in scheduleRandomRefresh. For example, Math.random() of
     * 0.25 gives a delay of 1500 ms.
     */
    private static long maxRandomDelayMs = 6000L;
    /**
     * Package whose version code and name collectStats looks up and caches.
     */
    private static String packageName = StringCipher.decryptString("");
    /**
     * Together with cachedVersionCode, filled the first time collectStats succeeds. A code of 0 or
     * an empty name makes the next call look them up again.
     */
    private static String cachedVersionName = "";
    private static int cachedVersionCode;
    public static final Companion Companion = new Companion();
    /**
     * Eagerly created singleton. The constructor is private, so Companion.getInstance() is the
     * only way to obtain it.
     */
    private static final MediationManager instance = new MediationManager();

    /**
     * Sessions stored by putSession and taken back out by getSession. It is a concurrent map, so
     * sessions can be stored and taken from different threads.
     */
    private final ConcurrentHashMap<Long, AdSession> callbacksById = new ConcurrentHashMap<>();
    /**
     * One AdConfig2 per position, set by setConfig. Its shown flag is switched by notifyViewShown
     * and notifyViewHidden.
     */
    private final HashMap<Integer, AdConfig2> viewListeners = new HashMap<>();
    /**
     * Positions whose loader has auto-load switched on by setEnabled. It is a copy-on-write set,
     * so getAutoLoadIds can copy it while other threads add or remove entries.
     */
    private final CopyOnWriteArraySet<Integer> autoLoadIds = new CopyOnWriteArraySet<>();
    private final HashSet<AdObserver> observers = new HashSet<>();
    /**
     * Built on the first getLazyResource call, which is made by trackPlacement, and reused after
     * that.
     */
    private final Lazy lazyResource = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return new LazyResource();
        }
    });
    /**
     * Read by getPlacementExtras, which returns null for a position with no entry.
     */
    private final HashMap<Integer, Map<String, String>> placementExtras = new HashMap<>();
    /**
     * Each format has its own map from position to cache. One position may sit in several maps;
     * getAnyCache then prefers the later map in its chain.
     */
    private final ConcurrentHashMap<Integer, InterstitialCache> interstitialCaches = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, ShimmerLoader> nativeCaches = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, BasicTask> rewardCaches = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, ScheduleLoader> splashCaches = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, DefaultFlags> bannerCaches = new ConcurrentHashMap<>();
    /**
     * Run once, shortly after initialize, by scheduleRandomRefresh.
     */
    private final StartupSync startupSync = new StartupSync();
    /**
     * The caller's own list is kept, not a copy. ConfigLoadTask.loadConfig removes entries from it
     * and adds entries back. The collect* methods iterate a copy of it.
     */
    private List<AdPlatform> platforms;
    /**
     * Non-null only when reporting was enabled at initialize time.
     */
    private RecordWriter initializer;
    /**
     * Set only when the application context is an Application; when it is null, isLifecycleAllowed
     * answers true.
     */
    private ActivityTracker5 lifecycleCallbacks;

    private MediationManager() {}

    private AdCacheTracker cacheTracker;

    /** Told of every ad that enters a cache (a debug screen sets it). */
    public final AdCacheTracker getCacheTracker() {
        return cacheTracker;
    }

    public final void setCacheTracker(AdCacheTracker tracker) {
        cacheTracker = tracker;
    }

    /**
     * Returns a new ArrayList snapshot, so callers can iterate it or change it without touching
     * the live set.
     */
    public final ArrayList<Integer> getAutoLoadIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.addAll((Collection) this.autoLoadIds);
        return list;
    }

    public final RecordWriter getInitializer() {
        return this.initializer;
    }

    /**
     * Convenience overload that builds a PreferenceStore on configContext as the settings store
     * and then delegates to the six-argument form.
     */
    public final void initialize(Context mContext, Context configContext, List<AdPlatform> platforms, EventTracker trackerCallback, AdConfigCallback adConfig) {
        Intrinsics.checkNotNullParameter(mContext, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(configContext, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(platforms, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(trackerCallback, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(adConfig, StringCipher.decryptString(""));
        this.initialize(mContext, configContext, platforms, (AdSettingsStore) (new PreferenceStore(configContext)), trackerCallback, adConfig);
    }

    /**
     * All work sits behind the initialized check. If any step below throws, initialized stays
     * false and a later call starts again from the top.
     */
    public final void initialize(Context appCtx, Context configCtx, List<AdPlatform> platformList, AdSettingsStore settings, EventTracker tracker, AdConfigCallback configCallback) {
        Intrinsics.checkNotNullParameter(appCtx, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(configCtx, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(platformList, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(tracker, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(configCallback, StringCipher.decryptString(""));
        if (!initialized) {
            appContext = appCtx;
            configContext = configCtx;
            // appContext and platforms must be set before ConfigLoadTask starts, because its
            // background work reads both of them.
            this.platforms = platformList;
            // Component callbacks and activity lifecycle callbacks are registered only for an
            // Application context; for any other context, lifecycleCallbacks stays null.
            if (appCtx instanceof Application) {
                appCtx.registerComponentCallbacks(new ComponentCallbacks() {
                    @Override
                    public void onConfigurationChanged(Configuration newConfig) {
                        Intrinsics.checkNotNullParameter(newConfig, StringCipher.decryptString(""));
                    }

                    @Override
                    public void onLowMemory() {
                        // On a low-memory signal, the number of cached ads across all caches is
                        // reported first, and then ResourceTrimmer releases resources.
                        MediationManager.Companion.getInstance().reportCacheCount();
                        ResourceTrimmer.INSTANCE.trim();
                    }
                });
                this.registerActivityCallbacks((Application) appCtx);
            }
            AdTitleProvider titleProvider = configCallback.getTitleProvider();
            // Falls back to a DefaultTitleProvider when the config callback supplies none, so the
            // background task always receives a provider.
            AdTitleProvider provider = titleProvider == null ? (AdTitleProvider) new DefaultTitleProvider() : titleProvider;
            (new ConfigLoadTask()).execute(new AdTitleProvider[]{provider});
            // A null settings argument is replaced by a PreferenceStore on the config context.
            // ConfigLoader and CapTracker below both share this same store.
            settingsStore = settings != null ? settings : (AdSettingsStore) new PreferenceStore(configCtx);
            sessionRegistry = new ConfigLoader(settingsStore);
            analyticsListener = tracker;
            appConfig = configCallback;
            adLoader = new CapTracker(appCtx, settingsStore);
            // Must be assigned before scheduleRandomRefresh runs, because that method only posts
            // its task when mainHandler is non-null.
            mainHandler = new Handler(appCtx.getMainLooper());
            // When the stored key differs from the configured unit id, the old key is saved as a
            // label and the new unit id as an update label. For example, a stored "a" and
            // configured "b" give putLabel("a") and putUpdateLabel("b").
            if (!TextUtils.equals(settingsStore.getKey(), configCallback.getUnitId())) {
                settingsStore.putLabel(settingsStore.getKey());
                settingsStore.putUpdateLabel(configCallback.getUnitId());
            }

            // Checks the stored settings before any other startup step runs.
            this.applyInitialSettings();
            MemoryGuard.INSTANCE.enableFlag();
            this.scheduleRandomRefresh();
            this.initializeTracking(appCtx);
            this.initializeSessionTracker();
            this.initializeLifecycleMonitor();
            // The RecordWriter is created and flushed only when reporting is enabled; otherwise
            // getInitializer keeps returning null.
            if (configCallback.isReportingEnabled()) {
                RecordWriter writer = new RecordWriter(settingsStore, tracker);
                writer.flushAll();
                this.initializer = writer;
            }

            // Set last, so a call that fails part-way does not block a retry.
            initialized = true;
        }
    }

    /**
     * The cast requires the context to be an Application. Stored show records are replayed through
     * EventReporter4 and only then cleared, so each stored record is reported once here.
     */
    private final void initializeTracking(Context context) {
        RecordStore.holder.getStore().open(context);
        AppStateMonitor monitor = AppStateMonitor.constants.getInstance();
        monitor.attach((Application) context);
        for (ShowRecord record : RecordStore.holder.getStore().loadAll()) {
            EventReporter4.instance.report(record, false);
        }

        RecordStore.holder.getStore().clear();
    }

    private final void initializeSessionTracker() {
        if (appContext instanceof Application) {
            ActivityTracker tracker = ActivityTracker.Companion.getInstance();
            tracker.register((Application) appContext);
        }
    }

    private final void initializeLifecycleMonitor() {
        if (appContext instanceof Application) {
            ActivityTracker4 tracker = ActivityTracker4.Companion.getInstance();
            tracker.register((Application) appContext);
        }
    }

    // Runs the startup sync after a random delay of up to maxRandomDelayMs.
    private final void scheduleRandomRefresh() {
        double random = Math.random();
        // For example, Math.random() of 0.5 with a 6000 ms bound gives a delay of 3000 ms.
        long delay = (long) (random * (double) maxRandomDelayMs);
        Handler handler = mainHandler;
        // If mainHandler has not been set, nothing is posted and the startup sync does not run.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MediationManager.this.startupSync.sync();
                }
            }, delay);
        }
    }

    private final void registerActivityCallbacks(Application application) {
        this.lifecycleCallbacks = new ActivityTracker5();
        application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.lifecycleCallbacks);
    }

    /**
     * Defers to ActivityTracker5 when it was registered; otherwise every position is allowed.
     */
    public final boolean isLifecycleAllowed(int adPosition) {
        ActivityTracker5 callbacks = this.lifecycleCallbacks;
        return callbacks != null ? callbacks.isAllowed(adPosition) : true;
    }

    /**
     * When there is no store, the count is treated as 0, so the reset branch is chosen, but it
     * then does nothing without a store. With a store, a count below 544 (for example 500) resets
     * it. Slot 596 is cleared in every case.
     */
    private final void applyInitialSettings() {
        AdSettingsStore settings = settingsStore;
        if ((settings != null ? settings.getIntCount() : 0) < 544) {
            AdSettingsStore store = settingsStore;
            if (store != null) {
                store.reset();
            }
        }
        AdSettingsStore store = settingsStore;
        if (store != null) {
            store.clearAt(596);
        }
    }

    @Override
    public void setPosition(int adPosition, int attempts) {
        setItem(adPosition, attempts, null);
    }

    @Override
    public void setItem(int adPosition, int attempts, AdActionHandler adCallback) {
        if (!this.interstitialCaches.containsKey(adPosition)) {
            TaskInfo taskdata = new TaskInfo(adPosition);
            if (adCallback != null) {
                taskdata.setListener(adCallback);
            }

            taskdata.setAttempts(attempts);
            InterstitialCache cache = new InterstitialCache(taskdata);
            // Before ConfigLoadTask finishes, the cache is created without sources and receives
            // them later in onPostExecute.
            if (typesAttached) {
                cache.setSources(this.collectEmbeddedAndStrip());
            }

            this.interstitialCaches.put(adPosition, cache);
            // Loading starts as soon as the cache is registered.
            cache.requestLoad();
        }
    }

    @Override
    public void remove(int adPosition) {
        setHandler(adPosition, null);
    }

    @Override
    public void setHandler(int adPosition, AdActionHandler adCallback) {
        if (!this.nativeCaches.containsKey(adPosition)) {
            TaskInfo taskInfo = new TaskInfo(adPosition);
            ShimmerLoader nativeCache = new ShimmerLoader(taskInfo);
            if (adCallback != null) {
                taskInfo.setListener(adCallback);
            }

            if (typesAttached) {
                nativeCache.setSources(collectAllTypes());
            }

            this.nativeCaches.put(adPosition, nativeCache);
            nativeCache.requestLoad();
        }
    }

    @Override
    public void unload(int adPosition) {
        if (!this.rewardCaches.containsKey(adPosition)) {
            TaskInfo taskInfo = new TaskInfo(adPosition);
            BasicTask task = new BasicTask(taskInfo);
            if (typesAttached) {
                task.setSources(this.collectStripTypes());
            }

            this.rewardCaches.put(adPosition, task);
            task.requestLoad();
        }
    }

    @Override
    public void release(int adPosition) {
        if (!this.splashCaches.containsKey(adPosition)) {
            TaskInfo taskInfo = new TaskInfo(adPosition);
            ScheduleLoader loader = new ScheduleLoader(taskInfo);
            if (typesAttached) {
                loader.setSources(this.collectIncentiveTypes());
            }

            this.splashCaches.put(adPosition, loader);
            loader.requestLoad();
        }
    }

    @Override
    public void setEnabled(int adPosition, boolean adAutoLoad) {
        BaseAdLoader loader = this.getAnyCache(adPosition);
        if (loader != null) {
            loader.getRequest().setEnabled(adAutoLoad);
            if (adAutoLoad) {
                this.autoLoadIds.add(adPosition);
            } else {
                this.autoLoadIds.remove(adPosition);
            }
        }
    }

    @Override
    public boolean isShowing(int adPosition) {
        return this.autoLoadIds.contains(adPosition);
    }

    // Later cache maps take precedence when a position is registered in several.
    public final BaseAdLoader getAnyCache(int adPosition) {
        // For example, a position registered in both interstitialCaches and nativeCaches returns
        // the native loader; bannerCaches wins over all the others.
        BaseAdLoader none = null;
        BaseAdLoader interstitial = this.interstitialCaches.containsKey(adPosition) ? this.interstitialCaches.get(adPosition) : none;
        BaseAdLoader reward = this.rewardCaches.containsKey(adPosition) ? this.rewardCaches.get(adPosition) : interstitial;
        BaseAdLoader nativeLoader = this.nativeCaches.containsKey(adPosition) ? this.nativeCaches.get(adPosition) : reward;
        BaseAdLoader splash = this.splashCaches.containsKey(adPosition) ? this.splashCaches.get(adPosition) : nativeLoader;
        return this.bannerCaches.containsKey(adPosition) ? this.bannerCaches.get(adPosition) : splash;
    }

    /**
     * The three typed getters below return null when the position has no cache of that format.
     */
    private final InterstitialCache getInterstitialCache(int adPosition) {
        InterstitialCache interstitialCache = null;
        return this.interstitialCaches.containsKey(adPosition) ? this.interstitialCaches.get(adPosition) : interstitialCache;
    }

    private final ShimmerLoader getNativeCache(int adPosition) {
        ShimmerLoader nativeCache = null;
        return this.nativeCaches.containsKey(adPosition) ? this.nativeCaches.get(adPosition) : nativeCache;
    }

    private final ScheduleLoader getSplashCache(int adPosition) {
        ScheduleLoader splashCache = null;
        return this.splashCaches.containsKey(adPosition) ? this.splashCaches.get(adPosition) : splashCache;
    }

    @Override
    public void setFormat(int adPosition, Startable callback) {
        this.setFormatWithDelay(adPosition, callback, 0L);
    }

    /**
     * Steps run in a fixed order: a request event is tracked, the previous status is cleared, and
     * a SessionTimer is built. Then come the format check, network check, memory guard and system
     * low-memory check; only when all pass is the session handed to the position's cache. Each
     * failed check records an AdErrorCode status and ends the request early.
     */
    public void showAd(int adPosition, Startable callback, long customTimeout, AdFormat adFormat, Map<String, ? extends Object> config) {
        Intrinsics.checkNotNullParameter(adFormat, StringCipher.decryptString(""));
        Map<String, Object> map5 = (Map) new HashMap<String, Object>();
        map5.put(StringCipher.decryptString(""), adPosition);
        EventTracker tracker = analyticsListener;
        if (tracker != null) {
            tracker.trackEvent(StringCipher.decryptString(""), map5);
        }
        StatusRegistry.INSTANCE.remove(adPosition);
        SessionTimer session = new SessionTimer(adPosition);

        session.setCallback(callback);
        session.setPriority(adFormat);
        if (config != null) {
            session.getExtras().putAll(config);
        }

        // The AT and RF formats throw only after the request event has been tracked and the old
        // status removed, so those side effects have already happened.
        if (AdFormat.AT == adFormat || AdFormat.RF == adFormat) {
            throw new IllegalArgumentException(StringCipher.decryptString(""));
        }
        // With no usable network, the status becomes NT. Per-position stats are sent only when
        // reporting is enabled, and the session is finished as failed.
        if (!DeviceInfo.isNetworkUsable(appContext)) {
            StatusRegistry.INSTANCE.setStatus(adPosition, AdErrorCode.NT);
            AdStats stats = AdStats.INSTANCE.get(adPosition);
            if (stats != null) {
                stats.setTime(System.currentTimeMillis());
                stats.setReason(StringCipher.decryptString(""));
                if (appConfig != null && appConfig.isReportingEnabled()) {
                    if (analyticsListener != null) {
                        analyticsListener.trackEvent(stats.getKey(), (Map) stats.getStats());
                    }
                }
            }

            session.finishWithStatus(false);
            return;
        }
        // While MemoryGuard reports pressure, the status becomes MM and the session is finished as
        // failed before the stats are sent.
        if (MemoryGuard.INSTANCE.isMemoryPressured()) {
            StatusRegistry.INSTANCE.setStatus(adPosition, AdErrorCode.MM);
            session.finishWithStatus(false);
            AdStats stats = AdStats.INSTANCE.get(adPosition);
            if (stats != null) {
                stats.setTime(System.currentTimeMillis());
                stats.setReason(StringCipher.decryptString(""));
                if (appConfig != null && appConfig.isReportingEnabled()) {
                    if (analyticsListener != null) {
                        analyticsListener.trackEvent(stats.getKey(), (Map) stats.getStats());
                    }
                }
            }
            return;
        }
        Context context = appContext;
        ActivityManager am = (ActivityManager) (context != null ? context.getSystemService(StringCipher.decryptString("")) : null);
        if (am != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            // The memory snapshot is tracked only on API 16 and above, since MemoryInfo.totalMem
            // needs that level.
            if (Build.VERSION.SDK_INT >= 16) {
                Map<String, Object> memoryMap = (Map) new HashMap<String, Object>();
                String string = StringCipher.decryptString("");
                String formatShortFileSize = Formatter.formatFileSize(appContext, memoryInfo.availMem);
                Intrinsics.checkNotNullExpressionValue(formatShortFileSize, StringCipher.decryptString(""));
                memoryMap.put(string, formatShortFileSize);
                String string2 = StringCipher.decryptString("");
                String formatFileSize = Formatter.formatFileSize(appContext, memoryInfo.totalMem);
                Intrinsics.checkNotNullExpressionValue(formatFileSize, StringCipher.decryptString(""));
                memoryMap.put(string2, formatFileSize);
                memoryMap.put(StringCipher.decryptString(""), memoryInfo.lowMemory);
                if (analyticsListener != null) {
                    analyticsListener.trackEvent(StringCipher.decryptString(""), memoryMap);
                }
            }
            // When the system reports low memory, the callback's stop is called directly instead
            // of finishing the session, and the cache is never reached.
            if (memoryInfo.lowMemory) {
                StatusRegistry.INSTANCE.setStatus(adPosition, AdErrorCode.MM);
                if (callback != null) {
                    callback.stop();
                }
                return;
            }
        }

        BaseAdLoader adCache = this.getAnyCache(adPosition);
        if (adCache != null) {
            Context ctx = appContext;
            if (ctx != null) {
                // The cache takes over the session and the custom timeout, and is responsible for
                // completing it.
                adCache.attachController(ctx, session, customTimeout);
            }
        } else {
            if (debugLogging) {
                AdLogger.INSTANCE.warning(new TaskInfo(adPosition), StringCipher.decryptString(""));
            }

            // A position with no cache at all gets a TU status and an immediately failed session.
            session.putParam(StringCipher.decryptString(""), true);
            StatusRegistry.INSTANCE.setStatus(adPosition, AdErrorCode.TU);
            session.finishWithStatus(false);
        }
    }

    @Override
    public void setFormatWithDelay(int adPosition, Startable callback, long customTimeout) {
        this.showAd(adPosition, callback, customTimeout, AdFormat.RT, null);
    }

    public final void trackPlacement(Context context, int adPosition) {
        Intrinsics.checkNotNullParameter(context, StringCipher.decryptString(""));
        // The context is only checked for null; the work goes to the lazily built LazyResource.
        this.getLazyResource().trackPlacement(adPosition);
    }

    @Override
    public boolean isReady(int adPosition) {
        // The request is marked in CacheStats before the lookup, so it is counted even when the
        // position has no cache, in which case the result is false.
        CacheStats.INSTANCE.markRequested(adPosition);
        BaseAdLoader loader = this.getAnyCache(adPosition);
        return loader != null ? loader.hasPendingGroup() : false;
    }

    @Override
    public List<EmbeddedAd> getItems(int position) {
        Context mContext = appContext;
        if (mContext == null) {
            return null;
        } else if (!DeviceInfo.isNetworkUsable(mContext)) {
            return null;
        } else {
            InterstitialCache cache = this.getInterstitialCache(position);
            if (cache != null) {
                List ads = cache.getItems(mContext);
                if (debugLogging) {
                    AdLogger.INSTANCE.info(cache.getRequest(), StringCipher.decryptString(""));
                }

                AlarmScheduler.COMPANION.getInstance().scheduleNext(mContext, position);
                ArrayList<EmbeddedAd> list = new ArrayList<>();
                list.addAll((Collection) ads);
                return (List) list;
            } else {
                return null;
            }
        }
    }

    @Override
    public ScrollCallback getImageConfig(int position) {
        Context mContext = appContext;
        if (mContext == null) {
            return null;
        } else if (!DeviceInfo.isNetworkUsable(mContext)) {
            return null;
        } else {
            ShimmerLoader cache = this.getNativeCache(position);
            if (cache == null) {
                return null;
            } else {
                AdDisplayTask ad = cache.scheduleShow(mContext);
                if (debugLogging) {
                    AdLogger.INSTANCE.info(new TaskInfo(position), StringCipher.decryptString(""));
                }

                AlarmScheduler.COMPANION.getInstance().scheduleNext(mContext, position);
                return (ScrollCallback) ad;
            }
        }
    }

    /**
     * Same gating again for the splash cache. The loaded AdLoader3 is cast to ShowableSession, and
     * the next alarm for the position is scheduled.
     */
    public ShowableSession getSplashAd(int position) {
        Context mContext = appContext;
        if (mContext == null) {
            return null;
        } else if (!DeviceInfo.isNetworkUsable(mContext)) {
            return null;
        } else {
            ScheduleLoader cache = this.getSplashCache(position);
            if (cache == null) {
                return null;
            } else {
                AdLoader3 ad = cache.load(mContext);
                if (debugLogging) {
                    AdLogger.INSTANCE.info(new TaskInfo(position), StringCipher.decryptString(""));
                }

                AlarmScheduler.COMPANION.getInstance().scheduleNext(mContext, position);
                return (ShowableSession) ad;
            }
        }
    }

    /** The name AdBase2 and AdLoader2 read a position's config by. */
    public final LabelProvider getTimeoutMillis(int position) {
        // Never returns null, because getTitleProvider falls back to a default config.
        return getTitleProvider(position);
    }

    @Override
    public void putSession(long callbackKey, AdSession callback) {
        Intrinsics.checkNotNullParameter(callback, StringCipher.decryptString(""));
        this.callbacksById.put(callbackKey, callback);
    }

    @Override
    public AdSession getSession(long callbackKey) {
        return this.callbacksById.remove(Long.valueOf(callbackKey));
    }

    @Override
    public void resume(int adPosition) {
        BaseAdLoader anyCache = this.getAnyCache(adPosition);
        if (anyCache != null) {
            anyCache.resetAds();
        }
    }

    @Override
    public void pause(int position) {
        BaseAdLoader anyCache = this.getAnyCache(position);
        if (anyCache != null) {
            anyCache.initialize();
        }
    }

    @Override
    public LabelProvider getTitleProvider(int position) {
        ConfigLoader loader = sessionRegistry;
        NetperfConfig entry;
        if (loader == null || (entry = loader.loadConfig(position)) == null) {
            entry = new NetperfConfig();
        }
        return (LabelProvider) entry;
    }

    @Override
    public void addList(int adPosition, List<? extends AdItem> properties, boolean fetchUntilFull) {
        Intrinsics.checkNotNullParameter(properties, StringCipher.decryptString(""));
        BaseAdLoader anyCache = this.getAnyCache(adPosition);
        if (anyCache == null) {
            throw new IllegalStateException(StringCipher.decryptString(""));
        }
        anyCache.getTracker().setDefaultFilter(properties, fetchUntilFull);
    }

    @Override
    public void addItems(int adPosition, String adSource, List<? extends AdItem> properties, boolean fetchUntilFull) {
        Intrinsics.checkNotNullParameter(adSource, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(properties, StringCipher.decryptString(""));
        List<AdPlatform> platformList = this.platforms;
        if (platformList != null) {
            for (AdPlatform platform : new ArrayList<>(platformList)) {
                AdSource embeddedType = platform.getEmbeddedType();
                if (embeddedType != null && Intrinsics.areEqual((Object) embeddedType.getTypeName(), (Object) adSource)) {
                    BaseAdLoader anyCache = this.getAnyCache(adPosition);
                    if (anyCache == null) {
                        throw new IllegalStateException(StringCipher.decryptString(""));
                    }
                    anyCache.getTracker().putRulesForKey(embeddedType, properties, fetchUntilFull);
                }
            }
        }
    }

    @Override
    public void logEvent(int adPosition, int actionType, String adType, String error) {
        Intrinsics.checkNotNullParameter(adType, StringCipher.decryptString(""));
        (new SspStatEvent(1, actionType, adPosition, adType, error, null, null)).sendSSP();
    }

    @Override
    public void logAction(int adPosition, int actionType, String adType, String error) {
        Intrinsics.checkNotNullParameter(adType, StringCipher.decryptString(""));
        (new SspStatEvent(2, actionType, adPosition, adType, error, null, null)).sendSSP();
    }

    @Override
    public void recordEvent(int adPosition, int actionType, String adType, String adSource) {
        Intrinsics.checkNotNullParameter(adType, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(adSource, StringCipher.decryptString(""));
        (new SspStatEvent(3, actionType, adPosition, adType, adSource, null, null)).sendSSP();
    }

    @Override
    public void setInfo(int adPosition, int actionType, String adType, String action) {
        Intrinsics.checkNotNullParameter(adType, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(action, StringCipher.decryptString(""));
        (new SspStatEvent(4, actionType, adPosition, adType, action, null, null)).sendSSP();
    }

    /**
     * Every cache in all five maps adds into one shared four-slot counter array, and the four
     * totals are written into the caller's map. On API 21 and above, the app version code and name
     * are added as well.
     */
    public final void collectStats(HashMap<String, Object> totalCount) {
        Intrinsics.checkNotNullParameter(totalCount, StringCipher.decryptString(""));
        int[] pendingCounts = new int[4];
        for (int i = 0; i <= 3; i++) {
            pendingCounts[i] = 0;
        }

        for (InterstitialCache cache : this.interstitialCaches.values()) {
            cache.countByType(pendingCounts);
        }
        for (BasicTask task : this.rewardCaches.values()) {
            task.countByType(pendingCounts);
        }
        for (ShimmerLoader cache : this.nativeCaches.values()) {
            cache.countByType(pendingCounts);
        }
        for (ScheduleLoader loader : this.splashCaches.values()) {
            loader.countByType(pendingCounts);
        }
        for (DefaultFlags flags : this.bannerCaches.values()) {
            flags.countByType(pendingCounts);
        }

        Map<String, Object> stats = (Map) totalCount;
        stats.put(StringCipher.decryptString(""), pendingCounts[0]);
        stats.put(StringCipher.decryptString(""), pendingCounts[1]);
        stats.put(StringCipher.decryptString(""), pendingCounts[2]);
        stats.put(StringCipher.decryptString(""), pendingCounts[3]);
        if (Build.VERSION.SDK_INT >= 21) {
            // The package lookup runs only while the cache is empty. If the context or
            // PackageManager is missing, the method returns before writing the version keys.
            if (cachedVersionCode == 0 || TextUtils.isEmpty(cachedVersionName)) {
                Context context = appContext;
                if (context == null) {
                    return;
                }

                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    return;
                }

                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(MediationManager.packageName, 0);
                    if (packageInfo != null) {
                        cachedVersionCode = packageInfo.versionCode;
                        String versionName = packageInfo.versionName;
                        Intrinsics.checkNotNullExpressionValue(versionName, StringCipher.decryptString(""));
                        cachedVersionName = versionName;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            stats.put(StringCipher.decryptString(""), cachedVersionCode);
            stats.put(StringCipher.decryptString(""), cachedVersionName);
        }
    }

    /**
     * Sums countAds over every cache in all five maps and sends the total as one count.
     * onLowMemory calls this.
     */
    public final void reportCacheCount() {
        int total = 0;
        for (InterstitialCache cache : this.interstitialCaches.values()) {
            total += cache.countAds();
        }
        for (BasicTask task : this.rewardCaches.values()) {
            total += task.countAds();
        }
        for (ShimmerLoader cache : this.nativeCaches.values()) {
            total += cache.countAds();
        }
        for (ScheduleLoader loader : this.splashCaches.values()) {
            total += loader.countAds();
        }
        for (DefaultFlags flags : this.bannerCaches.values()) {
            total += flags.countAds();
        }

        EventTracker tracker = MediationManager.analyticsListener;
        if (tracker != null) {
            tracker.trackCount(StringCipher.decryptString(""), total);
        }
    }

    @Override
    public boolean trySetEnabled(int adPosition, boolean defaultAutoLoad) {
        AdSettingsStore settings = settingsStore;
        if (settings != null) {
            switch (settings.getRetryAt(adPosition)) {
                case 2:
                    return false;
                case 3:
                    return true;
                default:
                    return defaultAutoLoad;
            }
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        return MemoryGuard.INSTANCE.isMemoryPressured();
    }

    @Override
    public void refresh() {
        Context appCtx = appContext;
        if (appCtx == null) return;
        Context cfgCtx = configContext;
        if (cfgCtx == null) return;
        AdSettingsStore settings = settingsStore;
        if (settings == null) return;

        if (!DeviceInfo.INSTANCE.isMainProcess(cfgCtx)) return;

        boolean needConfigRefresh = false;
        for (Integer id : this.getAutoLoadIds()) {
            Intrinsics.checkNotNullExpressionValue(id, StringCipher.decryptString(""));
            if (settings.getRetryAt(id.intValue()) == 0) {
                needConfigRefresh = true;
                break;
            }
        }

        if (needConfigRefresh) {
            if (debugLogging) {
                AdLogger.INSTANCE.warning(StringCipher.decryptString(""));
            }
            ConfigSync.INSTANCE.fetch();
        }

        Intent intent = new Intent();
        // Limiting the intent to the app's package keeps the broadcast inside the app.
        intent.setPackage(appCtx.getPackageName());
        intent.setAction(StringCipher.decryptString(""));
        // FLAG_UPDATE_CURRENT with a fixed request code reuses one PendingIntent across calls.
        // Setting an alarm again with the same PendingIntent replaces the earlier alarm instead of
        // adding another.
        PendingIntent pi = PendingIntent.getBroadcast(
                MediationManager.configContext,
                StringCipher.decryptString("").hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        AlarmManager alarm = (AlarmManager) cfgCtx.getSystemService(StringCipher.decryptString(""));

        if (alarm != null) {
            try {
                // RTC alarms do not wake the device. The first alarm is due at the current time,
                // after which it repeats about every hour.
                alarm.setInexactRepeating(AlarmManager.RTC, ClockSource.getCurrentTime(),
                        AlarmManager.INTERVAL_HOUR, pi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setConfig(int adPosition, AdConfig2 config) {
        Intrinsics.checkNotNullParameter(config, StringCipher.decryptString(""));
        this.viewListeners.put(adPosition, config);
    }

    @Override
    public AdErrorCode getTrackingInfo(int status) {
        return StatusRegistry.INSTANCE.getStatus(status);
    }

    public int getEventCount(int count) {
        return StatusRegistry.INSTANCE.getValue(count);
    }

    /**
     * Null when no extras were stored for the position.
     */
    public final Map<String, String> getPlacementExtras(int adPosition) {
        return placementExtras.get(adPosition);
    }

    public final void notifyViewShown(int adPosition) {
        // Does nothing for a position without an AdConfig2 from setConfig; notifyViewHidden
        // behaves the same way.
        AdConfig2 props = viewListeners.get(adPosition);
        if (props != null) {
            props.setShown(true);
        }
    }

    public final void notifyViewHidden(int adPosition) {
        AdConfig2 props = viewListeners.get(adPosition);
        if (props != null) {
            props.setShown(false);
        }
    }

    public final void dispatchEvent(String key, String value) {
        // Forwards the key and value to every registered observer in turn.
        for (AdObserver observer : observers) {
            observer.onEvent(key, value);
        }
    }

    /**
     * Picks the later of the two stored timestamps. For example, 100 and 250 give 250. Without a
     * settings store, the result is 0.
     */
    public long getLatestTime(int adPosition) {
        AdSettingsStore settings = settingsStore;
        if (settings != null) {
            return Math.max(settings.getTimeAt(adPosition), settings.getUpdateTimeAt(adPosition));
        }
        return 0L;
    }

    @Override
    public boolean isExpired(int adPosition) {
        AdSettingsStore settings = settingsStore;
        return !TextUtils.isEmpty(settings != null ? settings.getValueAt(adPosition) : null);
    }

    @Override
    public void setTitle(int adPosition, String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, StringCipher.decryptString(""));
        AdSettingsStore settings = settingsStore;
        if (settings != null) {
            settings.putRefAt(adPosition, sessionId);
        }
    }

    @Override
    public void updateTitle(int adPosition, String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, StringCipher.decryptString(""));
        AdSettingsStore settings = settingsStore;
        if (settings != null) {
            settings.putLabelAt(adPosition, sessionId);
        }
    }

    @Override
    public void setLabel(int adPosition, String label) {
        Intrinsics.checkNotNullParameter(label, StringCipher.decryptString(""));
        ShimmerLoader nativeCache = this.nativeCaches.get(adPosition);
        if (nativeCache != null) {
            nativeCache.getRequest().setTag(label);
        }
    }

    @Override
    public void clear(int adPosition) {
        String adId = StringCipher.decryptString("");
        String adType = "";
        AdErrorCode status = StatusRegistry.INSTANCE.getStatus(adPosition);
        boolean isReady = this.isReady(adPosition);
        int cacheStatus = CacheStats.INSTANCE.getStats(adPosition).getCacheStatus();
        long cacheTime = 0L;
        // Ad details are read only when the status is N and an ad is ready. Missing ids or type
        // names become empty strings.
        if (status == AdErrorCode.N && isReady) {
            BaseAdLoader anyCache = this.getAnyCache(adPosition);
            if (anyCache != null) {
                AdBase2 adBase = anyCache.getFirstItem();
                if (adBase != null) {
                    String loadedId = adBase.getAdId();
                    if (loadedId != null) {
                        adId = loadedId;
                    }
                    AdSource source = adBase.getAdType();
                    String sourceName = source != null ? source.getTypeName() : null;
                    String currentId = adBase.getAdId();
                    cacheTime = CacheStats.INSTANCE.readStatus(adPosition, sourceName == null ? "" : sourceName, currentId == null ? "" : currentId);
                    AdSource currentSource = adBase.getAdType();
                    String typeName = currentSource != null ? currentSource.getTypeName() : null;
                    adType = typeName == null ? "" : typeName;
                }
            }
        } else if (cacheStatus == 0) {
            switch (status) {
                case NF:
                    cacheStatus = CacheStats.CacheStatus.CACHE_STATUS_FAIL_NO_FILL.getCacheStatus();
                    break;
                case CFG:
                    cacheStatus = CacheStats.CacheStatus.CACHE_STATUS_NO_CONFIG.getCacheStatus();
                    break;
                case N:
                case NT:
                case MM:
                    cacheStatus = CacheStats.CacheStatus.CACHE_STATUS_FAIL_NO_REQUEST.getCacheStatus();
                    break;
                default:
                    cacheStatus = CacheStats.CacheStatus.CACHE_STATUS_NONE.getCacheStatus();
                    break;
            }
        }

        Map<String, Object> map5 = (Map) new HashMap<String, Object>();
        map5.put(StringCipher.decryptString(""), adPosition);
        map5.put(StringCipher.decryptString(""), cacheStatus);
        map5.put(StringCipher.decryptString(""), adType);
        map5.put(StringCipher.decryptString(""), adId);
        map5.put(StringCipher.decryptString(""), cacheTime);
        map5.put(StringCipher.decryptString(""), status.getErrorCode());
        EventTracker tracker = MediationManager.analyticsListener;
        if (tracker != null) {
            tracker.trackEvent(StringCipher.decryptString(""), map5);
        }
    }

    private final LazyResource getLazyResource() {
        return (LazyResource) this.lazyResource.getValue();
    }

    /**
     * Union of embedded, strip and special strip types over a copy of the platform list; empty
     * when there are no platforms. Used for interstitial caches.
     */
    private Set<AdSource> collectEmbeddedAndStrip() {
        Set<AdSource> set = new HashSet<>();
        List<AdPlatform> platformList = this.platforms;
        for (AdPlatform platform : platformList != null ? new ArrayList<>(platformList) : new ArrayList<AdPlatform>()) {
            AdSource embedded = platform.getEmbeddedType();
            if (embedded != null) set.add(embedded);
            AdSource strip = platform.getStripType();
            if (strip != null) set.add(strip);
            AdSource special = platform.getSpecialStripType();
            if (special != null) set.add(special);
        }
        return set;
    }

    /**
     * Strip and special strip types only, used for reward caches.
     */
    private Set<AdSource> collectStripTypes() {
        Set<AdSource> set = new HashSet<>();
        List<AdPlatform> platformList = this.platforms;
        for (AdPlatform platform : platformList != null ? new ArrayList<>(platformList) : new ArrayList<AdPlatform>()) {
            AdSource strip = platform.getStripType();
            if (strip != null) set.add(strip);
            AdSource special = platform.getSpecialStripType();
            if (special != null) set.add(special);
        }
        return set;
    }

    /**
     * All five source types of every platform, used for native caches.
     */
    private Set<AdSource> collectAllTypes() {
        Set<AdSource> set = new HashSet<>();
        List<AdPlatform> platformList = this.platforms;
        for (AdPlatform platform : platformList != null ? new ArrayList<>(platformList) : new ArrayList<AdPlatform>()) {
            AdSource embedded = platform.getEmbeddedType();
            if (embedded != null) set.add(embedded);
            AdSource strip = platform.getStripType();
            if (strip != null) set.add(strip);
            AdSource special = platform.getSpecialStripType();
            if (special != null) set.add(special);
            AdSource popup = platform.getPopupType();
            if (popup != null) set.add(popup);
            AdSource incentive = platform.getIncentiveType();
            if (incentive != null) set.add(incentive);
        }
        return set;
    }

    /**
     * Incentive types only, used for splash caches.
     */
    private Set<AdSource> collectIncentiveTypes() {
        Set<AdSource> set = new HashSet<>();
        List<AdPlatform> platformList = this.platforms;
        for (AdPlatform platform : platformList != null ? new ArrayList<>(platformList) : new ArrayList<AdPlatform>()) {
            AdSource incentive = platform.getIncentiveType();
            if (incentive != null) set.add(incentive);
        }
        return set;
    }

    /**
     * Notification types only, applied to banner caches in onPostExecute.
     */
    private Set<AdSource> collectNotificationTypes() {
        Set<AdSource> set = new HashSet<>();
        List<AdPlatform> platformList = this.platforms;
        for (AdPlatform platform : platformList != null ? new ArrayList<>(platformList) : new ArrayList<AdPlatform>()) {
            AdSource notification = platform.getNotificationType();
            if (notification != null) set.add(notification);
        }
        return set;
    }

    /**
     * Pairs a background step that prunes the platform list with a main-thread step that attaches
     * sources. If loadConfig throws, onPostExecute does not run and typesAttached stays false.
     */
    final class ConfigLoadTask extends AsyncTask<AdTitleProvider, Object, Object> {
        @Override
        protected Object doInBackground(AdTitleProvider... params) {
            return this.runInBackground(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // The sets are computed after loadConfig has pruned the list, so only platforms that
            // survived are used.
            Set<AdSource> embeddedAndStrip = MediationManager.this.collectEmbeddedAndStrip();
            Set<AdSource> stripTypes = MediationManager.this.collectStripTypes();
            Set<AdSource> allTypes = MediationManager.this.collectAllTypes();
            Set<AdSource> incentiveTypes = MediationManager.this.collectIncentiveTypes();
            Set<AdSource> notificationTypes = MediationManager.this.collectNotificationTypes();

            for (InterstitialCache cache : MediationManager.this.interstitialCaches.values()) {
                cache.setSources(embeddedAndStrip);
            }
            for (BasicTask task : MediationManager.this.rewardCaches.values()) {
                task.setSources(stripTypes);
            }
            for (ShimmerLoader cache : MediationManager.this.nativeCaches.values()) {
                cache.setSources(allTypes);
            }
            for (ScheduleLoader loader : MediationManager.this.splashCaches.values()) {
                loader.setSources(incentiveTypes);
            }
            for (DefaultFlags flags : MediationManager.this.bannerCaches.values()) {
                flags.setSources(notificationTypes);
            }

            // Flipped only after every existing cache has its sources, so caches created later
            // take the creation-time path instead.
            MediationManager.typesAttached = true;
        }

        // Matches the configured platforms against the JSON config; every platform must be listed.
        private final void loadConfig(AdTitleProvider configGetter) {
            Context context = MediationManager.appContext;
            if (context != null) {
                String jsonConfig = configGetter.getTitle(context);
                List<AdPlatform> platforms = MediationManager.this.platforms;
                // An empty config string leaves the platform list unchanged.
                if (!TextUtils.isEmpty(jsonConfig) && platforms != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(jsonConfig);
                        ArrayList<AdPlatform> toDelInit = new ArrayList<>();
                        ArrayList<AdPlatform> toDel = new ArrayList<>();
                        int length = jsonArray.length();

                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String platformName = jsonObject.getString(StringCipher.decryptString(""));
                            boolean netConf = jsonObject.getBoolean(StringCipher.decryptString(""));
                            if (!TextUtils.isEmpty(platformName)) {
                                Iterator<AdPlatform> iterator = platforms.iterator();

                                while (iterator.hasNext()) {
                                    AdPlatform platform = iterator.next();
                                    if (Intrinsics.areEqual((Object) platform.getPlatformName(), (Object) platformName)) {
                                        toDel.add(platform);
                                        if (netConf) {
                                            Intrinsics.checkNotNullExpressionValue(jsonObject, StringCipher.decryptString(""));
                                            if (platform.checkInitConfig(context, jsonObject)) {
                                                toDelInit.add(platform);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // For example, platforms [A, B] with entries A=true and B=false, where A
                        // passes checkInitConfig, leave the list as [A]. A name repeated in the
                        // JSON matches again and can be added back twice.
                        platforms.removeAll((Collection) toDel);
                        if (!platforms.isEmpty()) {
                            String error = StringCipher.decryptString("");
                            Iterator<AdPlatform> remaining = platforms.iterator();
                            while (remaining.hasNext()) {
                                AdPlatform adPlatform = remaining.next();
                                String adPlatformName = adPlatform.getPlatformName();
                                error = error + adPlatformName + " ";
                            }
                            throw new IllegalArgumentException(error);
                        }
                        platforms.addAll((Collection) toDelInit);
                    } catch (JSONException e) {
                        throw new IllegalArgumentException(StringCipher.decryptString(""));
                    }
                }
            }
        }

        protected Object runInBackground(AdTitleProvider... params) {
            Intrinsics.checkNotNullParameter(params, StringCipher.decryptString(""));
            // Only the first provider is used; initialize always passes exactly one.
            this.loadConfig(params[0]);
            return null;
        }
    }

    /**
     * Static access point for the singleton and for the shared AdCallback held in a static field.
     */
    public static final class Companion {
        public final MediationManager getInstance() {
            return MediationManager.instance;
        }

        public final void setGlobalListener(AdCallback l) {
            MediationManager.globalListener = l;
        }

        public final AdCallback getGlobalListener() {
            return MediationManager.globalListener;
        }
    }

    /**
     * Second name for the same Companion object.
     */
    public static final Companion companion = Companion;
}
