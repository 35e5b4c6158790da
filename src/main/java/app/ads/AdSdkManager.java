/*
 * Holds process-wide ad SDK state in static fields and wires it together at startup. initialize
 * stores the context and config, builds the reporting chain (FallbackDispatcher, MessageRouter,
 * CallbackRegistry), starts the uptime worker once and then calls attachEngine with a default
 * engine. Settings recorded before an engine exists sit in the queued lists and maps. attachEngine
 * replays them into the engine's AdDataStore in a fixed order: mode, queued events, built-in ids,
 * disabled ids, batches, configs, delayed formats, region map, event names, labels. The on/off
 * mode is persisted in PrefStore, so either an override or the stored value is applied whenever an
 * engine attaches.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * The static Context is the application context taken in initialize, not the caller's context.
 */
@SuppressLint("StaticFieldLeak")
public final class AdSdkManager {

    /**
     * Stays null until initialize runs; attachEngine returns early while it is null.
     */
    private static Context appContext;
    /**
     * Set to a DelegatingAdConfig around the caller's provider, so counter and event calls also
     * reach the debug logger.
     */
    private static ConfigProvider appConfig;
    private static FallbackDispatcher reportClient;
    /**
     * initialize first sets this to AdMarkerImpl and later replaces it with a CallbackRegistry.
     */
    private static AdMarker reporter;
    public static final AdSdkManager INSTANCE = new AdSdkManager();
    /**
     * Ids here are paused in each engine attached later; being a set, a repeated id is paused
     * once.
     */
    private static final HashSet<Integer> disabledIds = new HashSet<>();
    /**
     * attachEngine reads these lists but does not clear them, so a second attach replays the same
     * entries.
     */
    private static ArrayList<QueuedEvent> queuedEvents = new ArrayList<>();
    private static ArrayList<QueuedBatch> queuedBatches = new ArrayList<>();
    private static HashMap<Integer, AdConfig2> intValues = new HashMap<>();
    /**
     * Every key in objectValues must also be in valueTimestamps, or attachEngine throws a
     * NullPointerException when it looks up the delay.
     */
    private static HashMap<Integer, Startable> objectValues = new HashMap<>();
    private static HashMap<Integer, Long> valueTimestamps = new HashMap<>();
    private static HashMap<Integer, String> stringValues = new HashMap<>();
    /**
     * -1 means no override; attachEngine enables for 1 and disables for any other value.
     */
    private static int overrideMode = -1;
    private static Handler mainHandler;
    /**
     * Defaults let reportEnvironment and the getters work on a real object before any engine is
     * attached.
     */
    private static AdLayoutManager engine = new EngineImpl();
    private static AdDataStore engineApi = new EngineApiImpl();
    private static PrefStore prefStore;
    private static long appStartMillis;
    private static long initMillis;
    private static final String storeName;
    /**
     * Captured at class load; PeriodicReporter measures process uptime as elapsedRealtime minus
     * this value.
     */
    private static long launchElapsed = SystemClock.elapsedRealtime();
    private static int pid = android.os.Process.myPid();
    /**
     * Guards startWorker so that counters are reported and reset, and the thread is started, at
     * most once per process.
     */
    private static boolean started;
    private static String processName;
    /**
     * Registered together with 3241 and 3221 as the built-in ids in attachEngine and
     * reportEnvironment.
     */
    private static int buildId = 3263;

    static {
        // storeName names every PrefStore this class creates.
        String key = StringDecryptor.decryptString("");
        storeName = key;
    }

    private AdSdkManager() {}

    // 供外部类调用的formatKey访问方法
    public static final String accessFormatKey(AdSdkManager manager, String a, String b) {
        return manager.formatKey(a, b);
    }

