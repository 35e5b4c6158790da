/*
 * An abstract ad session that wraps an AdBase config and turns the ad's lifecycle callbacks into
 * analytics events, SSP stat events and cap-tracker records. The constructor registers the session
 * as the config's listener. stop and onClosed both go through reportExposure, which records show
 * timing and schedules a delayed exposure report on the stop path. onClicked builds a click
 * report, onShown runs its work once, and start releases trackers, listeners and the state
 * observer. Boolean flags keep each report to at most one send per instance. The inner
 * ExposureObserver keeps a ShowRecord saved in RecordStore and updates it on each AppStateMonitor
 * notification until onEvent accepts a state; it then reports the record, deletes it and detaches
 * itself.
 */
package app.ads;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses can override onEvent, createEvent, onItemsLoaded and the placement getters; the rest
 * of the reporting logic is final and shared through the static MediationManager,
 * ImpressionTracker and ActivityTracker instances.
 */
public abstract class AdBase2 implements AdSession, AdListener2 {

    /**
     * The constructor registers this instance as the config's listener. Placement id, placement
     * type, load delay and refresh interval are all read from it on demand.
     */
    private AdBase adConfig;
    private AdFormat format;
    /**
     * A value of zero or less means "not set yet". The first call to isScrolling replaces it with
     * the config's refresh interval.
     */
    private long duration;
    private int viewType;
    private boolean fromCache;
    private String adId;
    private AdSource adType;

    private TaskInfo taskInfo;
    private String slotId;
    /**
     * position, mode, rank and sspType only travel in the exposure report. mode is written by
     * setRank and rank by setWidth.
     */
    private int position;
    private int mode;
    private int rank;
    private int sspType;
    private String tag;
    private String uniqueKey;
    private String sourceTag;
    /**
     * Baseline for isClosed and getRemainingTime. It is only assigned through setStartTime, so
     * both results are measured from 0 until a caller sets it.
     */
    private long startTime;
    private ExposureObserver exposureObserver;
    private Map<String, ? extends Object> extraParams;
    private String extraInfo;

    private int retryCount;
    private int clickType;
    /**
     * Set to the current time by the first reportExposure call and never overwritten afterwards.
     * It serves as the exposure timestamp in reports and as the baseline for the click-speed check
     * in onClicked; 0 means no exposure has happened yet.
     */
    private long clickTime;
    /**
     * Guards the body of onShown so it runs once.
     */
    private boolean destroyed;
    /**
     * Set at the end of sendExposureReport, so several delayed runs still produce a single
     * exposure report.
     */
    private boolean reported;
    private boolean exposedFlag;
    private boolean closeFlag;
    private boolean clicked;
    private boolean closeSent;
    private boolean edFlag;
    /**
     * Set when reportExposure is called with true (the onClosed path). A later delayed report then
     * sends ed reason 0 instead of 1.
     */
    private boolean edSent;
    /**
     * Set on the first reportExposure call, whether or not a removal was enqueued. Once it is set,
     * start no longer enqueues its own removal.
     */
    private boolean startReported;
    private boolean loadFlag;
    /**
     * Set after the first reportExposure call even when adType was null, so the impression cap
     * record is attempted only once.
     */
    private boolean impressionReported;

    /**
     * Created once by bindView and released by start. The field is not cleared on release.
     */
    private AdClickHandler clickHandler;
    /**
     * Created by setTimeInfo. It is finished on each exposure, resumed after onClosed, notified on
     * every click and released by start.
     */
    private ViewExposureTracker timerTask;
    private EventRecord timeInfo;
    private Refreshable viewListener;
    private ResultListener callback;

    public static final Defaults DEFAULTS = new Defaults(null);
    public static final String KEY = StringCipher.decryptString("");
    public static final String TAG = StringCipher.decryptString("");

    public static final class Defaults {
        private Defaults() {
        }

