/*
 * Turns a stored JSON config, or a FeatureFlags entry, for one placement into ad loaders and an
 * ordered list of CacheQueue groups, and drives those groups through the session held by the
 * current SessionTimer. Config text, refreshes and fetch errors are posted to a per-instance
 * handler thread. There they are stored, reparsed by parseConfig, and then shown by showGroups2,
 * which starts the first group and every group marked ready. updateGroupView, preloadNext,
 * showNext, dispatchGroup and finishGroup each take a group, report to the controller, and decide
 * when the session ends. ads, groups, configuredCount and needsReload are shared state that each
 * parse replaces; fetchItems later pulls loaded results from the groups in list order.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Subclasses can override only getLimit and onConfigParsed; every other method is final, so the
 * load flow below is the same for all subclasses.
 */
public abstract class BaseAdLoader {
    /**
     * Placed between group keys by getJoinedNames; assigned in the static initializer.
     */
    private static String separator;
    /**
     * Property descriptors for the two lazy fields: index 0 is read by getHandler, index 1 by
     * getManager.
     */
    static final KProperty[] delegates;
    public static final Companion COMPANION;
    /**
     * Set when no usable config came out of a parse (empty stored text, clearAds) and cleared
     * after a successful JSON parse or by setSources; while true, shouldReload returns true.
     */
    private boolean needsReload;
    /**
     * Copied from isHeadBidding on the JSON path or from FeatureFlags.isDebug on the flag path;
     * getJoinedNames returns null unless it is set.
     */
    private boolean multiSlot;
    /**
     * Lets requestLoad keep at most one fetchConfig outstanding; the runnables posted by
     * handleConfig, refreshAds and handleError clear it when they run.
     */
    private boolean requested;
    /**
     * Session id shared by a request stat and the response stats after it; renewed on each request
     * through getCacheKey(true).
     */
    private String cacheKey;
    /**
     * Config id of the last parsed JSON config, or 0 after clearAds; compared with the manager's
     * cached int to detect a stale config.
     */
    private int configuredCount;
    /**
     * Clock time of the last request stat, used to compute the response time in sendResponseStat.
     */
    private long requestTime;
    /**
     * SessionTimer of the current load session; replaced by attachController or setController and
     * checked by every progress method below.
     */
    private SessionTimer controller;
    /**
     * Set once by setSources; while null, findOrCreateAd builds nothing and the controller setters
     * do not show groups.
     */
    private Set<? extends AdSource> sources;
    /**
     * Makes initialize run applyConfig only once; also passed to updateSchedule, so any
     * applyConfig that runs before initialize passes false.
     */
    private boolean initialized;
    /**
     * Supplies the placement id, attempts and listener used throughout.
     */
    private TaskInfo request;
    /**
     * All loaders of the current config; replaced as a whole on each parse. Copy-on-write, so
     * iterating it does not throw if the list changes meanwhile.
     */
    private CopyOnWriteArrayList<AdLoader2> ads;
    /**
     * Groups in start order: groups not marked ready come first, then the ready ones, as
     * parseConfig builds them.
     */
    private ArrayList<CacheQueue> groups;
    private final ArrayList<CacheQueue> pendingGroups;
    /**
     * Click-view rules per loader, filled while parsing and handed to each group in fetchItems.
     */
    private final FilterRegistry tracker;
    /**
     * Handler on its own thread; all config handling and showing is posted here, so these steps
     * run one after another.
     */
    private final Lazy handlerLazy;
    /**
     * ConfigLoader2 built on first use through createManager.
     */
    private final Lazy managerLazy;
    /**
     * Sized by the placement's attempts and passed to fetchResults; attachController resets it
     * whenever it installs a new controller.
     */
    private DuplicateFilter limiter;

    protected BaseAdLoader(TaskInfo taskInfo) {
        Intrinsics.checkNotNullParameter(taskInfo, StringDecryptor.decryptString(""));
        this.request = taskInfo;
        this.ads = new CopyOnWriteArrayList<>();
        this.groups = new ArrayList<>();
        this.pendingGroups = new ArrayList<>();
        this.tracker = new FilterRegistry();
        // The lazy calls HandlerHolder.create on the first getHandler, so each loader instance
        // starts its own thread.
        this.handlerLazy = LazyKt.lazy(HandlerHolder.INSTANCE);
        // Defers createManager until the first getManager call, so the manager is not built while
        // this constructor is still running.
        final class ManagerSupplier extends Lambda implements Function0 {

            ManagerSupplier() {
                super(0);
            }

            @Override
            public Object invoke() {
                return resolveManager();
            }

            public final ConfigLoader2 resolveManager() {
                return BaseAdLoader.this.createManager();
            }
        }
        this.managerLazy = LazyKt.lazy(new ManagerSupplier());
        // Must come after the request assignment, because the filter's size is read from it.
        this.limiter = new DuplicateFilter(this.request.getAttempts());
    }

    /**
     * From here down to isShouldReload, these static bridges let the posted runnables read private
     * fields and call private methods of this loader.
     */
    public static final SessionTimer getController(BaseAdLoader loader) {
        return loader.controller;
    }

    public static final boolean isNeedsReload(BaseAdLoader loader) {
        return loader.needsReload;
    }

    public static final void triggerLoad(BaseAdLoader loader) {
        loader.parseConfig();
    }

    public static final void triggerShow(BaseAdLoader loader, Context context) {
        loader.showGroups2(context);
    }

    public static final void storeConfig(BaseAdLoader loader, String s) {
        loader.saveConfig(s);
    }

    public static final void setRequested(BaseAdLoader loader, boolean requested) {
        loader.requested = requested;
    }

    public static final boolean checkActive(BaseAdLoader loader) {
        return loader.isActive();
    }

    public static final boolean isShouldReload(BaseAdLoader loader) {
        return loader.shouldReload();
    }

    public final TaskInfo getRequest() {
        return this.request;
    }

    public final int getConfiguredCount() {
        return this.configuredCount;
    }

    public final CopyOnWriteArrayList<AdLoader2> getAds() {
        return this.ads;
    }

    public final FilterRegistry getTracker() {
        return this.tracker;
    }

    /**
     * Returns an empty array when setSources has not been called yet.
     */
    public final JSONArray getProviderTypes() {
        JSONArray jSONArray = new JSONArray();
        Set<? extends AdSource> set = this.sources;
        if (set != null) {
            for (AdSource adSource : set) {
                jSONArray.put(adSource.getTypeName());
            }
        }
        return jSONArray;
    }

    /**
     * Largest getMaxPrice over all ads, starting from 0, so an empty list or only non-positive
     * prices give 0.
     */
    public final long getMaxTime() {
        long jLongValue = 0L;
        for (AdLoader2 adLoader2 : this.ads) {
            long maxPrice = adLoader2.getMaxPrice();
            if (maxPrice > jLongValue) {
                jLongValue = maxPrice;
            }
        }
        return jLongValue;
    }