    // 获取appContext
    public final Context getAppContext() {
        return AdSdkManager.appContext;
    }
    // 获取config配置信息
    public final ConfigProvider getConfig() {
        return AdSdkManager.appConfig;
    }
    // 获取queuedEvents
    public final ArrayList<QueuedEvent> getQueuedEvents() {
        return AdSdkManager.queuedEvents;
    }
    // 获取queuedBatches
    public final ArrayList<QueuedBatch> getQueuedBatches() {
        return AdSdkManager.queuedBatches;
    }
    // 获取intValues
    public final HashMap<Integer, AdConfig2> getIntValues() {
        return AdSdkManager.intValues;
    }
    // 获取objectValues
    public final HashMap<Integer, Startable> getObjectValues() {
        return AdSdkManager.objectValues;
    }
    // 获取valueTimestamps
    public final HashMap<Integer, Long> getValueTimestamps() {
        return AdSdkManager.valueTimestamps;
    }
    // 获取stringValues
    public final HashMap<Integer, String> getStringValues() {
        return AdSdkManager.stringValues;
    }
    // 设置overrideMode
    public final void setOverrideMode(int i) {
        AdSdkManager.overrideMode = i;
    }
    // 获取overrideMode
    public final int getOverrideMode() {
        return AdSdkManager.overrideMode;
    }
    // 获取reportClient
    public final FallbackDispatcher getUploader() {
        return AdSdkManager.reportClient;
    }
    // 获取engine
    public final AdLayoutManager getEngine() {
        return AdSdkManager.engine;
    }
    // 获取engineApi
    public final AdDataStore getEngineApi() {
        return AdSdkManager.engineApi;
    }
    // 获取appStartMillis
    public final long getStartMillis() {
        return AdSdkManager.appStartMillis;
    }
    // 获取initMillis
    public final long getInitMillis() {
        return AdSdkManager.initMillis;
    }
    // 获取prefStore
    public final PrefStore getPrefStore() {
        return AdSdkManager.prefStore;
    }
    // 获取launchElapsed
    public final long getLaunchElapsed() {
        return AdSdkManager.launchElapsed;
    }
    // 获取pid
    public final int getPid() {
        return AdSdkManager.pid;
    }
    // 获取processName
    public final String getProcessName() {
        return AdSdkManager.processName;
    }
    // 获取storeMode
    private final int readStoredMode() {
        // Creates the PrefStore on demand so the mode can be read even if initialize has not run;
        // returns -1 when no mode was stored.
        if (AdSdkManager.prefStore == null) {
            AdSdkManager.prefStore = new PrefStore(AdSdkManager.storeName);
        }
        PrefStore ps = AdSdkManager.prefStore;
        if (ps == null) Intrinsics.throwNpe();
        String key = StringDecryptor.decryptString("");
        return ps.getInt(key, -1);
    }
    // 保存storeMode
    private final void storeMode(int value) {
        // Writes to the same key that readStoredMode reads; setEnabled passes only 1 or 0.
        if (AdSdkManager.prefStore == null) {
            AdSdkManager.prefStore = new PrefStore(AdSdkManager.storeName);
        }
        PrefStore ps = AdSdkManager.prefStore;
        if (ps == null) Intrinsics.throwNpe();
        String key = StringDecryptor.decryptString("");
        ps.putInt(key, value);
    }
    // 获取buildId
    public final int getBuildId() {
        return AdSdkManager.buildId;
    }
    // 将disabledId存到disabledIds
    public final void addDisabledId(int value) {
        // Only takes effect at the next attachEngine; an engine that is already attached is not
        // paused by this call.
        AdSdkManager.disabledIds.add(value);
    }

    // 记录应用创建时间
    public static final void recordAppCreate(Application application) {
        // Throws if application is null, although the method does not use it afterwards.
        Intrinsics.checkNotNullParameter(application, StringDecryptor.decryptString(""));
        try {
            //统计app启动的时间戳，单位毫秒timestamp
            AdSdkManager.appStartMillis = System.currentTimeMillis();
        } catch (Throwable ignored) {
            if (DebugLog2.INSTANCE.isEnabled()) {
                ignored.printStackTrace();
            }
        }
    }


    // 初始化相应的类和配置
    public static final void initialize(Context context, ConfigProvider configProvider) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(configProvider, StringDecryptor.decryptString(""));

        // Wall-clock time of initialization, kept apart from appStartMillis recorded in
        // recordAppCreate.
        AdSdkManager.initMillis = System.currentTimeMillis();
        //保存参数
        AdSdkManager.appContext = context.getApplicationContext();
        // The process name becomes part of the PrefStore keys, so each process of the app keeps
        // its own counters.
        AdSdkManager.processName = ProcessInfo.INSTANCE.getProcessName(context);