        public /* synthetic */ Defaults(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Both arguments must be non-null. format and tag get non-null defaults so the exposure report
     * always has values for them. A duration of zero or less is resolved lazily by isScrolling.
     */
    public AdBase2(TaskInfo taskInfo, AdBase adConfig, long duration, int viewType) {
        Intrinsics.checkNotNull(taskInfo, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(adConfig, StringCipher.decryptString(""));
        this.taskInfo = taskInfo;
        this.adConfig = adConfig;
        this.format = AdFormat.RT;
        this.tag = "";
        adConfig.setListener(this);
        this.duration = duration;
        this.viewType = viewType;
    }

    public final TaskInfo getAdInfo() {
        return taskInfo;
    }

    public final AdBase getAdConfig() {
        return adConfig;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final AdFormat getFormat() {
        return format;
    }

    public final void setFormat(AdFormat format) {
        Intrinsics.checkNotNull(format, StringCipher.decryptString(""));
        this.format = format;
    }

    public final Map<String, ? extends Object> getExtraParams() {
        return extraParams;
    }

    public final EventRecord getTimeInfo() {
        return timeInfo;
    }

    public final void setExtraParams(Map<String, ? extends Object> params) {
        extraParams = params;
    }

    public final void setViewType(int value) {
        viewType = value;
    }

    public final int getViewType() {
        return viewType;
    }

    public final void setAdId(String value) {
        adId = value;
    }

    public final String getAdId() {
        return adId;
    }

    public final void setAdType(AdSource source) {
        adType = source;
    }

    public final AdSource getAdType() {
        return adType;
    }

    public final long getDuration() {
        return duration;
    }

    public final ViewExposureTracker getTimerTask() {
        return timerTask;
    }

    public final void setSlotId(String slot) {
        slotId = slot;
    }

    public final String getSlotId() {
        return slotId;
    }

    public final void setFromCache(boolean flag) {
        fromCache = flag;
    }

    public final void setPosition(int value) {
        position = value;
    }

    public final void setRank(int value) {
        mode = value;
    }

    public final void setWidth(int value) {
        rank = value;
    }

    public final void setSspType(int value) {
        sspType = value;
    }

    public final void setTag(String value) {
        Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
        tag = value;
    }

    public final void setExposureObserver(ExposureObserver observer) {
        exposureObserver = observer;
    }

    public final ExposureObserver getExposureObserver() {
        return exposureObserver;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String tag) {
        sourceTag = tag;
    }

    /** The creative id the network reported for this ad (AdLoader2.enqueueAd). */
    public final void setCreativeId(String value) {
        extraInfo = value;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getPlacementId() {
        return adConfig.getAdChoicesPlacement();
    }

    public int getPlacementType() {
        return adConfig.getAdFormat();
    }

    /**
     * The key is lazily generated from the task id and then reused for every report, so all events
     * of one session share it. setUniqueKey can replace it beforehand. If the generator returns
     * null, MissingValueException is thrown and nothing is cached.
     */
    public final String getUniqueKey() {
        if (uniqueKey == null) {
            uniqueKey = DeviceInfo.INSTANCE.generateSessionId(String.valueOf(taskInfo.getId()));
        }
        String temp = uniqueKey;
        if (temp == null) {
            throw new MissingValueException(StringCipher.decryptString(""));
        }
        return temp;
    }

    public final void setUniqueKey(String value) {
        Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
        uniqueKey = value;
    }

    /**
     * Example: startTime 1000, duration 30000, now 32000 gives 31000 > 30000, so true. An elapsed
     * time exactly equal to the duration still counts as open.
     */
    @Override
    public boolean isClosed() {
        return ClockSource.getCurrentTime() - getStartTime() > isScrolling();
    }

    @Override
    public int getSessionId() {
        return taskInfo.getId();
    }

    /**
     * The config's load delay wins when positive; otherwise the session duration is used. Example:
     * load delay 0, duration 30000, started at 1000, now 11000 gives 20000. At now 40000 the
     * result would be -9000, which is clamped to 0.
     */
    public final long getRemainingTime() {
        long limit = adConfig.getLoadDelay() > 0 ? adConfig.getLoadDelay() : isScrolling();
        long elapsed = ClockSource.getCurrentTime() - getStartTime();
        long divider = limit - elapsed;
        return divider < 0 ? 0 : divider;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Takes the non-close path, which schedules the delayed exposure report.
     */
    @Override
    public void stop() {
        reportExposure(false);
    }

    /**
     * Takes the close path, so no delayed report is scheduled by this call. The tracker is resumed
     * after reportExposure has finished it.
     */
    @Override
    public void onClosed() {
        reportExposure(true);
        ViewExposureTracker tracker = timerTask;
        if (tracker != null) {
            tracker.resume();
        }
    }

    /**
     * The parameter selects the close path (true) or the delayed-report path (false). The stats,
     * show timing and session tracking run on every call; the removal and impression steps run
     * only once.
     */
    public final void reportExposure(boolean c) {
        final long maxShowTime;
        final long showTime;
        final boolean networkType;
        final String currentScreen;
        final String snapshot;
        final int currentScreenId;

        ViewExposureTracker tracker = timerTask;
        if (tracker != null) {
            tracker.finish();
        }

        if (clickTime == 0) {
            clickTime = ClockSource.getCurrentTime();
        }

        // The pending-record removal is enqueued only when adId is known at the first exposure. An
        // adId assigned later is never removed here.
        if (!startReported) {
            String reservedId = adId;
            if (reservedId != null) {
                RecordWriter init = MediationManager.Companion.getInstance().getInitializer();
                if (init != null) {
                    init.enqueueRemove(getSessionId(), reservedId, getUniqueKey());
                }
            }
            startReported = true;
        }

        AdStats stats = AdStats.Companion.getStats(taskInfo.getId());
        // The click time is copied into the per-task stats on every exposure. The stats event is
        // only tracked when the app config exists and is enabled and an analytics listener is set.
        if (stats != null) {
            stats.setClickTime(clickTime);

            AdConfigCallback appConfig = MediationManager.appConfig;
            if (appConfig != null) {
                if (appConfig.isEnabled()) {
                    EventTracker analytics = MediationManager.analyticsListener;
                    if (analytics != null) {
                        analytics.trackEvent(stats.getEventName(), (Map<String, Object>) stats.getParams());
                    }
                }
            }
        }

        // Both times are read before recordShow below, so they describe earlier shows of this task
        // or placement, not the current one.
        maxShowTime = ImpressionTracker.Companion.getInstance().maxShowTime(taskInfo.getId());
        showTime = ImpressionTracker.Companion.getInstance().showTime(taskInfo.getId(), getPlacementType());

        networkType = MediationManager.appContext != null ? DeviceInfo.isNetworkUsable(MediationManager.appContext) : false;

        // On the close path only the one-shot close events fire. If stop is called later, its
        // delayed report sends ed reason 0 because edSent is already set.
        if (c) {
            edSent = true;
            getAdSource();
        } else {
            EventBuffer.INSTANCE.flush();
            // The screen values are captured now rather than inside the Runnable, so the report
            // describes the screen at exposure time and not two seconds later.
            currentScreen = ActivityTracker.Companion.getInstance().getCurrentScreen();
            snapshot = ActivityTracker.Companion.getInstance().getPrimaryTrackerName();
            currentScreenId = ActivityTracker.Companion.getInstance().getCurrentScreenId();

            // The exposure report is sent two seconds later with the values captured here.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    reportDelayed(AdBase2.this, maxShowTime, showTime, networkType, currentScreen, currentScreenId, snapshot);
                }
            }, 2000L);
        }

        ImpressionTracker.Companion.getInstance().recordShow(taskInfo.getId(), getPlacementType());
        ActivityTracker.Companion.getInstance().trackSession(this);

        // Records an Impression cap event keyed by platform name, type name, task id and ad id
        // (empty when adId is null). It is skipped when adType or the cap tracker is null.
        if (!impressionReported) {
            AdSource source = adType;
            if (source != null) {
                String id = adId;
                if (id == null) {
                    id = "";
                }

                CapTracker adLoader = MediationManager.adLoader;
                if (adLoader != null) {
                    adLoader.recordEvent(
                            TableNames.Impression,
                            source.getPlatform().getPlatformName(),
                            source.getTypeName(),
                            taskInfo.getId(),
                            id
                    );
                }
            }
            impressionReported = true;
        }
    }

    /**
     * Static bridge that the delayed Runnable uses to reach the private sendExposureReport.
     */
    public static final void reportDelayed(final AdBase2 adBase, final long maxShowTime, final long showTime, final boolean networkType, final String currentScreen, final int currentScreenId, final String snapshot) {
        adBase.sendExposureReport(maxShowTime, showTime, networkType, currentScreen, currentScreenId, snapshot);
    }

    /**
     * Runs on the Handler thread two seconds after a non-close exposure. The ed stat is sent
     * first, then the config is reset, then the analytics map is built and sent.
     */
    private final void sendExposureReport(long maxShowTime, long showTime, boolean networkType, String currentScreen, int currentScreenId, String snapshot) {
        if (reported) {
            return;
        }

        // Reason 0 means onClosed ran before this delayed report; reason 1 means it did not.
        if (edSent) {
            sendEd(0);
        } else {
            sendEd(1);
        }

        adConfig.onReset();

        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCipher.decryptString(""), taskInfo.getId());
        params.put(StringCipher.decryptString(""), viewType);
        params.put(StringCipher.decryptString(""), MediationManager.Companion.getInstance().getTimeoutMillis(taskInfo.getId()));
        params.put(StringCipher.decryptString(""), getPlacementType());

        String aid = adId;
        if (aid != null) {
            params.put(StringCipher.decryptString(""), aid);
        }

        params.put(StringCipher.decryptString(""), fromCache);
        params.put(StringCipher.decryptString(""), position);
        params.put(StringCipher.decryptString(""), mode);
        params.put(StringCipher.decryptString(""), rank);
        params.put(StringCipher.decryptString(""), sspType);
        params.put(StringCipher.decryptString(""), tag);
        params.put(StringCipher.decryptString(""), SdkInfo.Companion.getVersion());
        params.put(StringCipher.decryptString(""), SdkInfo.Companion.getBuild());
        params.put(StringCipher.decryptString(""), getUniqueKey());

        params.put(StringCipher.decryptString(""), clickTime);

        // Example: clickTime 50000 and an earlier show at 20000 give 30000 ms since that show. A
        // value of 0 means there was no earlier show, and the key is left out.
        if (maxShowTime > 0) {
            params.put(StringCipher.decryptString(""), clickTime - maxShowTime);
        }
        if (showTime > 0) {
            params.put(StringCipher.decryptString(""), clickTime - showTime);
        }

        // Put even when no app context exists, in which case the value is false. The click report
        // leaves this key out in that case.
        params.put(StringCipher.decryptString(""), networkType);

        String info = getExtraInfo();
        if (info != null) {
            params.put(StringCipher.decryptString(""), info);
        }

        params.put(StringCipher.decryptString(""), format.getTypeName());
        // Extra params are merged after the fixed keys, so they overwrite any fixed key with the
        // same name. The three screen keys below are written afterwards and win over extras.
        if (extraParams != null) {
            params.putAll(extraParams);
        }

        params.put(StringCipher.decryptString(""), currentScreen);
        params.put(StringCipher.decryptString(""), currentScreenId);
        params.put(StringCipher.decryptString(""), snapshot);

        EventTracker logger;
        // Enabled tasks report through trackError and others through trackEvent, with the same
        // map.
        if (taskInfo.isEnabled()) {
            logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackError(StringCipher.decryptString(""), params);
            }
        } else {
            logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), params);
            }
        }

        reported = true;
    }

    /**
     * One-shot close events guarded by closeSent: one with the id payload and one with only the
     * task id. It is called only from the close path of reportExposure.
     */
    private final void getAdSource() {
        if (!closeSent) {
            EventTracker logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), getAdTitle());
            }
            logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), isClickable());
            }
            closeSent = true;
        }
    }

    /**
     * Public one-shot pair of events with the same two payloads, guarded by exposedFlag.
     */
    public final void reportShown() {
        if (!exposedFlag) {
            EventTracker logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), getAdTitle());
            }
            logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), isClickable());
            }
            exposedFlag = true;
        }
    }

    /**
     * Same pattern guarded by loadFlag.
     */
    public final void reportLoaded() {
        if (!loadFlag) {
            EventTracker logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), getAdTitle());
            }
            logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), isClickable());
            }
            loadFlag = true;
        }
    }

    /**
     * Click-time pair, called from onClicked after the click report and guarded by edFlag.
     */
    private final void getCallToAction() {
        if (!edFlag) {
            EventTracker logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), getAdTitle());
            }
            logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), isClickable());
            }
            edFlag = true;
        }
    }

    /**
     * Shown-time pair, called from onShown and guarded by closeFlag.
     */
    private final void getAdBody() {
        if (!closeFlag) {
            EventTracker logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), getAdTitle());
            }
            logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), isClickable());
            }
            closeFlag = true;
        }
    }

    /**
     * Builds the shared payload of task id, ad id and ad type name. Missing ids or types become
     * empty strings, so the map never holds null values.
     */
    private final HashMap<String, Object> getAdTitle() {
        HashMap<String, Object> payload = new HashMap<>();
        payload.put(StringCipher.decryptString(""), taskInfo.getId());
        String temp = adId;
        String valueForTitle;
        if (temp != null) {
            valueForTitle = temp;
        } else {
            valueForTitle = "";
        }
        payload.put(StringCipher.decryptString(""), valueForTitle);

        AdSource type = adType;
        String typeNameValue;
        if (type != null) {
            typeNameValue = type.getTypeName();
        } else {
            typeNameValue = null;
        }
        String typeValue;
        if (typeNameValue == null) {
            typeValue = "";
        } else {
            typeValue = typeNameValue;
        }
        payload.put(StringCipher.decryptString(""), typeValue);

        return payload;
    }

    /**
     * Minimal payload carrying only the task id.
     */
    private final HashMap<String, Object> isClickable() {
        HashMap<String, Object> payload = new HashMap<>();
        payload.put(StringCipher.decryptString(""), taskInfo.getId());
        return payload;
    }

    /**
     * The tracker and view listener are notified on every click. Everything after the clicked
     * check runs only for the first click of the session.
     */
    @Override
    public void onClicked() {
        ViewExposureTracker tracker = timerTask;
        if (tracker != null) {
            tracker.recordInteraction();
        }
        Refreshable listener = viewListener;
        if (listener != null) {
            listener.refresh();
        }

        if (clicked) {
            return;
        }

        AdEventBus.instance.dispatchRequest(this);

        ExposureObserver observer = exposureObserver;
        if (observer != null) {
            // The observer's record is stamped with the click time, marked with setClosed(true)
            // and saved at once, so the persisted record reflects the click even if the observer
            // never finishes.
            observer.getTracker().setStartTime(System.currentTimeMillis());
            observer.getTracker().setClosed(true);
            RecordStore.holder.getStore().save(observer.getTracker());
        }

        sendClick(clickType);

        // Both times are read before recordClick, so they refer to earlier clicks. The local
        // clickTime shadows the field, which still holds the exposure timestamp.
        long maxClickTime = ImpressionTracker.Companion.getInstance().maxClickTime(taskInfo.getId());
        long clickTime = ImpressionTracker.Companion.getInstance().clickTime(taskInfo.getId(), getPlacementType());
        ImpressionTracker.Companion.getInstance().recordClick(taskInfo.getId(), getPlacementType());

        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCipher.decryptString(""), taskInfo.getId());
        params.put(StringCipher.decryptString(""), viewType);
        params.put(StringCipher.decryptString(""), MediationManager.Companion.getInstance().getTimeoutMillis(taskInfo.getId()));
        params.put(StringCipher.decryptString(""), getPlacementType());

        String aid = adId;
        if (aid != null) {
            params.put(StringCipher.decryptString(""), aid);
        }

        params.put(StringCipher.decryptString(""), SdkInfo.Companion.getVersion());
        params.put(StringCipher.decryptString(""), SdkInfo.Companion.getBuild());
        params.put(StringCipher.decryptString(""), getUniqueKey());
        params.put(StringCipher.decryptString(""), ClockSource.getCurrentTime());

        // Fast-click check: elapsed time since exposure is compared with the platform's rule
        // window, which is given in seconds. Example: a window of 2 gives 2000 ms; exposure at
        // 10000 and a click at 11500 give 1500 < 2000, so a FastClick is recorded. With no
        // exposure yet, elapsed is reported as 0 and no check runs.
        if (this.clickTime > 0) {
            long elapsed = ClockSource.getCurrentTime() - this.clickTime;
            params.put(StringCipher.decryptString(""), elapsed);

            CapTracker adLoader = MediationManager.adLoader;
            if (adLoader != null && adType != null) {
                long windowMillis = adLoader.getRuleWindow(adType.getPlatform().getPlatformName()) * 1000L;
                if (elapsed < windowMillis) {
                    adLoader.recordEvent(
                            TableNames.FastClick,
                            adType.getPlatform().getPlatformName(),
                            adType.getTypeName(),
                            taskInfo.getId(),
                            aid != null ? aid : ""
                    );
                    if (MediationManager.debugLogging) {
                        AdLogger.INSTANCE.error(taskInfo, StringCipher.decryptString(""));
                    }
                }
            }
        } else {
            params.put(StringCipher.decryptString(""), 0);
        }

        long current = ClockSource.getCurrentTime();
        if (maxClickTime > 0) {
            params.put(StringCipher.decryptString(""), current - maxClickTime);
        }
        if (clickTime > 0) {
            params.put(StringCipher.decryptString(""), current - clickTime);
        }

        // Unlike the exposure report, the network key is omitted entirely when there is no app
        // context.
        if (MediationManager.appContext != null) {
            params.put(StringCipher.decryptString(""), DeviceInfo.isNetworkUsable(MediationManager.appContext));
        }

        params.put(StringCipher.decryptString(""), format.getTypeName());
        if (extraParams != null) {
            params.putAll(extraParams);
        }

        EventTracker logger;
        if (taskInfo.isEnabled()) {
            logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackError(StringCipher.decryptString(""), params);
            }
        } else {
            logger = MediationManager.analyticsListener;
            if (logger != null) {
                logger.trackEvent(StringCipher.decryptString(""), params);
            }
        }

        AdCallback callback = MediationManager.Companion.getGlobalListener();
        if (callback != null) {
            callback.onAction(StringCipher.decryptString(""));
        }

        getCallToAction();

        // The Click cap record needs adType. The ad id falls back to an empty string, as in the
        // impression record.
        if (adType != null) {
            String id = adId != null ? adId : "";
            CapTracker adLoader = MediationManager.adLoader;
            if (adLoader != null) {
                adLoader.recordEvent(
                        TableNames.Click,
                        adType.getPlatform().getPlatformName(),
                        adType.getTypeName(),
                        taskInfo.getId(),
                        id
                );
            }
        }

        clicked = true;
    }

    /**
     * Runs once per session: shown events, the bus result, the observer record flagged with
     * setClicked(true) and saved, then the result listener. A listener cleared by start is
     * skipped.
     */
    @Override
    public void onShown() {
        if (!destroyed) {
            getAdBody();
            AdEventBus.instance.dispatchResult(this);

            ExposureObserver observer = exposureObserver;
            if (observer != null) {
                observer.getTracker().setClicked(true);
                RecordStore.holder.getStore().save(observer.getTracker());
            }

            ResultListener listener = callback;
            if (listener != null) {
                listener.onResult();
            }
            destroyed = true;
        }
    }

    /**
     * SSP stat of type 3 carrying the ed reason chosen in sendExposureReport.
     */
    protected final void sendEd(int reason) {
        SspStatEvent event = createEvent(3);
        event.setEdType(reason);
        event.sendSSP();
    }

    /**
     * SSP stat of type 4 carrying clickType as the reason.
     */
    protected final void sendClick(int reason) {
        SspStatEvent event = createEvent(4);
        event.setClickType(reason);
        event.sendSSP();
    }

    /**
     * Shared factory for SSP stats. ExposureObserver also uses it with type 3 to bind a request to
     * its record. adId and slotId are passed as they are and may be null.
     */
    protected SspStatEvent createEvent(int type) {
        return new SspStatEvent(
                type,
                taskInfo.getId(),
                getPlacementId(),
                getUniqueKey(),
                adId,
                slotId,
                getSourceTag()
        );
    }

    @Override
    public void addSessionListener(Refreshable listener) {
        Intrinsics.checkNotNull(listener, StringCipher.decryptString(""));
        viewListener = listener;
    }

    @Override
    public void addListener(ResultListener callback) {
        Intrinsics.checkNotNull(callback, StringCipher.decryptString(""));
        this.callback = callback;
    }

    /**
     * Tears down view-side state: the exposure tracker is released and both listeners are dropped,
     * so later clicks and shows no longer reach them. The config is asked to load again, and the
     * state observer is deregistered and cleared.
     */
    @Override
    public void start() {
        ViewExposureTracker tracker = timerTask;
        if (tracker != null) {
            tracker.release();
        }

        viewListener = null;
        callback = null;

        adConfig.loadAd();

        if (exposureObserver != null) {
            AppStateMonitor.Companion.getInstance().deleteObserver(exposureObserver);
            exposureObserver = null;
        }

        AdClickHandler handler = clickHandler;
        if (handler != null) {
            handler.release();
        }

        // When no exposure ever happened, the pending record is removed by a match-based variant.
        // start itself leaves startReported unchanged.
        if (!startReported) {
            String id = adId;
            if (id != null) {
                RecordWriter init = MediationManager.Companion.getInstance().getInitializer();
                if (init != null) {
                    init.enqueueRemoveMatch(getSessionId(), id, getUniqueKey());
                }
            }
        }
    }

    // Falls back to the config's refresh interval when no duration was set.
    private final long isScrolling() {
        // The fallback is written back into duration, so later changes to the refresh interval no
        // longer apply once it is positive. A non-positive interval is queried again on every
        // call.
        if (duration <= 0) {
            duration = getCacheExpiry();
        }
        return duration;
    }

    protected final long getCacheExpiry() {
        return adConfig.getRefreshInterval();
    }

    /**
     * Creates an observer whose record is keyed by the placement type and stores it. Its
     * constructor already saves the record and registers with AppStateMonitor.
     */
    public final void attachObserver() {
        exposureObserver = new ExposureObserver(getPlacementType());
        AppStateMonitor.Companion.getInstance().addObserver(exposureObserver);
    }

    /**
     * Refreshes and saves the observer's record from the current app state and retry count.
     * Nothing happens when no observer is attached.
     */
    protected final void trackExposure() {
        ExposureObserver observer = exposureObserver;
        if (observer != null) {
            AppStateMonitor.StateSnapshot state = AppStateMonitor.Companion.getInstance().getSnapshot();
            ShowRecord.RecordUpdater.INSTANCE.updateFromEvent(observer.getTracker(), state, getRetryCount());
            RecordStore.holder.getStore().save(observer.getTracker());

            if (AppStateMonitor.Companion.isDebug()) {
                AdLogger.INSTANCE.debug(
                        AppStateMonitor.Companion.getTag(),
                        StringCipher.decryptString("")
                                + getRetryCount()
                                + StringCipher.decryptString("")
                                + observer.getTracker().toString()
                );
            }
        }
    }

    /**
     * Hook deciding whether a state notification completes the exposure record. Returning true, as
     * this base does, finalizes on the first notification.
     */
    protected boolean onEvent(AppStateMonitor.StateSnapshot event) {
        Intrinsics.checkNotNull(event, StringCipher.decryptString(""));
        return true;
    }

    /**
     * Only the first call creates and binds a click handler; later calls are ignored, even for a
     * different view.
     */
    public final void bindView(View view) {
        Intrinsics.checkNotNull(view, StringCipher.decryptString(""));
        if (clickHandler == null) {
            AdClickHandler handler = AdClickHandler.create(this);
            handler.bindView(view);
            clickHandler = handler;
        }
    }

    /**
     * Stores the record and sets its elapsed time to now minus its start plus its stored offset,
     * all in elapsedRealtime milliseconds. Example: startElapsed 5000, now 8000, offset 1200 gives
     * 4200. A new exposure tracker then replaces the previous one.
     */
    public void setTimeInfo(EventRecord event) {
        Intrinsics.checkNotNull(event, StringCipher.decryptString(""));
        timeInfo = event;

        EventRecord info = timeInfo;
        if (info == null) {
            Intrinsics.throwNpe();
        }

        long current = SystemClock.elapsedRealtime();
        EventRecord base = timeInfo;
        if (base == null) {
            Intrinsics.throwNpe();
        }
        long start = base.startElapsed;

        long baseElapsed = current - start;

        EventRecord offset = timeInfo;
        if (offset == null) {
            Intrinsics.throwNpe();
        }
        long totalElapsed = baseElapsed + offset.offset;

        info.elapsedTime = totalElapsed;

        timerTask = new ViewExposureTracker(taskInfo.getId(), timeInfo);
    }

    /**
     * Base implementation only checks items for null; subclasses react to loaded items.
     */
    public void onItemsLoaded(List<? extends AdItem> items, boolean fromCache) {
        Intrinsics.checkNotNull(items, StringCipher.decryptString(""));
    }

    /**
     * Holds one ShowRecord for the session's time on screen. The record is saved on creation and
     * after each state change, and is reported and deleted once onEvent accepts a state.
     */
    public final class ExposureObserver implements Observer {
        private ShowRecord tracker;

        /**
         * Order matters: the record is filled from the current snapshot, bound to a type-3 request
         * and to the top activity, and saved before the observer registers, so the stored record
         * exists before any notification arrives.
         */
        public ExposureObserver(int placement) {
            AppStateMonitor.StateSnapshot state = AppStateMonitor.Companion.getInstance().getSnapshot();
            tracker = new ShowRecord();
            tracker.setPageIndex(placement);

            ShowRecord.RecordUpdater.INSTANCE.updateFromEvent(tracker, state, getRetryCount());

            AdBase2 outer = AdBase2.this;
            SspStatEvent stat = outer.createEvent(3);
            ShowRecord.RecordUpdater.INSTANCE.bindRequest(tracker, stat);

            AppStateMonitor monitor = AppStateMonitor.Companion.getInstance();
            String topAct = monitor.getTopActivityName();
            int actCount = monitor.getTopActivityCount();
            long actDuration = monitor.getActivityDuration();
            ShowRecord.RecordUpdater.INSTANCE.bindPlacement(tracker, topAct, actCount, actDuration);

            if (AppStateMonitor.Companion.isDebug()) {
                AdLogger.INSTANCE.debug(
                        AppStateMonitor.Companion.getTag(),
                        StringCipher.decryptString("")
                                + state.toString()
                                + StringCipher.decryptString("")
                                + tracker.toString()
                );
            }

            RecordStore.holder.getStore().save(tracker);
            AppStateMonitor.Companion.getInstance().addObserver(this);
        }

        public final ShowRecord getTracker() {
            return tracker;
        }

        /**
         * The payload is cast to StateSnapshot, so any other payload type throws
         * ClassCastException.
         */
        @Override
        public void update(Observable observable, Object payload) {
            Intrinsics.checkNotNull(observable, StringCipher.decryptString(""));
            Intrinsics.checkNotNull(payload, StringCipher.decryptString(""));

            AdBase2 outer = AdBase2.this;
            ExposureObserver observer = outer.getExposureObserver();
            // Returns early once the outer session's observer has been cleared, for example by
            // start or by an earlier final notification.
            if (observer == null) {
                return;
            }

            AppStateMonitor.StateSnapshot state = (AppStateMonitor.StateSnapshot) payload;
            ShowRecord.RecordUpdater.INSTANCE.updateFromEvent(tracker, state, getRetryCount());

            if (AppStateMonitor.Companion.isDebug()) {
                AdLogger.INSTANCE.debug(
                        AppStateMonitor.Companion.getTag(),
                        StringCipher.decryptString("")
                                + state.toString()
                                + StringCipher.decryptString("")
                                + tracker.toString()
                );
            }

            // Saved before the onEvent check, so progress survives even when this state does not
            // finalize the record.
            RecordStore.holder.getStore().save(tracker);

            if (!onEvent(state)) {
                return;
            }

            if (AppStateMonitor.Companion.isDebug()) {
                AdLogger.INSTANCE.debug(
                        AppStateMonitor.Companion.getTag(),
                        StringCipher.decryptString("") + tracker.toString()
                );
            }

            // Final path: the record is reported, removed from the store, and the outer observer
            // is deregistered and cleared, so no further notifications reach it.
            EventReporter4.instance.report(tracker, true);
            RecordStore.holder.getStore().delete(tracker);

            if (outer.getExposureObserver() != null) {
                AppStateMonitor.Companion.getInstance().deleteObserver(outer.getExposureObserver());
                outer.setExposureObserver(null);
            }
        }
    }
}