    /**
     * Joins the non-empty buildKey values of the groups in list order, with separator between
     * them. For example, keys a, empty and b give a, separator, b. Returns an empty string when no
     * group has a key, and null unless multiSlot is set.
     */
    public final String getJoinedNames() {
        if (!this.multiSlot) {
            return null;
        }
        String stringBuilder = "";
        ArrayList arrayList = new ArrayList();
        for (CacheQueue cacheQueue : this.groups) {
            String strBuildKey = cacheQueue.buildKey();
            if (!TextUtils.isEmpty(strBuildKey)) {
                if (strBuildKey == null) {
                    Intrinsics.throwNpe();
                }
                arrayList.add(strBuildKey);
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            stringBuilder = stringBuilder + ((String) arrayList.get(i));
            // No separator after the last key.
            if (i < arrayList.size() - 1) {
                stringBuilder = stringBuilder + separator;
            }
        }
        return stringBuilder;
    }

    /**
     * Only the first call made while the application context exists takes effect; later calls are
     * ignored even if they pass a different set.
     */
    public final void setSources(final Set<? extends AdSource> sources) {
        Intrinsics.checkNotNullParameter(sources, StringDecryptor.decryptString(""));
        final Context context = MediationManager.appContext;
        if (this.sources != null || context == null) {
            return;
        }
        this.sources = sources;
        // Platform setup for the sources runs on the handler thread, not on the caller's thread.
        getHandler().post(new Runnable() {
            @Override
            public final void run() {
                PlatformInitializer.INSTANCE.initializeForConfig(context, BaseAdLoader.this, sources);
            }
        });
        // A session that was waiting for sources starts showing now, since attachController and
        // setController skip showing while sources is null.
        SessionTimer timer = this.controller;
        if (timer != null ? timer.isActive() : false) {
            showGroups(context);
        }
        // After this, shouldReload depends only on the cached id until the next parse sets the
        // flag again.
        this.needsReload = false;
    }

    /**
     * True when a previous parse left no config, or when the manager holds a positive cached id
     * that differs from configuredCount. For example, cached 12 with configured 10 gives true,
     * while cached 0 leaves only needsReload to decide.
     */
    private final boolean shouldReload() {
        int count = getManager().getCachedInt(this.request.getId());
        return this.needsReload || (count > 0 && count != this.configuredCount);
    }

    /**
     * Called once through managerLazy; use getManager to share that instance.
     */
    public final ConfigLoader2 createManager() {
        return new ConfigLoader2(this, MediationManager.sessionRegistry);
    }

    /**
     * Does nothing when the manager allows the flag path, or while a fetch is already outstanding.
     */
    protected final void requestLoad() {
        if (getManager().isAllowed()) {
            return;
        }
        if (this.requested) {
            return;
        }
        this.requested = true;
        // requested stays true until one of the posted runnables below clears it.
        getManager().fetchConfig();
    }

    /**
     * Stores the fetched config text. If a session is active and the loaded config is out of date,
     * it reparses and then either shows the groups or ends the session.
     */
    public final void handleConfig(final String s) {
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        getHandler().post(new Runnable() {
            @Override
            public final void run() {
                // Storing first means parseConfig below reads the new text back from the cache.
                BaseAdLoader.storeConfig(BaseAdLoader.this, s);
                // With no active session, or a config that still matches, the text is only stored
                // and the schedule updated.
                if (BaseAdLoader.checkActive(BaseAdLoader.this) && BaseAdLoader.isShouldReload(BaseAdLoader.this)) {
                    BaseAdLoader.triggerLoad(BaseAdLoader.this);
                    Context context = MediationManager.appContext;
                    // needsReload still true after the parse means no usable config came out of
                    // it. Then, or without a context, the session ends with status 8001 and a
                    // stats event instead of showing.
                    if (BaseAdLoader.isNeedsReload(BaseAdLoader.this) || context == null) {
                        StatusRegistry statusRegistry = StatusRegistry.INSTANCE;
                        statusRegistry.setConfigStatus(BaseAdLoader.this.getRequest().getId(), 8001);
                        SessionTimer timer = BaseAdLoader.getController(BaseAdLoader.this);
                        if (timer != null) {
                            timer.finishWithStatus(false);
                        }
                        AdStats adStats = AdStats.INSTANCE.get(BaseAdLoader.this.getRequest().getId());
                        if (adStats != null) {
                            // The stats event is sent only when the app config is enabled and an
                            // analytics listener is set.
                            adStats.setTime(System.currentTimeMillis());
                            adStats.setLabel(StringDecryptor.decryptString(""));
                            AdConfigCallback adConfigCallback = MediationManager.appConfig;
                            if (adConfigCallback != null && adConfigCallback.isEnabled()) {
                                EventTracker eventTracker = MediationManager.analyticsListener;
                                if (eventTracker != null) {
                                    eventTracker.trackEvent(adStats.getName(), (Map) adStats.getExtras());
                                }
                            }
                        }
                    } else {
                        BaseAdLoader.triggerShow(BaseAdLoader.this, context);
                    }
                }
                // Runs on every path, so requestLoad can fetch again.
                BaseAdLoader.setRequested(BaseAdLoader.this, false);
            }
        });
    }

    /**
     * Same steps as handleConfig without storing new text: reparses the cached config and then
     * shows or ends the active session.
     */
    public final void refreshAds() {
        getHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (BaseAdLoader.checkActive(BaseAdLoader.this) && BaseAdLoader.isShouldReload(BaseAdLoader.this)) {
                    BaseAdLoader.triggerLoad(BaseAdLoader.this);
                    Context context = MediationManager.appContext;
                    if (BaseAdLoader.isNeedsReload(BaseAdLoader.this) || context == null) {
                        StatusRegistry statusRegistry = StatusRegistry.INSTANCE;
                        statusRegistry.setConfigStatus(BaseAdLoader.this.getRequest().getId(), 8001);
                        SessionTimer timer = BaseAdLoader.getController(BaseAdLoader.this);
                        if (timer != null) {
                            timer.finishWithStatus(false);
                        }
                        AdStats adStats = AdStats.INSTANCE.get(BaseAdLoader.this.getRequest().getId());
                        if (adStats != null) {
                            adStats.setTime(System.currentTimeMillis());
                            adStats.setLabel(StringDecryptor.decryptString(""));
                            AdConfigCallback adConfigCallback = MediationManager.appConfig;
                            if (adConfigCallback != null && adConfigCallback.isEnabled()) {
                                EventTracker eventTracker = MediationManager.analyticsListener;
                                if (eventTracker != null) {
                                    eventTracker.trackEvent(adStats.getName(), (Map) adStats.getExtras());
                                }
                            }
                        }
                    } else {
                        BaseAdLoader.triggerShow(BaseAdLoader.this, context);
                    }
                }
                BaseAdLoader.setRequested(BaseAdLoader.this, false);
            }
        });
    }

    /**
     * Records a failed config fetch. If a session is active and still needs a config, it ends with
     * errorCode as the config status and a stats event.
     */
    public final void handleError(final int errorCode) {
        getHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (MediationManager.debugLogging) {
                    AdLogger.INSTANCE.info(BaseAdLoader.this.getRequest(), StringDecryptor.decryptString(""));
                }
                if (BaseAdLoader.checkActive(BaseAdLoader.this) && BaseAdLoader.isShouldReload(BaseAdLoader.this)) {
                    StatusRegistry.INSTANCE.setConfigStatus(BaseAdLoader.this.getRequest().getId(), errorCode);
                    SessionTimer timer = BaseAdLoader.getController(BaseAdLoader.this);
                    if (timer != null) {
                        timer.finishWithStatus(false);
                    }
                    AdStats adStats = AdStats.INSTANCE.get(BaseAdLoader.this.getRequest().getId());
                    if (adStats != null) {
                        adStats.setTime(System.currentTimeMillis());
                        adStats.setLabel(StringDecryptor.decryptString(""));
                        AdConfigCallback adConfigCallback = MediationManager.appConfig;
                        if (adConfigCallback != null && adConfigCallback.isEnabled()) {
                            EventTracker eventTracker = MediationManager.analyticsListener;
                            if (eventTracker != null) {
                                eventTracker.trackEvent(adStats.getName(), (Map) adStats.getExtras());
                            }
                        }
                    }
                }
                // Cleared even when no session is active, so a later requestLoad is not blocked.
                BaseAdLoader.setRequested(BaseAdLoader.this, false);
            }
        });
    }

    /**
     * Returns the existing loader for provider and placement, updated with capacity and unitId, or
     * builds a new one from the first usable source whose type name equals provider. A new loader
     * is not added to ads here; parseConfig collects the returned loaders and swaps ads at the
     * end, which is how loaders survive a reparse.
     */
    public final AdLoader2 findOrCreateAd(String provider, String placement, int capacity, String unitId) {
        Intrinsics.checkNotNullParameter(provider, StringDecryptor.decryptString(""));
        for (AdLoader2 adLoader2 : this.ads) {
            if (adLoader2.matchesPlacement(provider, placement)) {
                adLoader2.setCapacity(capacity);
                adLoader2.setUnitId(unitId);
                return adLoader2;
            }
        }
        Set<? extends AdSource> set = this.sources;
        if (set != null) {
            Context context = MediationManager.appContext;
            if (context != null) {
                for (AdSource adSource : set) {
                    if (Intrinsics.areEqual(adSource.getTypeName(), provider)) {
                        // A source that cannot work is skipped. So is one that needs a placement
                        // but gets an empty one, and the loop then tries the next source with the
                        // same name.
                        if (adSource.canWork()) {
                            if (!adSource.needPlacement() || !TextUtils.isEmpty(placement)) {
                                PlatformInitializer.INSTANCE.initializePlatform(context, adSource);
                                // A null placement reaches the adapter as an empty string.
                                AdAdapter adAdapterCreateLoadImpl = adSource.createLoadImpl(this.request.getId(), placement != null ? placement : "", this.request.getListener());
                                // createAd gives null for an unknown source type; null is then
                                // returned and unitId is not set.
                                AdLoader2 adLoader2CreateAd = createAd(adSource.getSourceType(), this.request, adAdapterCreateLoadImpl, placement, capacity);
                                if (adLoader2CreateAd != null) {
                                    adLoader2CreateAd.setUnitId(unitId);
                                }
                                return adLoader2CreateAd;
                            }
                        } else {
                            continue;
                        }
                    }
                }
                // Null when no source matched; the two returns below cover an unset sources or a
                // missing application context.
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Maps source types 1 to 5 onto the loader classes; any other value gives null.
     */
    public final AdLoader2 createAd(int sourceType, TaskInfo taskInfo, AdAdapter adAdapter, String placement, int capacity) {
        Intrinsics.checkNotNullParameter(taskInfo, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(adAdapter, StringDecryptor.decryptString(""));
        switch (sourceType) {
            case 1:
                return new TaskRequest(taskInfo, adAdapter, placement, capacity);
            case 2:
                return new MainLooperBannerAdLoader(taskInfo, adAdapter, placement, capacity);
            case 3:
                return new BannerAdLoader(taskInfo, adAdapter, placement, capacity);
            case 4:
                return new ParallelTaskScheduler(taskInfo, adAdapter, placement, capacity);
            case 5:
                return new SerialTaskScheduler(taskInfo, adAdapter, placement, capacity);
            default:
                return null;
        }
    }

    /**
     * Rebuilds ads and groups from the current config. On the flag path (the manager allows it),
     * groups come from FeatureFlags callbacks; otherwise they come from the JSON stored for this
     * placement id. Loaders are built before ads is swapped, so findOrCreateAd can still find and
     * reuse the old ones.
     */
    private final void parseConfig() {
        if (getManager().isAllowed()) {
            List<FeatureFlags.FlagInfo> callbacks = FeatureFlags.INSTANCE.getCallbacks(this.request.getId());
            // These three lists hold groups whose flag is disabled, groups whose flag is enabled,
            // and every loader used, in that order.
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            // Null callbacks leave the current ads and groups untouched.
            if (callbacks == null) {
                return;
            }
            for (FeatureFlags.FlagInfo flagInfo : callbacks) {
                ArrayList arrayList4 = new ArrayList();
                String[] names = flagInfo.getNames();
                if (names != null) {
                    for (int i = 0; i < names.length; i++) {
                        String str = names[i];
                        // The placement comes from FeatureFlags.lookupValue for the name; capacity
                        // is 0 and there is no unit id.
                        AdLoader2 adLoader2FindOrCreateAd = findOrCreateAd(str, FeatureFlags.INSTANCE.lookupValue(str), 0, null);
                        if (adLoader2FindOrCreateAd != null) {
                            // Active only in debug mode, and only for groups whose flag is
                            // disabled.
                            adLoader2FindOrCreateAd.setActive(FeatureFlags.INSTANCE.isDebug() && !flagInfo.isEnabled());
                            double[] samples = flagInfo.getSamples();
                            if (samples != null) {
                                // samples is indexed in parallel with names, so it needs at least
                                // as many entries as names.
                                adLoader2FindOrCreateAd.setDefaultPrice(samples[i]);
                            }
                            PlacementConfig placementConfig = (PlacementConfig) FeatureFlags.INSTANCE.getConfigs().get(this.request.getId());
                            if (placementConfig != null) {
                                // Enabled when the placement config lists this loader's SDK info
                                // among its ad types.
                                adLoader2FindOrCreateAd.setEnabled(placementConfig.getAdTypes().contains(adLoader2FindOrCreateAd.getSdkInfo()));
                            }
                            arrayList4.add(adLoader2FindOrCreateAd);
                        }
                    }
                    arrayList3.addAll(arrayList4);
                    SessionTimer sessionTimer = this.controller;
                    // A ChainedTask when the placement is overridden and the session priority is
                    // PRL, otherwise a CacheQueue. The CacheQueue's last argument is the same
                    // debug-and-disabled test used for setActive.
                    CacheQueue simpleRequest = (FeatureFlags.INSTANCE.isOverridden(this.request.getId()) && (sessionTimer != null ? sessionTimer.getPriority() : null) == AdFormat.PRL) ? new ChainedTask(this.request, flagInfo.isVisible(), flagInfo.getLevel(), this, arrayList4, getLimit()) : new CacheQueue(this.request, flagInfo.isLocked(), flagInfo.isVisible(), flagInfo.getLevel(), this, arrayList4, getLimit(), FeatureFlags.INSTANCE.isDebug() && !flagInfo.isEnabled());
                    // Enabled flags mark the group ready and put it in the second list, so it
                    // sorts after the others.
                    simpleRequest.setReady(flagInfo.isEnabled());
                    if (!flagInfo.isEnabled()) {
                        arrayList.add(simpleRequest);
                    } else {
                        arrayList2.add(simpleRequest);
                    }
                }
            }
            // Old groups are cancelled before the new list replaces them.
            Iterator<CacheQueue> it = this.groups.iterator();
            while (it.hasNext()) {
                it.next().cancel();
            }
            this.groups = new ArrayList<>();
            this.groups.addAll(arrayList);
            this.groups.addAll(arrayList2);
            // Loaders reused by this parse are first removed from the old list, so the clearAds
            // loop below only wipes loaders the new config no longer uses.
            this.ads.removeAll(arrayList3);
            Iterator<AdLoader2> it2 = this.ads.iterator();
            while (it2.hasNext()) {
                it2.next().clearAds();
            }
            this.ads = new CopyOnWriteArrayList<>(arrayList3);
            // The flag path passes no JSON config to the hook and leaves configuredCount and
            // needsReload as they were.
            onConfigParsed(null);
            this.multiSlot = FeatureFlags.INSTANCE.isDebug();
            return;
        }
        // JSON path: prefers the stored config text (label) and falls back to the value entry,
        // reporting a status when the label is missing.
        AdSettingsStore appConfig = getManager().getCache();
        String labelAt = appConfig != null ? appConfig.getLabelAt(this.request.getId()) : null;
        AdSettingsStore appConfig2 = getManager().getCache();
        String valueAt = appConfig2 != null ? appConfig2.getValueAt(this.request.getId()) : null;
        if (TextUtils.isEmpty(labelAt)) {
            reportStatus(StringDecryptor.decryptString(""));
            labelAt = valueAt;
        }
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        ArrayList arrayList7 = new ArrayList();
        // With neither entry present, the existing groups stay in place and needsReload keeps
        // shouldReload true.
        if (TextUtils.isEmpty(labelAt)) {
            this.needsReload = true;
            reportStatus(StringDecryptor.decryptString(""));
            return;
        }
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        if (labelAt == null) {
            Intrinsics.throwNpe();
        }
        // A non-zero int read from the text is recorded as the config status; parsing continues
        // either way.
        int iParseJsonIntValue = deviceInfo.parseJsonIntValue(labelAt);
        if (iParseJsonIntValue != 0) {
            StatusRegistry.INSTANCE.setConfigStatus(this.request.getId(), iParseJsonIntValue);
        }
        try {
            JsonConverter gson = new JsonConverter();
            AdConfig3 configResponse = (AdConfig3) gson.fromJson(labelAt, AdConfig3.class);
            // expTag and isHeadBidding come from the outer response and are kept even when the
            // encoded payload replaces configResponse below.
            String expTag = null;
            boolean zIsHeadBidding = false;
            if (configResponse != null) {
                expTag = configResponse.getExpTag();
                zIsHeadBidding = configResponse.isHeadBidding();
            }
            // When flagged, the config is carried in data: it goes through Codec.encode, is
            // trimmed, and is parsed again as a full AdConfig3.
            if (configResponse != null && configResponse.isEnc()) {
                String data = configResponse.getData();
                if (!TextUtils.isEmpty(data)) {
                    if (data == null) {
                        Intrinsics.throwNpe();
                    }
                    String strEncode = Codec.encode(data);
                    if (strEncode != null) {
                        // Strip leading and trailing whitespace and control characters
                        CharSequence sequence = strEncode;
                        int end = sequence.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            // Characters at or below a space count as blank. start moves right
                            // first, then end moves left. For example, a 10-char string with two
                            // blanks at each end leaves start 2 and end 7; an all-blank string
                            // leaves start at end + 1, giving an empty string.
                            boolean isBlank = sequence.charAt(!startFound ? start : end) <= ' ';
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        }
                        configResponse = (AdConfig3) gson.fromJson(sequence.subSequence(start, end + 1).toString(), AdConfig3.class);
                    }
                }
            }
            AdConfig3.PlatformGroup[] infoList = configResponse != null ? configResponse.getInfoList() : null;
            AdConfig3.PlatformGroup[] backupInfoList = configResponse != null ? configResponse.getBackupInfoList() : null;
            // A missing response or primary info list reports a status and empties the loader,
            // which also sets needsReload.
            if (configResponse == null || infoList == null) {
                if (configResponse != null) {
                    reportStatus(StringDecryptor.decryptString(""));
                } else {
                    reportStatus(StringDecryptor.decryptString(""));
                }
                clearAds();
                return;
            }
            // Primary and backup groups share one index. With 2 primary and 3 backup groups,
            // indexes 0 and 1 read infoList, and indexes 2 to 4 read backupInfoList at index minus
            // 2.
            int length = infoList.length;
            if (backupInfoList != null) {
                length += backupInfoList.length;
            }
            for (int i2 = 0; i2 < length; i2++) {
                // z marks a backup group. It stays false when backupInfoList is null, since length
                // then equals infoList.length.
                boolean z = i2 >= infoList.length;
                AdConfig3.PlatformGroup platformGroup = (z && backupInfoList != null) ? backupInfoList[i2 - infoList.length] : infoList[i2];
                boolean followPriority = platformGroup.isFollowPriority();
                boolean autoRefill = platformGroup.isAutoRefill();
                int timeout = platformGroup.getTimeout();
                ArrayList<AdLoader2> arrayList8 = new ArrayList<>();
                AdConfig3.PlatformConfig[] platformList = platformGroup.getPlatformList();
                if (platformList != null) {
                    for (AdConfig3.PlatformConfig platformConfig : platformList) {
                        String platform = platformConfig.getPlatform();
                        if (platform != null) {
                            String platformId = platformConfig.getPlatformId();
                            boolean z2 = false;
                            // The same platform and id appear at most once per group; later
                            // duplicates are skipped.
                            for (AdLoader2 adLoader22 : arrayList8) {
                                if (adLoader22.matchesPlacement(platform, platformId)) {
                                    z2 = true;
                                    break;
                                }
                            }
                            if (!z2) {
                                // For every loader of this config, the config id is passed as
                                // capacity and expTag as the unit id.
                                AdLoader2 adLoader2FindOrCreateAd2 = findOrCreateAd(platform, platformId, configResponse.getAdConfigId(), expTag);
                                if (adLoader2FindOrCreateAd2 != null) {
                                    // The cache time overrides the loader's timeout only when
                                    // positive.
                                    if (platformConfig.getCacheTime() > 0) {
                                        adLoader2FindOrCreateAd2.setTimeoutMinutes(platformConfig.getCacheTime());
                                    }
                                    adLoader2FindOrCreateAd2.setImpressionCaps(platformConfig.getInterval(), platformConfig.getFrequency());
                                    adLoader2FindOrCreateAd2.setClickCaps(platformConfig.getClickInterval(), platformConfig.getClickFrequency());
                                    adLoader2FindOrCreateAd2.setNoFillCaps(platformConfig.getNoFillForbidTimes(), platformConfig.getNoFillForbidHours());
                                    Boolean boolValueOf = null;
                                    // Click-view rules. Null means no clickView was given, and no
                                    // rule is stored. The key-one value sets true with an empty
                                    // type list and ends the scan. Other entries map through
                                    // findAdType, unknown ones are dropped, and the flag stays
                                    // false.
                                    ArrayList arrayList9 = new ArrayList();
                                    String[] clickView = platformConfig.getClickView();
                                    if (clickView != null && clickView.length > 0) {
                                        boolValueOf = false;
                                        for (String str2 : clickView) {
                                            if (StringUtils.equals(AdConfig3.PlatformConfig.keys.getKeyOneValue(), str2, true)) {
                                                boolValueOf = true;
                                                arrayList9.clear();
                                                break;
                                            }
                                            AdItem adItemFindAdType = findAdType(str2);
                                            if (adItemFindAdType != null) {
                                                arrayList9.add(adItemFindAdType);
                                            }
                                        }
                                    }
                                    if (boolValueOf != null) {
                                        this.tracker.putRulesForDescription(adLoader2FindOrCreateAd2, arrayList9, boolValueOf.booleanValue());
                                    }
                                    // Only loaders in primary groups of a head-bidding config are
                                    // set active and take getFurionEcpm as default price; all
                                    // others are set inactive.
                                    adLoader2FindOrCreateAd2.setActive(zIsHeadBidding && !z);
                                    if (zIsHeadBidding && !z) {
                                        adLoader2FindOrCreateAd2.setDefaultPrice(platformConfig.getFurionEcpm());
                                    }
                                    adLoader2FindOrCreateAd2.setEnabled(platformConfig.isRbParticipator());
                                    arrayList8.add(adLoader2FindOrCreateAd2);
                                }
                            }
                        }
                    }
                }
                arrayList7.addAll(arrayList8);
                SessionTimer sessionTimer = this.controller;
                // A ChainedTask only for serial-load configs when the session priority is PRL,
                // otherwise a CacheQueue. The CacheQueue's last argument is true for primary
                // head-bidding groups.
                CacheQueue simpleRequest2 = (!configResponse.isSerialLoad() || (sessionTimer != null ? sessionTimer.getPriority() : null) != AdFormat.PRL) ? new CacheQueue(this.request, followPriority, autoRefill, timeout, this, arrayList8, getLimit(), zIsHeadBidding && !z) : new ChainedTask(this.request, autoRefill, timeout, this, arrayList8, getLimit());
                // Backup groups are marked ready and collected separately, so they come after all
                // primary groups.
                simpleRequest2.setReady(z);
                if (!z) {
                    arrayList5.add(simpleRequest2);
                } else {
                    arrayList6.add(simpleRequest2);
                }
            }
            // Set only after every group has been built; on failure the catch below leaves it at 0
            // through clearAds.
            this.configuredCount = configResponse.getAdConfigId();
            this.multiSlot = zIsHeadBidding;
            reportStatus(StringDecryptor.decryptString(""));
            Iterator<CacheQueue> it3 = this.groups.iterator();
            while (it3.hasNext()) {
                it3.next().cancel();
            }
            this.groups = new ArrayList<>();
            this.groups.addAll(arrayList5);
            this.groups.addAll(arrayList6);
            this.ads.removeAll(arrayList7);
            Iterator<AdLoader2> it4 = this.ads.iterator();
            while (it4.hasNext()) {
                it4.next().clearAds();
            }
            this.ads = new CopyOnWriteArrayList<>(arrayList7);
            onConfigParsed(configResponse);
            // Clearing the flag lets shouldReload rely on the cached id again.
            this.needsReload = false;
        } catch (Throwable th) {
            th.printStackTrace();
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.error(this.request, StringDecryptor.decryptString("") + th.getMessage());
            }
            clearAds();
            reportStatus(StringDecryptor.decryptString(""));
        }
    }

    /**
     * Sends the status and placement id as an error event when the request is enabled, and as an
     * ordinary event otherwise; nothing is sent without an analytics listener.
     */
    private final void reportStatus(String status) {
        HashMap map = new HashMap();
        map.put(StringDecryptor.decryptString(""), status);
        map.put(StringDecryptor.decryptString(""), this.request.getId());
        if (this.request.isEnabled()) {
            EventTracker eventTracker = MediationManager.analyticsListener;
            if (eventTracker != null) {
                eventTracker.trackError(StringDecryptor.decryptString(""), map);
                return;
            }
            return;
        }
        EventTracker eventTracker2 = MediationManager.analyticsListener;
        if (eventTracker2 != null) {
            eventTracker2.trackEvent(StringDecryptor.decryptString(""), map);
        }
    }

    /**
     * Drops every loader and group and forces a reload: configuredCount 0 and needsReload true
     * make shouldReload return true.
     */
    private final void clearAds() {
        Iterator<AdLoader2> it = this.ads.iterator();
        while (it.hasNext()) {
            it.next().clearAds();
        }
        this.ads.clear();
        Iterator<CacheQueue> it2 = this.groups.iterator();
        while (it2.hasNext()) {
            it2.next().cancel();
        }
        this.groups.clear();
        this.configuredCount = 0;
        this.needsReload = true;
    }

    /**
     * A null config is stored as an empty JSON object text, so later reads get a non-empty string.
     */
    private final void saveConfig(String config) {
        if (config == null) {
            config = new JSONObject().toString();
        }
        AdSettingsStore appConfig = getManager().getCache();
        if (appConfig != null) {
            appConfig.putLabelAt(this.request.getId(), config);
        }
        // The schedule is refreshed from the new text right after it is stored.
        applyConfig();
        if (MediationManager.debugLogging) {
            AdLogger.INSTANCE.info(this.request, StringDecryptor.decryptString("") + config);
        }
    }

    /**
     * Maps a click-view key to an AdItem; keys matching none of the five constants give null, and
     * the caller drops them.
     */
    private final AdItem findAdType(String key) {
        return Intrinsics.areEqual(key, AdConfig3.PlatformConfig.keys.getKeyThreeValue()) ? AdItem.CTA : Intrinsics.areEqual(key, AdConfig3.PlatformConfig.keys.getKeyFourValue()) ? AdItem.MV : Intrinsics.areEqual(key, AdConfig3.PlatformConfig.keys.getKeySixValue()) ? AdItem.TT : Intrinsics.areEqual(key, AdConfig3.PlatformConfig.keys.getKeyTwoValue()) ? AdItem.DCRT : Intrinsics.areEqual(key, AdConfig3.PlatformConfig.keys.getKeyFiveValue()) ? AdItem.IC : null;
    }

    public final void initialize() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        applyConfig();
    }

    /**
     * Updates the alarm schedule for this placement, using the FeatureFlags placement config when
     * flags are loaded and hold one, and the stored JSON otherwise. Needs the application context;
     * parse failures are printed and ignored.
     */
    public final void applyConfig() {
        Context context = MediationManager.appContext;
        if (context != null) {
            // When flags hold an entry for this id, the stored JSON is not consulted, even if that
            // entry is null.
            if (FeatureFlags.INSTANCE.isLoaded() && FeatureFlags.INSTANCE.getConfigs().containsKey(this.request.getId())) {
                PlacementConfig placementConfig = (PlacementConfig) FeatureFlags.INSTANCE.getConfigs().get(this.request.getId());
                if (placementConfig != null) {
                    AlarmSchedule alarmSchedule = new AlarmSchedule(placementConfig);
                    AlarmScheduler.COMPANION.getInstance().updateSchedule(context, this.request.getId(), alarmSchedule, this.initialized);
                    return;
                }
                return;
            }
            AdSettingsStore appConfig = getManager().getCache();
            String labelAt = appConfig != null ? appConfig.getLabelAt(this.request.getId()) : null;
            if (!TextUtils.isEmpty(labelAt)) {
                try {
                    AdConfig3 configResponse = (AdConfig3) new JsonConverter().fromJson(labelAt, AdConfig3.class);
                    Intrinsics.checkNotNullExpressionValue(configResponse, StringDecryptor.decryptString(""));
                    AlarmSchedule alarmSchedule2 = new AlarmSchedule(configResponse);
                    AlarmScheduler.COMPANION.getInstance().updateSchedule(context, this.request.getId(), alarmSchedule2, this.initialized);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * An active controller is kept: it takes the new callback and is returned instead of the
     * argument. An inactive one is cancelled and replaced by the argument, which gets delayMillis,
     * and the limiter is reset. In both cases showing starts only if sources are set.
     */
    public final SessionTimer attachController(final Context context, SessionTimer sessionTimer, long delayMillis) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(sessionTimer, StringDecryptor.decryptString(""));
        SessionTimer sessionTimer2 = this.controller;
        if (sessionTimer2 != null) {
            if (sessionTimer2.isActive()) {
                sessionTimer2.setCallback(sessionTimer.getCallback());
                if (MediationManager.debugLogging) {
                    AdLogger.INSTANCE.info(this.request, StringDecryptor.decryptString(""));
                }
                sessionTimer = sessionTimer2;
            } else {
                sessionTimer2.cancel();
                sessionTimer.setDelayMillis(delayMillis);
                this.controller = sessionTimer;
                this.limiter.reset();
            }
        } else {
            sessionTimer.setDelayMillis(delayMillis);
            this.controller = sessionTimer;
            this.limiter.reset();
        }
        if (this.sources != null) {
            showGroups(context);
        }
        return sessionTimer;
    }

    /**
     * Like attachController, except that an active controller is kept unchanged and nothing is
     * shown. A newly installed controller gets no delay, and the limiter is not reset.
     */
    public final void setController(final Context context, SessionTimer sessionTimer) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(sessionTimer, StringDecryptor.decryptString(""));
        SessionTimer sessionTimer2 = this.controller;
        if (sessionTimer2 != null) {
            if (sessionTimer2 == null || !sessionTimer2.isActive()) {
                SessionTimer sessionTimer3 = this.controller;
                if (sessionTimer3 != null) {
                    sessionTimer3.cancel();
                }
                this.controller = sessionTimer;
            } else {
                if (MediationManager.debugLogging) {
                    AdLogger.INSTANCE.info(this.request, StringDecryptor.decryptString(""));
                    return;
                }
                return;
            }
        } else {
            this.controller = sessionTimer;
        }
        if (this.sources != null) {
            showGroups(context);
        }
    }

    /**
     * On the handler thread: reparses, requests a fetch if none is pending, and shows the groups
     * only when the config is current. Otherwise nothing is shown here; handleConfig and
     * refreshAds show once a current config has been parsed.
     */
    private final void showGroups(final Context context) {
        getHandler().post(new Runnable() {
            @Override
            public final void run() {
                BaseAdLoader.triggerLoad(BaseAdLoader.this);
                BaseAdLoader.this.requestLoad();
                if (BaseAdLoader.isShouldReload(BaseAdLoader.this)) {
                    if (MediationManager.debugLogging) {
                        AdLogger.INSTANCE.info(BaseAdLoader.this.getRequest(), StringDecryptor.decryptString(""));
                        return;
                    }
                    return;
                }
                BaseAdLoader.triggerShow(BaseAdLoader.this, context);
            }
        });
    }

    /**
     * False when no controller is installed.
     */
    private final boolean isActive() {
        SessionTimer sessionTimer = this.controller;
        return sessionTimer != null && sessionTimer.isActive();
    }

    /**
     * Starts a session over the parsed groups: tells the controller the group count, then starts
     * the first group and every group marked ready. With no groups, the session ends at once.
     */
    private final void showGroups2(Context context) {
        if (MediationManager.debugLogging) {
            AdLogger.INSTANCE.info(this.request, StringDecryptor.decryptString(""));
        }
        SessionTimer sessionTimer = this.controller;
        if (sessionTimer != null) {
            sessionTimer.schedule(this.groups.size());
        }
        if (this.groups.isEmpty()) {
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.warning(this.request, StringDecryptor.decryptString(""));
            }
            // Status 8003 is recorded only while the current status is N, so any other status
            // already set is kept.
            if (StatusRegistry.INSTANCE.getStatus(this.request.getId()) == AdErrorCode.N) {
                StatusRegistry.INSTANCE.setConfigStatus(this.request.getId(), 8003);
            }
            SessionTimer sessionTimer2 = this.controller;
            if (sessionTimer2 != null) {
                sessionTimer2.finishWithStatus(false);
            }
            AdStats adStats = AdStats.INSTANCE.get(this.request.getId());
            if (adStats != null) {
                adStats.setTime(System.currentTimeMillis());
                adStats.setLabel(StringDecryptor.decryptString(""));
                AdConfigCallback adConfigCallback = MediationManager.appConfig;
                if (adConfigCallback == null || !adConfigCallback.isEnabled()) {
                    return;
                }
                EventTracker eventTracker = MediationManager.analyticsListener;
                if (eventTracker != null) {
                    eventTracker.trackEvent(adStats.getName(), (Map) adStats.getExtras());
                    return;
                }
                return;
            }
            return;
        }
        // A new stat session id and request time are set before any group loads.
        sendRequestStat();
        Object obj = this.groups.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, StringDecryptor.decryptString(""));
        CacheQueue cacheQueue = (CacheQueue) obj;
        SessionTimer sessionTimer3 = this.controller;
        boolean enabled = sessionTimer3 != null ? sessionTimer3.getEnabled() : false;
        SessionTimer sessionTimer4 = this.controller;
        AdFormat priority = sessionTimer4 != null ? sessionTimer4.getPriority() : null;
        // Defaults to RT when the controller gives no priority.
        if (priority == null) {
            priority = AdFormat.RT;
        }
        SessionTimer sessionTimer5 = this.controller;
        cacheQueue.startLoading(context, enabled, priority, (Map) (sessionTimer5 != null ? sessionTimer5.getExtras() : null));
        SessionTimer sessionTimer6 = this.controller;
        if (sessionTimer6 != null) {
            sessionTimer6.markResumed();
        }
        // Groups marked ready start loading alongside the first group instead of waiting their
        // turn.
        for (CacheQueue cacheQueue2 : this.groups) {
            if (cacheQueue2.isReady()) {
                SessionTimer sessionTimer7 = this.controller;
                boolean enabled2 = sessionTimer7 != null ? sessionTimer7.getEnabled() : false;
                SessionTimer sessionTimer8 = this.controller;
                AdFormat priority2 = sessionTimer8 != null ? sessionTimer8.getPriority() : null;
                if (priority2 == null) {
                    priority2 = AdFormat.RT;
                }
                SessionTimer sessionTimer9 = this.controller;
                cacheQueue2.startLoading(context, enabled2, priority2, (Map) (sessionTimer9 != null ? sessionTimer9.getExtras() : null));
            }
        }
        // An event with the placement id is tracked only when the first group has items.
        if (cacheQueue.getItemCount() > 0) {
            HashMap map = MapsKt.linkedMapOf(TuplesKt.to(StringDecryptor.decryptString(""), this.request.getId()));
            EventTracker eventTracker2 = MediationManager.analyticsListener;
            if (eventTracker2 != null) {
                eventTracker2.trackEvent(StringDecryptor.decryptString(""), (Map) map);
            }
        }
    }

    /**
     * Creates a session id from the placement id when none exists or renew is true; otherwise
     * returns the stored one.
     */
    private final String getCacheKey(boolean renew) {
        String sessionId = this.cacheKey;
        if (sessionId == null || renew) {
            sessionId = DeviceInfo.INSTANCE.generateSessionId(String.valueOf(this.request.getId()));
            this.cacheKey = sessionId;
        }
        return sessionId;
    }

    /**
     * Request stat (type 1) with a renewed session id and the placement's attempts; also stamps
     * requestTime.
     */
    private final void sendRequestStat() {
        this.requestTime = ClockSource.getCurrentTime();
        SspStatEvent sspStatEvent = new SspStatEvent(1, this.request.getId(), 0, getCacheKey(true), null, null, null);
        sspStatEvent.setAdn(this.request.getAttempts());
        sspStatEvent.sendSSP();
    }

    /**
     * Response stat (type 2) under the same session id as its request; the response time is added
     * only after a request stat has been sent.
     */
    private final void sendResponseStat(int adn) {
        SspStatEvent sspStatEvent = new SspStatEvent(2, this.request.getId(), 0, getCacheKey(false), null, null, null);
        sspStatEvent.setAdn(adn);
        if (this.requestTime > 0) {
            sspStatEvent.setResponseTime(ClockSource.getCurrentTime() - this.requestTime);
        }
        sspStatEvent.sendSSP();
    }

    /**
     * Restarts every group, but only for the current, active controller; calls from a replaced
     * controller are ignored.
     */
    public final void notifyGroups(SessionTimer sessionTimer) {
        Intrinsics.checkNotNullParameter(sessionTimer, StringDecryptor.decryptString(""));
        if (sessionTimer == this.controller) {
            SessionTimer sessionTimer2 = this.controller;
            if (sessionTimer2 == null || !sessionTimer2.isActive() || this.groups.isEmpty()) {
                return;
            }
            Iterator<CacheQueue> it = this.groups.iterator();
            while (it.hasNext()) {
                it.next().restart();
            }
        }
    }

    /**
     * Decides the outcome when attempts is 1 or less; larger values go to the count-based
     * dispatchNext. A result from a group not marked ready wins at once. A result from a ready
     * group wins only if no group not marked ready is still running. While anything else runs, it
     * waits; otherwise the session fails.
     */
    private final void dispatchNext2(boolean z) {
        if (this.request.getAttempts() > 1) {
            dispatchNext(z);
            return;
        }
        CacheQueue cacheQueue = null;
        CacheQueue cacheQueue2 = null;
        boolean selected = false;
        boolean readySelected = false;
        boolean readyRunning = false;
        boolean running = false;
        // A group counts as running only if it has no result; when several groups qualify, the
        // last one in the list is kept.
        for (CacheQueue cacheQueue3 : this.groups) {
            if (cacheQueue3.isReady()) {
                if (cacheQueue3.selectReady()) {
                    readySelected = true;
                    cacheQueue2 = cacheQueue3;
                } else if (cacheQueue3.isRunning()) {
                    readyRunning = true;
                }
            } else if (cacheQueue3.selectReady()) {
                selected = true;
                cacheQueue = cacheQueue3;
            } else if (cacheQueue3.isRunning()) {
                running = true;
            }
        }
        if (selected) {
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.warning(this.request, StringDecryptor.decryptString(""));
            }
            SessionTimer sessionTimer = this.controller;
            if (sessionTimer != null) {
                // Reports which group produced the result: its list index, item count, result
                // index and result name.
                int iIndexOf = CollectionsKt.indexOf((List) this.groups, cacheQueue);
                int itemCount = cacheQueue != null ? cacheQueue.getItemCount() : 0;
                int resultIndex = cacheQueue != null ? cacheQueue.getResultIndex() : -1;
                String resultName;
                if (cacheQueue == null || (resultName = cacheQueue.getResultName()) == null) {
                    resultName = "";
                }
                sessionTimer.reportFinal(z, false, iIndexOf, itemCount, resultIndex, resultName);
            }
            sendResponseStat(1);
            return;
        }
        // For example, a ready group has a result while a group not marked ready is still running;
        // this branch is skipped, and the method returns below to wait.
        if (!running && readySelected) {
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.warning(this.request, StringDecryptor.decryptString(""));
            }
            SessionTimer sessionTimer2 = this.controller;
            if (sessionTimer2 != null) {
                int iIndexOf2 = CollectionsKt.indexOf((List) this.groups, cacheQueue2);
                int itemCount2 = cacheQueue2 != null ? cacheQueue2.getItemCount() : 0;
                int resultIndex2 = cacheQueue2 != null ? cacheQueue2.getResultIndex() : -1;
                String resultName2;
                if (cacheQueue2 == null || (resultName2 = cacheQueue2.getResultName()) == null) {
                    resultName2 = "";
                }
                sessionTimer2.reportFinal(z, true, iIndexOf2, itemCount2, resultIndex2, resultName2);
            }
            sendResponseStat(1);
            return;
        }
        if (running || readyRunning) {
            return;
        }
        if (MediationManager.debugLogging) {
            AdLogger.INSTANCE.warning(this.request, StringDecryptor.decryptString(""));
        }
        // With nothing running and no result, the status is NF if some loader is not fetching, and
        // FBD otherwise; an empty ads list counts as all fetching.
        boolean allFetching = true;
        Iterator<AdLoader2> it = this.ads.iterator();
        while (it.hasNext()) {
            if (!it.next().isFetching()) {
                allFetching = false;
                break;
            }
        }
        if (!allFetching) {
            StatusRegistry.INSTANCE.setStatus(this.request.getId(), AdErrorCode.NF);
        } else {
            StatusRegistry.INSTANCE.setStatus(this.request.getId(), AdErrorCode.FBD);
        }
        SessionTimer sessionTimer3 = this.controller;
        if (sessionTimer3 != null) {
            sessionTimer3.finishWithStatus(z);
        }
        AdStats adStats = AdStats.INSTANCE.get(this.request.getId());
        if (adStats != null) {
            adStats.setTime(System.currentTimeMillis());
            adStats.setLabel(StringDecryptor.decryptString(""));
            AdConfigCallback adConfigCallback = MediationManager.appConfig;
            if (adConfigCallback == null || !adConfigCallback.isEnabled()) {
                return;
            }
            EventTracker eventTracker = MediationManager.analyticsListener;
            if (eventTracker != null) {
                eventTracker.trackEvent(adStats.getName(), (Map) adStats.getExtras());
            }
        }
    }

    /**
     * Count-based outcome: sums available items over all groups. A total above attempts ends the
     * session at once and reports attempts. Zero ends it as failed once nothing runs. Anything in
     * between waits for running groups, then reports the total. With attempts 3, 2 + 2 = 4
     * finishes and reports 3, while 2 with a group still running waits.
     */
    public final void dispatchNext(boolean z) {
        int itemCount = 0;
        int itemCount2 = 0;
        boolean zIsRunning = false;
        boolean zIsRunning2 = false;
        for (CacheQueue cacheQueue : this.groups) {
            if (cacheQueue.isReady()) {
                itemCount += cacheQueue.countAvailable();
                zIsRunning |= cacheQueue.isRunning();
            } else {
                itemCount2 += cacheQueue.countAvailable();
                zIsRunning2 |= cacheQueue.isRunning();
            }
        }
        int i = itemCount + itemCount2;
        if (i > this.request.getAttempts()) {
            SessionTimer sessionTimer = this.controller;
            if (sessionTimer != null) {
                sessionTimer.finish();
            }
            sendResponseStat(this.request.getAttempts());
            return;
        }
        if (i <= 0) {
            if (zIsRunning || zIsRunning2) {
                return;
            }
            SessionTimer sessionTimer2 = this.controller;
            if (sessionTimer2 != null) {
                sessionTimer2.finishWithStatus(z);
            }
            AdStats adStats = AdStats.INSTANCE.get(this.request.getId());
            if (adStats != null) {
                adStats.setTime(System.currentTimeMillis());
                adStats.setLabel(StringDecryptor.decryptString(""));
                AdConfigCallback adConfigCallback = MediationManager.appConfig;
                if (adConfigCallback == null || !adConfigCallback.isEnabled()) {
                    return;
                }
                EventTracker eventTracker = MediationManager.analyticsListener;
                if (eventTracker != null) {
                    eventTracker.trackEvent(adStats.getName(), (Map) adStats.getExtras());
                    return;
                }
                return;
            }
            return;
        }
        if (zIsRunning || zIsRunning2) {
            return;
        }
        SessionTimer sessionTimer3 = this.controller;
        if (sessionTimer3 != null) {
            sessionTimer3.finish();
        }
        sendResponseStat(i);
    }

    /**
     * Forwards a group's progress to the active controller; groups no longer in the list, such as
     * those from a replaced config, are ignored.
     */
    public final void updateGroupView(CacheQueue cacheQueue) {
        Intrinsics.checkNotNullParameter(cacheQueue, StringDecryptor.decryptString(""));
        int iIndexOf = this.groups.indexOf(cacheQueue);
        if (iIndexOf < 0) {
            return;
        }
        SessionTimer sessionTimer = this.controller;
        if (sessionTimer == null || sessionTimer == null || !sessionTimer.isActive()) {
            return;
        }
        SessionTimer sessionTimer2 = this.controller;
        if (sessionTimer2 != null) {
            sessionTimer2.report(cacheQueue.isReady(), iIndexOf, cacheQueue.getItemCount(), cacheQueue.getSelectedIndex(), cacheQueue.getSelectedName());
        }
    }

    /**
     * Lets a group trigger the outcome check, with the same guards as updateGroupView.
     */
    public final void dispatchGroup(CacheQueue cacheQueue, boolean z) {
        Intrinsics.checkNotNullParameter(cacheQueue, StringDecryptor.decryptString(""));
        if (this.groups.indexOf(cacheQueue) < 0) {
            return;
        }
        SessionTimer sessionTimer = this.controller;
        if (sessionTimer == null || sessionTimer == null || !sessionTimer.isActive()) {
            return;
        }
        dispatchNext2(z);
    }

    /**
     * When called by a group not marked ready, starts the next group in the list unless that one
     * is marked ready or already finished. Calls from ready groups, or from the last group, do
     * nothing.
     */
    public final void preloadNext(CacheQueue cacheQueue) {
        Intrinsics.checkNotNullParameter(cacheQueue, StringDecryptor.decryptString(""));
        int iIndexOf = this.groups.indexOf(cacheQueue);
        Context context = MediationManager.appContext;
        SessionTimer sessionTimer = this.controller;
        if (iIndexOf < 0 || sessionTimer == null || !sessionTimer.isActive()) {
            return;
        }
        if (!cacheQueue.isReady() && context != null && iIndexOf < this.groups.size() - 1) {
            Object obj = this.groups.get(iIndexOf + 1);
            Intrinsics.checkNotNullExpressionValue(obj, StringDecryptor.decryptString(""));
            CacheQueue cacheQueue2 = (CacheQueue) obj;
            if (cacheQueue2.isReady() || CacheQueue.isFinished(cacheQueue2)) {
                return;
            }
            if (MediationManager.debugLogging) {
                AdLogger.INSTANCE.info(this.request, StringDecryptor.decryptString(""));
            }
            cacheQueue2.startLoading(context, sessionTimer.getEnabled(), sessionTimer.getPriority(), (Map) sessionTimer.getExtras());
            sessionTimer.markResumed();
        }
    }

    /**
     * Passes the session on to the next group if it can start, as in preloadNext; otherwise the
     * outcome is decided by dispatchNext2. Unlike preloadNext, the calling group's own ready flag
     * is not checked.
     */
    public final void showNext(CacheQueue cacheQueue, boolean z) {
        Intrinsics.checkNotNullParameter(cacheQueue, StringDecryptor.decryptString(""));
        int iIndexOf = this.groups.indexOf(cacheQueue);
        Context context = MediationManager.appContext;
        SessionTimer sessionTimer = this.controller;
        if (iIndexOf < 0 || sessionTimer == null || !sessionTimer.isActive() || context == null) {
            return;
        }
        boolean z2 = false;
        if (iIndexOf < this.groups.size() - 1) {
            Object obj = this.groups.get(iIndexOf + 1);
            Intrinsics.checkNotNullExpressionValue(obj, StringDecryptor.decryptString(""));
            CacheQueue cacheQueue2 = (CacheQueue) obj;
            if (!cacheQueue2.isReady() && !CacheQueue.isFinished(cacheQueue2)) {
                if (MediationManager.debugLogging) {
                    AdLogger.INSTANCE.info(this.request, StringDecryptor.decryptString(""));
                }
                cacheQueue2.startLoading(context, sessionTimer.getEnabled(), sessionTimer.getPriority(), (Map) sessionTimer.getExtras());
                sessionTimer.markResumed();
                z2 = true;
            }
        }
        if (z2) {
            return;
        }
        dispatchNext2(z);
    }

    /**
     * Asks the controller to refresh when a group finishes, except that a ready group finishing
     * with z false does so only when no group not marked ready is still running.
     */
    public final void finishGroup(CacheQueue cacheQueue, boolean z) {
        Intrinsics.checkNotNullParameter(cacheQueue, StringDecryptor.decryptString(""));
        int iIndexOf = this.groups.indexOf(cacheQueue);
        SessionTimer sessionTimer = this.controller;
        if (iIndexOf < 0 || sessionTimer == null || !sessionTimer.isActive()) {
            return;
        }
        if (cacheQueue.isReady() && !z) {
            Iterator<CacheQueue> it = this.groups.iterator();
            boolean zIsRunning = false;
            while (true) {
                if (it.hasNext()) {
                    CacheQueue next = it.next();
                    if (!next.isReady() && next.isRunning()) {
                        zIsRunning = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!zIsRunning) {
                sessionTimer.refresh();
                return;
            }
            return;
        }
        sessionTimer.refresh();
    }

    /**
     * Takes the first result in group order, so groups not marked ready are tried before ready
     * ones.
     */
    public final AdBase2 getFirstItem() {
        Iterator<CacheQueue> it = this.groups.iterator();
        while (it.hasNext()) {
            AdBase2 adBase2TakeResult = it.next().takeResult();
            if (adBase2TakeResult != null) {
                return adBase2TakeResult;
            }
        }
        return null;
    }

    /**
     * True as soon as any group's selectReady returns true.
     */
    public final boolean hasPendingGroup() {
        Iterator<CacheQueue> it = this.groups.iterator();
        while (it.hasNext()) {
            if (it.next().selectReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects up to i items group by group, asking each group only for the remainder. For
     * example, with i = 3 and a first group giving 2, it asks the second for 1 and stops once 3
     * are held. Returns an empty list when the manager's cached id is non-zero and differs from
     * configuredCount.
     */
    protected final List<AdBase2> fetchItems(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        ArrayList<AdBase2> arrayList = new ArrayList<>();
        int count = getManager().getCachedInt(this.request.getId());
        if (count == 0 || count == this.configuredCount) {
            // Iterates a copy, so clearAds emptying groups during the loop does not change it.
            ArrayList arrayList2 = new ArrayList(this.groups);
            int size = arrayList2.size();
            for (int i2 = 0; i2 < size; i2++) {
                CacheQueue cacheQueue = (CacheQueue) arrayList2.get(i2);
                List<AdBase2> listFetchResults = cacheQueue.fetchResults(context, i - arrayList.size(), this.tracker, this.limiter);
                for (AdBase2 adBase2 : listFetchResults) {
                    adBase2.setFromCache(cacheQueue.isReady());
                    // Each item records whether its group is marked ready, the total number of
                    // groups, and its group's index.
                    adBase2.setPosition(size);
                    adBase2.setRank(i2);
                }
                arrayList.addAll(listFetchResults);
                if (arrayList.size() >= i) {
                    break;
                }
            }
        } else if (MediationManager.debugLogging) {
            AdLogger.INSTANCE.warning(this.request, StringDecryptor.decryptString("") + this.configuredCount + StringDecryptor.decryptString("") + count + StringDecryptor.decryptString(""));
        }
        // Every item gets the joined group keys, which are null unless multiSlot is set.
        String joinedNames = getJoinedNames();
        for (AdBase2 next : arrayList) {
            next.setSourceTag(joinedNames);
        }
        return arrayList;
    }

    /**
     * Cancels the current controller and detaches the listener from every loader. The controller
     * field itself is kept, and nothing happens if no controller was ever installed.
     */
    public final void resetAds() {
        SessionTimer sessionTimer = this.controller;
        if (sessionTimer != null) {
            if (sessionTimer != null) {
                sessionTimer.cancel();
            }
            Iterator<AdLoader2> it = this.ads.iterator();
            while (it.hasNext()) {
                it.next().setListener(null);
            }
        }
    }

    /**
     * Sums getWaterfallOrder over all loaders.
     */
    public final int countAds() {
        int i = 0;
        for (AdLoader2 adLoader2 : this.ads) {
            adLoader2.getWaterfallOrder();
            i += adLoader2.getWaterfallOrder();
        }
        return i;
    }

    /**
     * Adds available counts into iArr by loader class: 0 TaskRequest, 1 BannerAdLoader, 2
     * MainLooperBannerAdLoader, 3 ParallelTaskScheduler. iArr needs at least 4 slots; loaders
     * matching none of these checks add nothing.
     */
    public final void countByType(int[] iArr) {
        Intrinsics.checkNotNullParameter(iArr, StringDecryptor.decryptString(""));
        for (AdLoader2 adLoader2 : this.ads) {
            int availableCount = adLoader2.getAvailableCount();
            if (adLoader2 instanceof TaskRequest) {
                iArr[0] = iArr[0] + availableCount;
            } else if (adLoader2 instanceof BannerAdLoader) {
                iArr[1] = iArr[1] + availableCount;
            } else if (adLoader2 instanceof MainLooperBannerAdLoader) {
                iArr[2] = iArr[2] + availableCount;
            } else if (adLoader2 instanceof ParallelTaskScheduler) {
                iArr[3] = iArr[3] + availableCount;
            }
        }
    }

    /**
     * Built on the first call; see handlerLazy.
     */
    private final Handler getHandler() {
        Lazy lazy = this.handlerLazy;
        KProperty property = delegates[0];
        return (Handler) lazy.getValue();
    }

    public final ConfigLoader2 getManager() {
        Lazy lazy = this.managerLazy;
        KProperty property = delegates[1];
        return (ConfigLoader2) lazy.getValue();
    }

    /**
     * Passed to every group that parseConfig builds; subclasses override it.
     */
    protected int getLimit() {
        return 1;
    }

    /**
     * Hook called after a successful parse with the JSON config, or with null on the flag path;
     * does nothing here.
     */
    public void onConfigParsed(AdConfig3 configResponse) {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Sets separator for getJoinedNames and builds the descriptors read by getHandler and
        // getManager.
        separator = StringDecryptor.decryptString("");
        delegates = new KProperty[]{
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseAdLoader.class), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""))),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseAdLoader.class), StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))};
        COMPANION = new Companion(null);
        separator = StringDecryptor.decryptString("");
    }
}