        //获取preference类
        AdSdkManager.prefStore = new PrefStore(AdSdkManager.storeName);

        //获取主线程
        Looper mainLooper = context.getMainLooper();
        //创建主线程的Handle
        AdSdkManager.mainHandler = new Handler(mainLooper);

        AdSdkManager.reporter = new AdMarkerImpl();
        //创建调试工具类
        AdDebugLogger debugLogger = new AdDebugLogger();
        //包装配置对象
        AdSdkManager.appConfig = new DelegatingAdConfig(configProvider);

        ConfigProvider configProvider2 = AdSdkManager.appConfig;
        if (configProvider2 == null) {
            String key = StringDecryptor.decryptString("");
            throw new MissingValueException(key);
        } else {
            ((DelegatingAdConfig) configProvider2).setListener(debugLogger);
        }
        //传入应用上下文
        Context ctx = AdSdkManager.appContext;
        if (ctx == null) Intrinsics.throwNpe();
        // Attaches the caller's provider directly; the wrapper's attach would forward the same
        // call.
        configProvider.attach(ctx);

        AdSdkManager.reportClient = new FallbackDispatcher(configProvider);
        FallbackDispatcher reportClientRef = AdSdkManager.reportClient;
        if (reportClientRef == null) Intrinsics.throwNpe();
        // The dispatcher is built on the caller's provider and gets the same debugLogger as its
        // listener.
        reportClientRef.setListener(debugLogger);

        FallbackDispatcher reportClientRef2 = AdSdkManager.reportClient;
        if (reportClientRef2 == null) Intrinsics.throwNpe();
        InitReporter initReporter = new InitReporter(configProvider, reportClientRef2);
        // Runs InitReporter through TaskLauncher with the application context.
        TaskLauncher.start(AdSdkManager.appContext, initReporter);

        FallbackDispatcher uploader = AdSdkManager.reportClient;
        if (uploader == null) Intrinsics.throwNpe();

        MessageRouter router = new MessageRouter(configProvider, uploader);
        Analytics4 analytics = Analytics4.Companion.getInstance();
        if (analytics == null) Intrinsics.throwNpe();
        AnalyticsSender sender = router;
        // The router becomes the sender of the shared Analytics4 instance; a null instance throws
        // here.
        analytics.setSender(sender);

        // Replaces the AdMarkerImpl set above, wrapping the same sender that Analytics4 uses.
        AdSdkManager.reporter = new CallbackRegistry(sender);

        AdMarker reporter = AdSdkManager.reporter;
        if (reporter == null) {
            String k2 = StringDecryptor.decryptString("");
            throw new MissingValueException(k2);
        } else {
            // 注册上报处理类
            ((CallbackRegistry) reporter).register(new ReporterListener(configProvider));
        }

        // Must run after processName and prefStore are set, because startWorker reads both to
        // build its keys.
        AdSdkManager.INSTANCE.startWorker();

