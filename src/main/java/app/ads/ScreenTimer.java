/*
 * Measures how long pages stay visible and reports those times as events through AppHolder's event
 * tracker. Activity start and stop callbacks arrive from LifecycleTracker: a start opens a new
 * session when there was no earlier stop or the last stop was more than 120 seconds ago, then
 * sends count events and notifies listeners; a stop reports the span since the last start and
 * schedules resetRunnable 120 seconds later. Pages and fragments are timed through startTimes: a
 * start stores an uptime stamp, and trackEventDetailed removes it, reports the elapsed time and
 * adds it to foreground and activity totals. Those totals are saved in SettingsStore, so init can
 * report totals left over from an earlier run.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvitec.business.base.WKBaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// 页面使用时长统计
public final class ScreenTimer implements ActivityCallback, TrackingApi {
    private static final String TAG = StringDecryptor.decryptString("");
    private static final String EVENT_NAME = StringDecryptor.decryptString("");
    private static final String KEY_PAGE = StringDecryptor.decryptString("");
    private static final String KEY_DURATION = StringDecryptor.decryptString("");
    private static final String KEY_START_TIME = StringDecryptor.decryptString("");
    private static final String KEY_END_TIME = StringDecryptor.decryptString("");
    private static final String KEY_PREV_PAGE = StringDecryptor.decryptString("");
    private static final String KEY_NEXT_PAGE = StringDecryptor.decryptString("");
    private static final String KEY_SESSION_ID = StringDecryptor.decryptString("");
    private static final String KEY_TYPE = StringDecryptor.decryptString("");
    private static final String PAGE_ALL = StringDecryptor.decryptString("");
    private static final String PAGE_FOREGROUND = StringDecryptor.decryptString("");
    private static final String PAGE_ACTIVITY = StringDecryptor.decryptString("");
    private static final String EVENT_PAGE_START = StringDecryptor.decryptString("");
    private static final String EVENT_FIRST_START = StringDecryptor.decryptString("");
    private static final String EVENT_ACTIVITY_START = StringDecryptor.decryptString("");
    private static final String EVENT_COLD_START = StringDecryptor.decryptString("");
    private static final String TOTAL_ACTIVITY_DURATION = StringDecryptor.decryptString("");
    private static final String TOTAL_FOREGROUND_DURATION = StringDecryptor.decryptString("");
    private static final String SESSION_KEY = StringDecryptor.decryptString("");

    /**
     * Singleton set only by Companion.register under double-checked locking; INSTANCE() returns
     * null until register has run.
     */
    private static volatile ScreenTimer instance;

    /**
     * resetRunnable must be posted and removed through this same handler, so that removeCallbacks
     * in onActivityStarted can cancel a pending post.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered with the Application only once, in init; it also supplies the previous and next
     * page names read by trackEventDetailed and isEnabled.
     */
    private final LifecycleTracker lifecycleCallbacks = new LifecycleTracker(this);

    /**
     * Uptime at which each page started. The entry is removed when the page is reported, so a page
     * without an entry is never reported twice.
     */
    private final ArrayMap<String, Long> startTimes = new ArrayMap<>();
    /**
     * Last known visibility for each fragment identifier; a missing entry means unknown, and the
     * entry is removed after a hidden fragment is reported.
     */
    private final ArrayMap<String, Boolean> fragmentVisible = new ArrayMap<>();
    /**
     * Whether the host activity was changing configuration at the last trackFragment call;
     * endTimedEvent does not restart timing while this is true.
     */
    private final ArrayMap<String, Boolean> changingConfigs = new ArrayMap<>();
    /**
     * Filled by startTimedEvent and returned as-is by getPageTypes.
     */
    private final ArrayMap<String, EventType> pageTypes = new ArrayMap<>();

    /**
     * Keeps repeated init calls from registering the lifecycle callbacks twice.
     */
    private boolean registered;
    /**
     * Set by onActivityStarted from the resolved type of the started page; trackEvent sets it to
     * true so the activity start event is sent once until the next activity start.
     */
    private boolean isActivityType;

    private final ArrayList<ActivityCallback> listeners = new ArrayList<>();

    /**
     * App session id returned by getDeviceId; replaced in startSession and cleared by
     * resetRunnable.
     */
    private String sessionId = StringDecryptor.decryptString("");

    /**
     * Per-page id returned by getSessionId; replaced in reset() and cleared on each activity stop.
     */
    private String pageSessionId = StringDecryptor.decryptString("");

    /**
     * foregroundDuration adds up activity and fluyt page times, while activityDuration adds up
     * only activity times; both are saved after each addition and set to zero after
     * reportDurations.
     */
    private long foregroundDuration;
    private long activityDuration;

    /**
     * sessionRecord marks the session start, startRecord the latest activity start and stopRecord
     * the latest activity stop; each is rebuilt through Timestamp.factory.obtain from its previous
     * value and a page name.
     */
    private Timestamp sessionRecord;
    private Timestamp startRecord;
    private Timestamp stopRecord;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Creates the singleton on the first call, then passes it to addTrackingApi; repeated
         * calls pass the same instance again.
         */
        public final void register() {
            AppHolder.Companion services = AppHolder.Companion;
            ScreenTimer timer = ScreenTimer.INSTANCE();
            if (timer == null) {
                synchronized (this) {
                    timer = ScreenTimer.INSTANCE();
                    if (timer == null) {
                        timer = new ScreenTimer((DefaultConstructorMarker) null);
                        instance = timer;
                    }
                }
            }
            services.addTrackingApi(timer);
        }
    }

    /**
     * Posted 120 seconds after an activity stop and cancelled by the next start. If it runs, the
     * app stayed in the background past the session limit, so the session totals are reported and
     * the session id is dropped.
     */
    private final Runnable resetRunnable = new Runnable() {

        @Override
        public final void run() {
            AppHolder.Companion.logDebug(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            // includePages is true here, so the report also carries the session start time and the
            // stop time and page names; reportDurations then sets the totals to zero.
            reportDurations(true, foregroundDuration, activityDuration, getDeviceId());
            sessionId = StringDecryptor.decryptString("");
        }
    };

    private ScreenTimer() {
    }

    public ScreenTimer(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static ScreenTimer INSTANCE() {
        return instance;
    }

    /**
     * Returns the live map itself, so callers' changes affect this tracker.
     */
    public final ArrayMap<String, EventType> getPageTypes() {
        return this.pageTypes;
    }


    /**
     * Returns the app session id held in sessionId, the same value attached to every reported
     * event.
     */
    @Override
    public String getDeviceId() {

        return sessionId;
    }

    @Override
    public String getSessionId() {

        return pageSessionId;
    }


    /**
     * True only while the lifecycle tracker has no next page, meaning null or empty.
     */
    @Override
    public boolean isEnabled() {

        return TextUtils.isEmpty(lifecycleCallbacks.getNextPage());
    }

    /**
     * Synchronized and safe to repeat for registration, but each call runs restoreDurations, which
     * reports the saved totals and sets them to zero.
     */
    @Override
    public synchronized void init(Application application) {
        Intrinsics.checkNotNull(application, StringDecryptor.decryptString(""));

        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        restoreDurations();
    }

    /**
     * Overwrites any earlier start for the same page, so only the latest start is measured.
     */
    public void recordStart(String page) {
        Intrinsics.checkNotNull(page, StringDecryptor.decryptString(""));

        this.startTimes.put(page, SystemClock.uptimeMillis());
    }


    /**
     * Starts timing the page. When the page resolves to the activity type and the flag is not yet
     * set, one activity start count event is also sent.
     */
    @Override
    public void trackEvent(String page, EventType type) {
        Intrinsics.checkNotNull(page, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(type, StringDecryptor.decryptString(""));

        startTimes.put(page, SystemClock.uptimeMillis());
        var etype = EventType.Companion.resolve(page, EventType.activity);
        if (Intrinsics.areEqual(EventType.activity.name(), etype) && !isActivityType) {
            isActivityType = true;
            reportEvent(page, EVENT_ACTIVITY_START);
        }
    }

    /**
     * Stops timing and reports the page. Example: start at uptime 10000 and end at 13500 give a
     * duration of 3500 ms. An activity page adds 3500 to both totals, a fluyt page only to the
     * foreground total, and any other type to neither.
     */
    @Override
    public void trackEventDetailed(String page, boolean includePages, EventType type, Map<String, ? extends Object> extra) {
        Intrinsics.checkNotNull(page, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(type, StringDecryptor.decryptString(""));
        long endTime = SystemClock.uptimeMillis();
        Long startTime = startTimes.get(page);
        // No start stamp means the page was never started or was already reported; returning here
        // prevents double counting.
        if (startTime == null) {
            return;
        }
        startTimes.remove(page);

        long duration = endTime - startTime;
        var etype = EventType.Companion.resolve(page, type);

        // Saves the current session id next to the totals, so restoreDurations can report leftover
        // totals under the session they belong to.
        SettingsStore.Companion.getInstance().putString(SESSION_KEY, getDeviceId());
        if (Intrinsics.areEqual(EventType.activity.name(), etype)
                || Intrinsics.areEqual(EventType.fluyt.name(), etype)) {
            foregroundDuration += duration;
            saveDuration(TOTAL_FOREGROUND_DURATION, foregroundDuration);
        }
        if (Intrinsics.areEqual(EventType.activity.name(), etype)) {
            activityDuration += duration;
            saveDuration(TOTAL_ACTIVITY_DURATION, activityDuration);
        }

        Map<String, Object> map = new HashMap();
        map.put(KEY_PAGE, page);
        map.put(KEY_DURATION, duration);
        map.put(KEY_START_TIME, startTime);
        map.put(KEY_END_TIME, endTime);
        map.put(KEY_SESSION_ID, getDeviceId());
        map.put(KEY_TYPE, etype);

        // Fragment callers pass false, so only other callers attach the neighbouring page names.
        if (includePages) {
            String prevPage = lifecycleCallbacks.getPrevPage();
            if (prevPage != null && prevPage.length() > 0) {
                map.put(KEY_PREV_PAGE, prevPage);
            }
            String nextPage = lifecycleCallbacks.getNextPage();
            if (nextPage != null && nextPage.length() > 0) {
                map.put(KEY_NEXT_PAGE, nextPage);
            }
        }

        // Extra entries are put last, so they replace standard keys that have the same name.
        if (extra != null) {
            map.putAll(extra);
        }
        AppHolder.Companion.getEventTracker().report(EVENT_NAME, map);
        if (AppHolder.Companion.isDebugEnabled()) {
            Log.v(TAG, StringDecryptor.decryptString("") + page + StringDecryptor.decryptString("") + map);
            Log.v(TAG, StringDecryptor.decryptString("") + page + StringDecryptor.decryptString("") + duration);
        }
    }

    /**
     * Restarts timing for a page on return: unless its activity was changing configuration, a page
     * that is visible or has no stored visibility is marked visible, gets a new pageSessionId and
     * a new start stamp.
     */
    @Override
    public void endTimedEvent(String page) {
        Intrinsics.checkNotNull(page, StringDecryptor.decryptString(""));

        Boolean isChanging = changingConfigs.get(page);
        if (isChanging == null || !isChanging) {
            Boolean visible = fragmentVisible.get(page);
            if (visible == null || visible) {
                this.fragmentVisible.put(page, true);
                reset();
                recordStart(page);
            }
        }
    }

    /**
     * Stores the configuration-change flag for the identifier. During a configuration change
     * nothing is reported and the start stamp stays, so timing runs on across recreation;
     * otherwise a visible fragment is reported and its visibility entry removed.
     */
    @Override
    public void trackFragment(Fragment fragment, String identifier, Map<String, ? extends Object> extra) {
        Intrinsics.checkNotNull(fragment, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(identifier, StringDecryptor.decryptString(""));

        FragmentActivity activity = fragment.getActivity();
        boolean isChanging = activity != null && activity.isChangingConfigurations();
        changingConfigs.put(identifier, isChanging);
        if (!isChanging) {
            Boolean visible = fragmentVisible.get(identifier);
            if (visible != null && visible) {
                trackEventDetailed(identifier, false, EventType.fragment, extra);
                fragmentVisible.remove(identifier);
            }
        }
    }

    /**
     * Always stores the new visibility, but acts only when the fragment is added, its activity is
     * not changing configuration and the visibility differs from the stored one. Example: stored
     * true and new false reports the fragment with page parameters from WKBaseFragment.
     */
    @Override
    public void setFragmentTracking(Fragment fragment, String identifier, boolean visible) {
        Intrinsics.checkNotNull(fragment, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(identifier, StringDecryptor.decryptString(""));

        FragmentActivity activity = fragment.getActivity();
        boolean isChanging = activity != null && activity.isChangingConfigurations();
        Boolean originalVisible = fragmentVisible.get(identifier);
        boolean visibilityChanged = true;

        // With no stored value, the first call for an identifier counts as a change.
        if (originalVisible != null && Intrinsics.areEqual(originalVisible, visible)) {
            visibilityChanged = false;
        }

        fragmentVisible.put(identifier, visible);

        if (!(fragment.isAdded() && !isChanging && visibilityChanged)) {
            return;
        }

        if (visible) {
            reset();
            recordStart(identifier);
        } else {
            Map<String, Object> pageParams = null;
            if (fragment instanceof WKBaseFragment) {
                pageParams = ((WKBaseFragment) fragment).getPageParams();
            }
            trackEventDetailed(identifier, false, EventType.fragment, pageParams);
            fragmentVisible.remove(identifier);
        }
    }

    /**
     * Opens a new session. The previous session's totals are reported under the old id before
     * sessionId is replaced, so this order must stay.
     */
    public void startSession(String identifier) {

        sessionRecord = Timestamp.factory.obtain(sessionRecord, identifier);

        reportDurations(false, foregroundDuration, activityDuration, getDeviceId());
        AppInfo appInfo = AppInfo.INSTANCE;
        Context ctx = AppHolder.Companion.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(ctx, StringDecryptor.decryptString(""));

        String appChannel = appInfo.getAppChannel(ctx);
        long timestamp = System.currentTimeMillis();
        // New id is an md5 of app channel, separator and wall-clock milliseconds; two sessions
        // started in the same millisecond on one channel would share an id.
        this.sessionId = AppVersion.INSTANCE.md5(appChannel + StringDecryptor.decryptString("") + timestamp);
        AppHolder.Companion.logDebug(TAG, StringDecryptor.decryptString("") + getDeviceId());
    }

    /**
     * Gives the page a new pageSessionId built the same way as the session id in startSession.
     */
    @Override
    public void reset() {

        AppInfo appInfo = AppInfo.INSTANCE;
        Context ctx = AppHolder.Companion.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(ctx, StringDecryptor.decryptString(""));

        String appChannel = appInfo.getAppChannel(ctx);
        long timestamp = System.currentTimeMillis();
        this.pageSessionId = AppVersion.INSTANCE.md5(appChannel + StringDecryptor.decryptString("") + timestamp);

        AppHolder.Companion.logDebug(TAG, StringDecryptor.decryptString("") + getSessionId());
    }

    @Override
    public void onActivityStarted(String name, WeakReference<Activity> activity) {

        Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(activity, StringDecryptor.decryptString(""));

        AppHolder.Companion.logDebug(TAG, StringDecryptor.decryptString("") + activity);
        startRecord = Timestamp.factory.obtain(startRecord, name);

        // Cancels a pending reset, so returning within 120 seconds keeps the current session.
        this.mainHandler.removeCallbacks(resetRunnable);

        AdManager.FACTORY.getInstance().clearCache();

        String etype = EventType.Companion.resolve(name, EventType.activity);
        isActivityType = Intrinsics.areEqual(EventType.activity.name(), etype);

        // a new session begins when the app was stopped for more than two minutes
        if (stopRecord == null || SystemClock.elapsedRealtime() - stopRecord.getStartElapsed() > 120000) {
            // Example: a stop at elapsed 500000 and a start at 650000 differ by 150000, above
            // 120000, so a new session starts; a start at 600000 differs by only 100000 and keeps
            // the session.
            startSession(name);

            // Session-level events are sent before the page start events, so the first and cold
            // start events come first in a new session.
            reportEvent(name, EVENT_FIRST_START);
            if (isActivityType) {
                reportEvent(name, EVENT_COLD_START);
            }
        }

        reportEvent(name, EVENT_PAGE_START);
        if (isActivityType) {
            reportEvent(name, EVENT_ACTIVITY_START);
        }
        // Listeners are notified after this tracker has updated its own records.
        dispatchStarted(name, activity);
    }

    /**
     * Reports the time from the last activity start to this stop, gives AdManager a refresh,
     * schedules the session reset and clears the page id before notifying listeners.
     */
    @Override
    public void onActivityStopped(String name, WeakReference<Activity> activity) {
        Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(activity, StringDecryptor.decryptString(""));

        AppHolder.Companion.logDebug(TAG, StringDecryptor.decryptString("") + activity);
        stopRecord = Timestamp.factory.obtain(stopRecord, name);
        // Must run after stopRecord is updated, or the duration would be measured against the
        // previous stop.
        ScreenTimer.this.reportAllDuration(startRecord, stopRecord);
        AdManager.FACTORY.getInstance().refresh();
        // The delay equals the 120000 ms limit checked in onActivityStarted, so both paths end a
        // session at the same time.
        this.mainHandler.postDelayed(resetRunnable, 120000L);
        pageSessionId = StringDecryptor.decryptString("");

        dispatchStopped(name, activity);
    }

    /**
     * Has no duplicate check; a listener added twice is notified twice.
     */
    @Override
    public void addActivityCallback(ActivityCallback listener) {
        Intrinsics.checkNotNull(listener, StringDecryptor.decryptString(""));

        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void startTimedEvent(String name, EventType type) {
        Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(type, StringDecryptor.decryptString(""));

        pageTypes.put(name, type);
    }


    /**
     * Copies the listeners under the lock and calls them outside it, so a listener can add
     * callbacks during dispatch without changing the list being iterated.
     */
    private void dispatchStopped(String name, WeakReference<Activity> activity) {
        Object[] listenersArray = null;
        synchronized (listeners) {
            if (listeners.size() > 0) {
                listenersArray = listeners.toArray(new Object[0]);
                if (listenersArray == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        Object[] array = (Object[]) listenersArray;

        if (array != null) {
            for (Object obj : array) {
                if (obj == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                }
                ((ActivityCallback) obj).onActivityStopped(name, activity);
            }
        }
    }


    /**
     * Same snapshot-and-call pattern as dispatchStopped, but for starts.
     */
    private void dispatchStarted(String name, WeakReference<Activity> activity) {
        Object[] listenersArray = null;
        synchronized (listeners) {
            if (listeners.size() > 0) {
                listenersArray = listeners.toArray(new Object[0]);
                if (listenersArray == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                }
            }
            Unit unit = Unit.INSTANCE;
        }

        Object[] array = (Object[]) listenersArray;

        if (array != null) {
            for (Object obj : array) {
                if (obj == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                }
                ((ActivityCallback) obj).onActivityStarted(name, activity);
            }
        }
    }

    /**
     * The first argument is the page name and goes under KEY_NEXT_PAGE, while the second is an
     * event constant stored under KEY_PAGE; the event is a count type with zero duration.
     */
    private void reportEvent(String nextPage, final String page) {

        Map<String, Object> map = new HashMap();
        map.put(KEY_PAGE, page);
        map.put(KEY_TYPE, EventType.count.name());
        map.put(KEY_SESSION_ID, getDeviceId());
        map.put(KEY_DURATION, 0);
        map.put(KEY_NEXT_PAGE, nextPage);
        map.put(KEY_START_TIME, System.currentTimeMillis());
        AppHolder.Companion.getEventTracker().report(EVENT_NAME, map);
        if (AppHolder.Companion.isDebugEnabled()) {
            Log.v(TAG, StringDecryptor.decryptString("") + page + StringDecryptor.decryptString("") + map);
        }
    }

    // 所有页面时长
    private void reportAllDuration(final Timestamp startRecord, final Timestamp stopRecord) {
        // Nothing is reported until both a start and a stop have been recorded, for example on the
        // first stop when no start record exists yet.
        if (stopRecord == null || startRecord == null) {
            return;
        }
        // Uses elapsed time from both records. Example: start at 1000 and stop at 61000 report
        // 60000 ms, while the wall-clock creation times go in as start and end.
        long duration = stopRecord.getStartElapsed() - startRecord.getStartElapsed();

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGE, PAGE_ALL);
        map.put(KEY_TYPE, EventType.all_duration.name());
        map.put(KEY_SESSION_ID, getDeviceId());
        map.put(KEY_DURATION, duration);
        String prevPageName = startRecord.getLabel();
        if (prevPageName != null && prevPageName.length() > 0) {
            map.put(KEY_PREV_PAGE, prevPageName);
        }
        String nextPageName = stopRecord.getLabel();
        if (nextPageName != null && nextPageName.length() > 0) {
            map.put(KEY_NEXT_PAGE, nextPageName);
        }
        map.put(KEY_START_TIME, startRecord.getCreatedAt());
        map.put(KEY_END_TIME, stopRecord.getCreatedAt());
        AppHolder.Companion.getEventTracker().report(EVENT_NAME, map);
    }

    /**
     * Reads the totals and the session id saved by an earlier run and reports them without page
     * details; reportDurations then sets them to zero.
     */
    private void restoreDurations() {
        long actDuration = SettingsStore.Companion.getInstance().getLong(TOTAL_ACTIVITY_DURATION, 0L);
        long fDuration = SettingsStore.Companion.getInstance().getLong(TOTAL_FOREGROUND_DURATION, 0L);
        String pageSessionId = SettingsStore.Companion.getInstance().getString(SESSION_KEY, StringDecryptor.decryptString(""));
        if (pageSessionId == null) {
            pageSessionId = StringDecryptor.decryptString("");
        }
        AppHolder.Companion.logDebug(TAG, StringDecryptor.decryptString("") + fDuration + StringDecryptor.decryptString("") + actDuration);

        reportDurations(false, fDuration, actDuration, pageSessionId);
    }


    /**
     * Sends one event for each non-zero total, using the given session id. A zero total sends
     * nothing, yet both stored and in-memory totals are always set to zero at the end.
     */
    private void reportDurations(boolean includePages, long fDuration, long actDuration, String pageSessionId) {

        if (fDuration != 0) {
            Map<String, Object> map = new HashMap<>();
            map.put(KEY_PAGE, PAGE_FOREGROUND);
            map.put(KEY_TYPE, EventType.all_duration.name());
            map.put(KEY_DURATION, fDuration);
            map.put(KEY_SESSION_ID, pageSessionId);
            if (includePages) {
                if (sessionRecord != null) {
                    map.put(KEY_START_TIME, sessionRecord.getCreatedAt());
                }
                if (stopRecord != null) {
                    map.put(KEY_END_TIME, stopRecord.getCreatedAt());

                    String label = stopRecord.getLabel();
                    map.put(KEY_NEXT_PAGE, (label == null) ? "" : label);
                }
                if (startRecord != null) {
                    String label2 = startRecord.getLabel();
                    map.put(KEY_PREV_PAGE, (label2 == null) ? "" : label2);
                }
            }
            AppHolder.Companion.getEventTracker().report(EVENT_NAME, map);
            if (AppHolder.Companion.isDebugEnabled()) {
                Log.v(TAG, StringDecryptor.decryptString("") + map);
                Log.d(TAG, StringDecryptor.decryptString("") + fDuration + " " + pageSessionId);
            }
        }

        if (actDuration != 0) {
            Map<String, Object> map2 = new HashMap<>();
            map2.put(KEY_PAGE, PAGE_ACTIVITY);
            map2.put(KEY_TYPE, EventType.all_duration.name());
            map2.put(KEY_DURATION, actDuration);
            map2.put(KEY_SESSION_ID, pageSessionId);
            if (includePages) {
                if (sessionRecord != null) {
                    map2.put(KEY_START_TIME, sessionRecord.getCreatedAt());
                }
                if (stopRecord != null) {
                    map2.put(KEY_END_TIME, stopRecord.getCreatedAt());

                    String str = stopRecord.getLabel();
                    map2.put(KEY_NEXT_PAGE, (str == null) ? "" : str);
                }
                if (startRecord != null) {
                    String str2 = startRecord.getLabel();
                    map2.put(KEY_PREV_PAGE, (str2 == null) ? "" : str2);
                }
            }
            AppHolder.Companion.getEventTracker().report(EVENT_NAME, map2);
            if (AppHolder.Companion.isDebugEnabled()) {
                Log.v(TAG, StringDecryptor.decryptString("") + map2);
                Log.d(TAG, StringDecryptor.decryptString("") + actDuration + " " + pageSessionId);
            }
        }
        // Runs even when neither total was sent, and also clears in-memory totals that the
        // arguments did not include.
        restoreDurationsReset();
    }


    /**
     * Saves a single total under its key, so the running value survives a process restart.
     */
    private void saveDuration(String key, long duration) {
        SettingsStore.Companion.getInstance().putLong(key, duration);
    }


    /**
     * Clears the saved and in-memory totals after they have been reported, so the same time is not
     * counted again.
     */
    private void restoreDurationsReset() {
        saveDuration(TOTAL_FOREGROUND_DURATION, 0);
        saveDuration(TOTAL_ACTIVITY_DURATION, 0);
        activityDuration = 0;
        foregroundDuration = 0;
    }

    /**
     * Static entry point through which callers reach register.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
}