        // Runs after appContext, appConfig and reportClient are set; otherwise attachEngine would
        // return early or throw.
        AdSdkManager.INSTANCE.attachEngine(new DefaultEngineConfig());
        PrefStore store = AdSdkManager.prefStore;
        if (store == null) Intrinsics.throwNpe();
        // The flag is written before the thread starts, so BackgroundSender.send runs once for as
        // long as the preferences persist, even if that send fails.
        if (!store.getBoolean(StringDecryptor.decryptString(""), false)) {
            //写入标记，后台任务只执行一次
            PrefStore store2 = AdSdkManager.prefStore;
            if (store2 == null) Intrinsics.throwNpe();
            store2.putBoolean(StringDecryptor.decryptString(""), true);
            new Thread() {
                @Override
                public void run() {
                    BackgroundSender.INSTANCE.send(context);
                }
            }.start();
        }
        // Runs after the engine is attached, so the values describe the engine that was just set.
        AdSdkManager.INSTANCE.reportEnvironment();
    }
    // 上报当前环境信息
    private final void reportEnvironment() {
        // Collects as strings the results of trySetEnabled(id, false) for the three built-in ids,
        // whether the data store is empty, the engine's view type and whether a config exists;
        // nothing is sent when reportClient is null.
        Map<String, Object> env = new HashMap<>();
        env.put(StringDecryptor.decryptString(""), String.valueOf(engineApi.trySetEnabled(buildId, false)));
        env.put(StringDecryptor.decryptString(""), String.valueOf(engineApi.trySetEnabled(3241, false)));
        env.put(StringDecryptor.decryptString(""), String.valueOf(engineApi.trySetEnabled(3221, false)));
        env.put(StringDecryptor.decryptString(""), String.valueOf(engineApi.isEmpty()));
        env.put(StringDecryptor.decryptString(""), engine.getViewType());
        env.put(StringDecryptor.decryptString(""), String.valueOf(AdSdkManager.appConfig != null));
        FallbackDispatcher uploader = AdSdkManager.reportClient;
        if (uploader != null) {
            uploader.trackPrioritized(StringDecryptor.decryptString(""), env);
        }
    }
    // 绑定广告引擎并同步缓存的配置
    public final void attachEngine(AdLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, StringDecryptor.decryptString(""));
        Context context = AdSdkManager.appContext;
        // Before initialize, nothing is replayed and the engine is not swapped.
        if (context == null) return;

        // initialize activity stack
        ActivityStack activityStack = ActivityStack.INSTANCE;
        Context app = AdSdkManager.appContext;
        if (app == null) Intrinsics.throwNpe();

        ConfigProvider cfg = AdSdkManager.appConfig;
        if (cfg == null) Intrinsics.throwNpe();
        FallbackDispatcher uploader = AdSdkManager.reportClient;
        if (uploader == null) Intrinsics.throwNpe();

        EventTrackerAdapter tracker = new EventTrackerAdapter(cfg, uploader);
        ConfigProvider cfg2 = AdSdkManager.appConfig;
        if (cfg2 == null) Intrinsics.throwNpe();

        AdInfoAdapter2 adInfo = new AdInfoAdapter2(cfg2);

        // ActivityStack receives the new layout manager before it becomes the current engine.
        activityStack.init(layoutManager, app, context, tracker, adInfo);

        // set engine instance
        AdSdkManager.engine = layoutManager;
        AdSdkManager.engineApi = layoutManager.getAdDataStore();

        // set debug flag
        ConfigProvider cfg3 = AdSdkManager.appConfig;
        if (cfg3 == null) Intrinsics.throwNpe();
        // The engine's debug flag follows the config's opt-in value.
        AdSdkManager.engine.setDebug(cfg3.isOptIn());

        // first step: mode determination
        int ov = AdSdkManager.overrideMode;
        // An override wins and is also persisted through setEnabled; a stored mode is only passed
        // on to setSilent. Example: overrideMode 1 stores 1 and calls setSilent(true), while
        // overrideMode -1 with a stored 0 calls setSilent(false).
        if (ov != -1) {
            setEnabled(ov == 1);
        } else {
            int stored = readStoredMode();
            if (stored != -1) {
                AdSdkManager.engine.setSilent(stored == 1);
            }
        }

        // second step: replay queued events
        ArrayList<QueuedEvent> queued = AdSdkManager.queuedEvents;
        for (QueuedEvent e : queued) {
            // getCount picks the operation: 1 is setItem or setPosition, 2 is setHandler or remove
            // (depending on whether a payload exists), 3 is unload, 4 is release, and any other
            // value does nothing.
            switch (e.getCount()) {
                case 1:
                    if (e.getPayload() != null) {
                        AdSdkManager.engineApi.setItem(e.getPriority(), e.getLevel(), e.getPayload());
                    } else {
                        AdSdkManager.engineApi.setPosition(e.getPriority(), e.getLevel());
                    }
                    break;
                case 2:
                    if (e.getPayload() != null) {
                        AdSdkManager.engineApi.setHandler(e.getPriority(), e.getPayload());
                    } else {
                        AdSdkManager.engineApi.remove(e.getPriority());
                    }
                    break;
                case 3:
                    AdSdkManager.engineApi.unload(e.getPriority());
                    break;
                case 4:
                    AdSdkManager.engineApi.release(e.getPriority());
                    break;
                default:
                    break;
            }
            // Runs for every queued entry, including those with an unknown count.
            AdSdkManager.engineApi.setEnabled(e.getPriority(), e.isActive());
        }

        // third step: built-in ids
        AdSdkManager.engineApi.setPosition(3221, 1);
        AdSdkManager.engineApi.setEnabled(3221, true);
        AdSdkManager.engineApi.setPosition(3241, 1);
        AdSdkManager.engineApi.setEnabled(3241, true);
        AdSdkManager.engineApi.setPosition(buildId, 1);
        AdSdkManager.engineApi.setEnabled(buildId, true);

        // fourth step: disabled ids
        HashSet<Integer> dis = AdSdkManager.disabledIds;
        // Runs after the built-ins are enabled, so a built-in id in disabledIds gets its pause
        // call last.
        for (Integer v : dis) {
            AdDataStore api = layoutManager.getAdDataStore();
            Intrinsics.checkNotNullExpressionValue(v, StringDecryptor.decryptString(""));
            api.pause(v.intValue());
        }

        // fifth step: batches
        ArrayList<QueuedBatch> batches = AdSdkManager.queuedBatches;
        for (QueuedBatch batch : batches) {
            // A null or empty title selects addList without a title; in both branches a null item
            // list throws.
            if (!TextUtils.isEmpty(batch.getTitle())) {
                AdDataStore api = layoutManager.getAdDataStore();
                int oid = batch.getId();
                String t = batch.getTitle();
                if (t == null) Intrinsics.throwNpe();
                List<AdItem> items = batch.getItems();
                if (items == null) Intrinsics.throwNpe();
                boolean enabled = batch.isEnabled();
                api.addItems(oid, t, items, enabled);
            } else {
                AdDataStore api = layoutManager.getAdDataStore();
                int oid = batch.getId();
                List<AdItem> items = batch.getItems();
                if (items == null) Intrinsics.throwNpe();
                boolean enabled = batch.isEnabled();
                api.addList(oid, items, enabled);
            }
        }

        // additional configs
        HashMap<Integer, AdConfig2> ints = AdSdkManager.intValues;
        for (Map.Entry<Integer, AdConfig2> en : ints.entrySet()) {
            int key = en.getKey();
            AdConfig2 val = en.getValue();
            AdSdkManager.engine.getAdDataStore().setConfig(key, val);
        }
        // refresh runs once, after every config has been set and before the delayed formats are
        // applied.
        AdSdkManager.engine.getAdDataStore().refresh();

        HashMap<Integer, Startable> objects = AdSdkManager.objectValues;
        for (Map.Entry<Integer, Startable> en : objects.entrySet()) {
            int key = en.getKey();
            Startable v = en.getValue();
            AdDataStore api = AdSdkManager.engine.getAdDataStore();
            // The delay comes from valueTimestamps under the same key.
            Long ts = AdSdkManager.valueTimestamps.get(key);
            if (ts == null) Intrinsics.throwNpe();
            Intrinsics.checkNotNullExpressionValue(ts, StringDecryptor.decryptString(""));
            api.setFormatWithDelay(key, v, ts.longValue());
        }

        // region map
        HashMap<Integer, String> regmap = AdSdkManager.appConfig.getRegionMap();
        if (regmap != null && !regmap.isEmpty()) {
            for (Map.Entry<Integer, String> en : regmap.entrySet()) {
                int k = en.getKey();
                String v = en.getValue();
                // The region map is applied before the event names, so for the same key
                // updateTitle runs after setTitle.
                AdSdkManager.engine.getAdDataStore().setTitle(k, v);
            }
        }

        // event names
        HashMap<Integer, String> events = AdSdkManager.appConfig.getEventNames();
        if (events != null && !events.isEmpty()) {
            for (Map.Entry<Integer, String> en : events.entrySet()) {
                int k = en.getKey();
                String v = en.getValue();
                AdSdkManager.engine.getAdDataStore().updateTitle(k, v);
            }
        }

        // labels
        HashMap<Integer, String> labels = AdSdkManager.stringValues;
        for (Map.Entry<Integer, String> en : labels.entrySet()) {
            int k = en.getKey();
            String v = en.getValue();
            // Labels from stringValues are applied last.
            AdSdkManager.engine.getAdDataStore().setLabel(k, v);
        }
    }
    // 格式化字符串
    private final String formatKey(String a, String b) {
        // The decrypted pattern is formatted with a and b; callers pass a name and the process
        // name, so the resulting keys differ per process.
        String fmt = StringDecryptor.decryptString("");
        Object[] args = new Object[]{a, b};
        String key = String.format(fmt, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(key, StringDecryptor.decryptString(""));
        return key;
    }
    // 上报PrefStore内的统计值
    private final void reportCounters(String procName) {
        PrefStore store = AdSdkManager.prefStore;
        if (store == null) Intrinsics.throwNpe();
        long last = store.getLong(formatKey(StringDecryptor.decryptString(""), procName), 0L);
        // Zero, including a missing key, means there is nothing to report, and the method returns
        // without sending.
        if (last == 0L) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        // fill data
        PrefStore p1 = AdSdkManager.prefStore;
        if (p1 == null) Intrinsics.throwNpe();
        // Four per-process values are read and sent together as one prioritized event.
        data.put(StringDecryptor.decryptString(""), p1.getLong(formatKey(StringDecryptor.decryptString(""), procName), 0L));
        PrefStore p2 = AdSdkManager.prefStore;
        if (p2 == null) Intrinsics.throwNpe();
        data.put(StringDecryptor.decryptString(""), p2.getLong(formatKey(StringDecryptor.decryptString(""), procName), 0L));
        PrefStore p3 = AdSdkManager.prefStore;
        if (p3 == null) Intrinsics.throwNpe();
        data.put(StringDecryptor.decryptString(""), p3.getLong(formatKey(StringDecryptor.decryptString(""), procName), 0L));
        PrefStore p4 = AdSdkManager.prefStore;
        if (p4 == null) Intrinsics.throwNpe();
        data.put(StringDecryptor.decryptString(""), p4.getLong(formatKey(StringDecryptor.decryptString(""), procName), 0L));

        FallbackDispatcher uploader = AdSdkManager.reportClient;
        if (uploader != null) {
            uploader.trackPrioritized(StringDecryptor.decryptString(""), data);
        }
    }
    // 重置PrefStore内的统计值
    private final void resetCounters(String procName) {
        PrefStore store = AdSdkManager.prefStore;
        if (store == null) Intrinsics.throwNpe();
        // One key gets launchElapsed and the other three are set to zero.
        store.putLong(formatKey(StringDecryptor.decryptString(""), procName), AdSdkManager.launchElapsed);
        PrefStore s1 = AdSdkManager.prefStore;
        if (s1 == null) Intrinsics.throwNpe();
        s1.putLong(formatKey(StringDecryptor.decryptString(""), procName), 0L);
        PrefStore s2 = AdSdkManager.prefStore;
        if (s2 == null) Intrinsics.throwNpe();
        s2.putLong(formatKey(StringDecryptor.decryptString(""), procName), 0L);
        PrefStore s3 = AdSdkManager.prefStore;
        if (s3 == null) Intrinsics.throwNpe();
        s3.putLong(formatKey(StringDecryptor.decryptString(""), procName), 0L);
    }
    // 启动相应的线程
    private final void startWorker() {
        // A later initialize call in the same process skips reporting, resetting and thread start.
        if (AdSdkManager.started) return;
        AdSdkManager.started = true;
        String proc = AdSdkManager.processName;

        // Reporting must come before resetting, or the previous run's values would be overwritten
        // first.
        reportCounters(proc);
        resetCounters(proc);

        PeriodicReporter reporter = PeriodicReporter.INSTANCE;
        // PeriodicReporter loops forever on this plain thread.
        new Thread((Runnable) reporter).start();
    }
    // 检查参数非空
    public static final void validateParams(Map<String, ?> map) {
        // Does nothing beyond rejecting a null map.
        Intrinsics.checkNotNullParameter(map, StringDecryptor.decryptString(""));
    }
    // 保存模式并通知引擎
    public static final void setEnabled(boolean enabled) {
        if (enabled) {
            AdSdkManager.INSTANCE.storeMode(1);
        } else {
            AdSdkManager.INSTANCE.storeMode(0);
        }
        // Affects whichever engine is current; before attachEngine, that is the default
        // EngineImpl.
        AdSdkManager.engine.setSilent(enabled);
    }
}
