/*
 * Follows the app's activity lifecycle to build per-ad session records and report them through the
 * SDK's analytics listener. A single lazily created tracker registers its inner callbacks object
 * with the Application. Those callbacks group created activities into task trackers, keep a
 * timeline for each foreground period, and remember the last three resumed activities along with
 * banked foreground time. Callers stage a session with trackSession, and the next resume of a
 * reserved activity class that has no session yet takes it over, stamping load time, the prior
 * activities and the foreground time. When that activity is destroyed the record is finished and,
 * if it passes the checks in onActivityDestroyed, sent as a parameter map; the callbacks and the
 * delayed finish both run on the main thread.
 */
package app.ads;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.LazyThreadSafetyMode;

/**
 * Tracks the activity lifecycle and reports per-activity session records.
 */
@RestrictTo(value = RestrictTo.Scope.LIBRARY)
public final class ActivityTracker {
    private static String cachedText = StringDecryptor.decryptString("");
    /**
     * Shared holder through which getInstance reaches the single tracker; Companion near the end
     * of the class refers to this same object.
     */
    public static final InstanceHolder companion = new InstanceHolder(null);

    static {
        cachedText = StringDecryptor.decryptString("");
    }

    /**
     * Holds one tracker per group of activities. onActivityCreated appends to it and
     * onActivityDestroyed removes trackers that report themselves done, so list order is creation
     * order.
     */
    private final ArrayList<TaskTracker> trackers = new ArrayList<>();
    /**
     * Single callbacks object that owns all lifecycle timing state; register hands it to the
     * Application, and the query methods below read from it.
     */
    private final ActivityCallbacks callbacks = new ActivityCallbacks();
    private String origin;
    /**
     * Consumed by the next onActivityCreated and then cleared there after every creation, whether
     * or not a new tracker was made, so a value set here reaches one creation at most.
     */
    private String sessionId;
    /**
     * Milliseconds computed by the last hasActiveActivity call. fillStats reports whatever value
     * is stored, so call hasActiveActivity first to get a current figure.
     */
    private long idleTime;
    /**
     * Timeline for the current foreground period. It is created when the started count goes from 0
     * to 1, then reported and cleared when the count returns to 0, so it is null while the app is
     * in the background.
     */
    private ActivityTimeline monitor;
    /**
     * Bound to the main looper so the delayed session finish in onActivityDestroyed runs on the
     * same thread as the lifecycle callbacks that share the sessions map.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Built once on first access; SYNCHRONIZED mode means concurrent first calls from different
     * threads still receive one instance.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityTrackerFactory.INSTANCE);

    private ActivityTracker() {
    }

    /**
     * Delegates to the private constructor; the marker argument is ignored.
     */
    public ActivityTracker(DefaultConstructorMarker marker) {
        this();
    }

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Static accessors like this one let the inner callbacks class read and replace the tracker's
     * private fields.
     */
    public static final ArrayList getTrackers(ActivityTracker tracker) {
        return tracker.trackers;
    }

    public static final void setMonitor(ActivityTracker tracker, ActivityTimeline monitor) {
        tracker.monitor = monitor;
    }

    public static final ActivityTimeline getMonitor(ActivityTracker tracker) {
        return tracker.monitor;
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    /**
     * Updates the idle time and checks whether an activity has been resumed since the app came to the foreground.
     */
    public final boolean hasActiveActivity() {
        // Reset first so the value stays 0 whenever no activity has been resumed in the current
        // foreground period, since resumedAt is zeroed when the last activity stops.
        this.idleTime = 0L;
        if (this.callbacks.getResumedAt() != 0) {
            // Adds the time since the latest resume to the foreground time already banked by
            // earlier pauses. For example, resumedAt 10000, now 13000 and foregroundTotal 2000
            // give 5000. A non-positive gap gives 0 instead.
            this.idleTime = SystemClock.elapsedRealtime() - this.callbacks.getResumedAt() > 0
                ? SystemClock.elapsedRealtime() - this.callbacks.getResumedAt() + this.callbacks.getForegroundTotal()
                : 0L;
        }
        // currentRecord is set on every resume and cleared only when no activity remains started,
        // so this is true from the first resume until the app leaves the foreground, including
        // while an activity is only paused.
        return this.callbacks.getCurrentRecord() != null;
    }

    /**
     * Gets the origin passed to new task trackers.
     */
    public final String getOrigin() {
        return this.origin;
    }

    /**
     * Gets the current session identifier.
     */
    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * Sets the current session identifier.
     */
    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns the monitor's text, or an empty string if there is none.
     */
    public final String getCurrentScreen() {
        String startTimeText;
        ActivityTimeline activityTimeline = this.monitor;
        // Falls back to an empty string both when no timeline exists and when the timeline has no
        // text.
        return (activityTimeline == null || (startTimeText = activityTimeline.getStartTimeText()) == null) ? "" : startTimeText;
    }

    /**
     * Returns the monitor's index, or -1 when there is no monitor.
     */
    public final int getCurrentScreenId() {
        ActivityTimeline activityTimeline = this.monitor;
        if (activityTimeline != null) {
            return activityTimeline.getIndex();
        }
        // A value of -1 marks that no foreground period is in progress.
        return -1;
    }

    /**
     * Returns the session id of the first task tracker that has a top activity, or an empty string.
     */
    public final String getPrimaryTrackerName() {
        // Scans in creation order and stops at the first match, so an earlier tracker wins when
        // several have a top activity.
        Iterator<TaskTracker> it = this.trackers.iterator();
        String name = "";
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TaskTracker next = it.next();
            if (next.hasTopActivity()) {
                name = next.getSessionId();
                break;
            }
        }
        return name;
    }

    /**
     * Puts the current activity name and timings into the given map.
     */
    public final void fillStats(Map<String, Object> map) {
        // A null map is ignored rather than rejected.
        if (map == null) {
            return;
        }
        ActivityRef currentRecord = this.callbacks.getCurrentRecord();
        String activityName = currentRecord != null ? currentRecord.getActivityName() : null;
        if (activityName != null) {
            // The name is added only while an activity is current; the two timings below are
            // always written.
            map.put(StringDecryptor.decryptString(""), activityName);
        }
        map.put(StringDecryptor.decryptString(""), this.idleTime);
        // Time since the first activity of the foreground period started. startedAt is not reset
        // when the app goes to the background, so this figure keeps growing until the next period
        // starts.
        map.put(StringDecryptor.decryptString(""), SystemClock.elapsedRealtime() - this.callbacks.getStartedAt());
    }

    /**
     * Sets the session record to attach to the next tracked activity that resumes.
     */
    public final void trackSession(AdBase2 params) {
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        // Replaces any session staged earlier. onActivityResumed copies it into the sessions map
        // for the next reserved activity that resumes without a session, then clears it.
        this.callbacks.setPendingSession(SessionFactory.instance.createSession(params));
    }

    /**
     * Registers activity lifecycle callbacks for tracking.
     */
    public final void register(Application app) {
        Intrinsics.checkNotNullParameter(app, StringDecryptor.decryptString(""));
        // Callbacks see only lifecycle events raised after this call, so the counts and trackers
        // start from that point.
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Receives Application lifecycle events and keeps the started count, the last three resumed
     * activities, foreground totals and the per-activity session map. It feeds the task trackers
     * and the timeline from these events.
     */
    public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Milliseconds spent resumed during the current foreground period; added to at each pause
         * and reset when the started count reaches 0.
         */
        private long foregroundTotal;
        /**
         * Holds the activity resumed before the current one, and the next field holds the one
         * before that; both shift on every resume.
         */
        private ActivityRef prevRecord;
        private ActivityRef prevPrevRecord;

        /**
         * Number of activities that are started but not yet stopped; its transitions between 0 and
         * 1 mark entering and leaving the foreground.
         */
        private int startedCount;
        private long resumedAt;
        private long startedAt;
        private ActivityRef currentRecord;
        private SessionRecord pendingSession;
        /**
         * Session records keyed by activity hashCode. An entry lives from the activity's first
         * tracked resume until its destroy finishes it.
         */
        private final HashMap<Integer, SessionRecord> sessions = new HashMap<>();

        public final void setPendingSession(SessionRecord sessionRecord) {
            this.pendingSession = sessionRecord;
        }

        public final ActivityRef getCurrentRecord() {
            return this.currentRecord;
        }

        public final long getStartedAt() {
            return this.startedAt;
        }

        public final long getResumedAt() {
            return this.resumedAt;
        }

        public final long getForegroundTotal() {
            return this.foregroundTotal;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Offers the activity to each existing tracker. The first tracker that accepts it
            // keeps it; if none does, a new tracker is started with the current origin and session
            // id.
            boolean toTrack = true;
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
            for (TaskTracker tracker : trackers) {
                if (tracker.onActivityStarted(activity)) {
                    toTrack = false;
                    break;
                }
            }
            if (toTrack) {
                TaskTracker taskTracker = new TaskTracker(getOrigin(), getSessionId(), new ActivityStackEventReporter());
                taskTracker.onActivityStarted(activity);
                trackers.add(taskTracker);
            }
            setSessionId(null);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
            // Counts every start. The count going from 0 to 1 opens a new foreground period with a
            // fresh start time and timeline.
            startedCount++;
            if (this.startedCount == 1) {
                this.startedAt = SystemClock.elapsedRealtime();
                setMonitor(ActivityTracker.this, new ActivityTimeline());
            }
            ActivityTimeline activityTimeline = getMonitor(ActivityTracker.this);
            if (activityTimeline != null) {
                activityTimeline.recordCreate(activity);
            }
            Iterator<TaskTracker> it = trackers.iterator();
            while (it.hasNext()) {
                it.next().setCurrentActivity(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
            // Shifts the resume history before building the new entry: prevRecord becomes the
            // activity resumed just before this one, and prevPrevRecord becomes the one before
            // that.
            this.resumedAt = SystemClock.elapsedRealtime();
            this.prevPrevRecord = this.prevRecord;
            this.prevRecord = this.currentRecord;
            ActivityRef newRef = new ActivityRef();
            newRef.setActivityName(activity.getClass().getName());
            newRef.setActivityHash(activity.hashCode());
            // Only reserved activity classes get sessions, and only once per activity instance; a
            // later resume of the same instance keeps its existing record.
            if (isTracked(activity) && this.sessions.get(activity.hashCode()) == null) {
                SessionRecord dup = this.pendingSession;
                // The staged record is copied rather than stored directly. If nothing is staged,
                // no session is created.
                SessionRecord copy = dup != null ? dup.copy() : null;
                if (copy != null) {
                    // Load time counts from the start of the foreground period; for example,
                    // startedAt 5000 and a resume at 7500 give 2500. Duration is the foreground
                    // time banked before this resume.
                    copy.setLoadTime(SystemClock.elapsedRealtime() - this.startedAt);
                    copy.setFromActivity(this.prevPrevRecord);
                    copy.setToActivity(this.prevRecord);
                    copy.setDuration(this.foregroundTotal);
                    copy.setNextActivity(newRef);
                    this.sessions.put(activity.hashCode(), copy);
                    // Clearing the staged session means one trackSession call yields at most one
                    // session.
                    pendingSession = null;
                }
            }
            SessionRecord session = this.sessions.get(activity.hashCode());
            if (session != null) {
                // Marks the start of this resumed stretch; onActivityPaused adds the time from now
                // until the pause to the record's foreground time.
                session.setTimestamp(SystemClock.elapsedRealtime());
            }
            this.currentRecord = newRef;
            ActivityTimeline activityTimeline = getMonitor(ActivityTracker.this);
            if (activityTimeline != null) {
                activityTimeline.recordStart(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
            // Banks the time since the last resume; for example, a resume at 1000 and a pause at
            // 4000 add 3000.
            this.foregroundTotal += SystemClock.elapsedRealtime() - this.resumedAt;
            if (isTracked(activity)) {
                SessionRecord session = this.sessions.get(activity.hashCode());
                if (session != null) {
                    // Uses the session's own timestamp from its latest resume, so only time this
                    // activity itself spent resumed is counted.
                    session.setForegroundTime(session.getForegroundTime() + (SystemClock.elapsedRealtime() - session.getTimestamp()));
                }
            }
            ActivityTimeline activityTimeline = getMonitor(ActivityTracker.this);
            if (activityTimeline != null) {
                activityTimeline.recordResume(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
            ActivityTimeline activityTimeline = getMonitor(ActivityTracker.this);
            if (activityTimeline != null) {
                // The timeline is updated before the count drops, so the last stop of a period is
                // recorded before the timeline is reported.
                activityTimeline.recordDestroy(activity);
            }
            startedCount--;
            // The last started activity has stopped, so the resume history and totals are cleared
            // for the next foreground period, and the timeline is reported and discarded.
            if (this.startedCount == 0) {
                this.currentRecord = null;
                this.prevRecord = null;
                this.prevPrevRecord = null;
                this.resumedAt = 0L;
                this.foregroundTotal = 0L;
                if (getMonitor(ActivityTracker.this) != null) {
                    ActivityTimeline monitor = getMonitor(ActivityTracker.this);
                    if (monitor != null) {
                        monitor.report();
                    }
                    setMonitor(ActivityTracker.this, null);
                }
            }
            // Task trackers drop their reference to the stopped activity after the timeline work
            // is done.
            Iterator<TaskTracker> it = trackers.iterator();
            while (it.hasNext()) {
                it.next().clearCurrentActivity(activity);
            }
        }

        @Override
        public void onActivityDestroyed(final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
            // Trackers that finish are collected first and removed after the loop, since removing
            // from the list while iterating it would throw ConcurrentModificationException.
            ArrayList<TaskTracker> arrayList = new ArrayList<>();
            Iterator<TaskTracker> it = trackers.iterator();
            while (it.hasNext()) {
                TaskTracker tracker = it.next();
                if (tracker.onActivityStopped(activity)) {
                    arrayList.add(tracker);
                }
            }
            trackers.removeAll(arrayList);
            // Only reserved activity classes have sessions to finish.
            if (!isTracked(activity)) {
                return;
            }
            final int hash = activity.hashCode();
            final SessionRecord record = this.sessions.get(hash);
            if (record != null) {
                final ActivityRef latestRecord = this.currentRecord;
                // When a different activity is already current, it is recorded as the last
                // activity and the record is finished at once.
                if (latestRecord != null && latestRecord.getActivityHash() != hash) {
                    record.setLastActivity(latestRecord);
                    // A report is sent only if the record lacks a from or to activity, or was
                    // created with under 500 ms of banked foreground time; otherwise the entry is
                    // removed without a report.
                    if (record.getFromActivity() == null || record.getToActivity() == null || record.getDuration() < 500) {
                        sendReport(record.copy());
                    }
                    this.sessions.remove(hash);
                } else {
                    // When no other activity is current yet, or this one is still current, the
                    // finish waits 500 ms on the main thread. latestRecord is the value captured
                    // here, not one read again when the runnable runs.
                    ActivityTracker.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // If the entry is already gone when this runs, nothing is sent.
                            SessionRecord session = sessions.remove(hash);
                            if (session != null) {
                                ActivityRef last = latestRecord;
                                if (last != null && last.getActivityHash() != hash) {
                                    session.setLastActivity(last);
                                }
                                // Uses the same test as the immediate path, plus a missing last
                                // activity, which holds whenever the captured record was null or
                                // was this activity itself.
                                if (session.getFromActivity() == null || session.getToActivity() == null || session.getLastActivity() == null || session.getDuration() < 500) {
                                    sendReport(session.copy());
                                }
                            }
                        }
                    }, 500L);
                }
            }
        }

        private boolean isTracked(Activity activity) {
            ReservedWords reserved = ReservedWords.companion.getInstance();
            // getCanonicalName returns null for anonymous and local classes, and the check below
            // then throws NullPointerException instead of returning false.
            String canonicalName = activity.getClass().getCanonicalName();
            Intrinsics.checkNotNullExpressionValue((Object) canonicalName, StringDecryptor.decryptString(""));
            // Reserved class names decide which activities get sessions.
            return reserved.isReserved(canonicalName);
        }

        private void sendReport(SessionRecord sessionRecord) {
            // When debug logging is on, the record is printed through its toString.
            if (AdSdk.debugLogging) {
                DebugLog.INSTANCE.debug(StringDecryptor.decryptString("") + sessionRecord);
            }
            // Id, flags and the three timings are always present; screen name, source and the four
            // activity names are added only when non-null.
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecryptor.decryptString(""), sessionRecord.getId());
            String screenName = sessionRecord.getScreenName();
            if (screenName != null) {
                params.put(StringDecryptor.decryptString(""), screenName);
            }
            params.put(StringDecryptor.decryptString(""), Integer.valueOf(sessionRecord.getFlags()));
            String source = sessionRecord.getSource();
            if (source != null) {
                params.put(StringDecryptor.decryptString(""), source);
            }
            ActivityRef fromActivity = sessionRecord.getFromActivity();
            String activityName = fromActivity != null ? fromActivity.getActivityName() : null;
            if (activityName != null) {
                params.put(StringDecryptor.decryptString(""), activityName);
            }
            ActivityRef toActivity = sessionRecord.getToActivity();
            String activityName2 = toActivity != null ? toActivity.getActivityName() : null;
            if (activityName2 != null) {
                params.put(StringDecryptor.decryptString(""), activityName2);
            }
            ActivityRef nextActivity = sessionRecord.getNextActivity();
            String activityName3 = nextActivity != null ? nextActivity.getActivityName() : null;
            if (activityName3 != null) {
                params.put(StringDecryptor.decryptString(""), activityName3);
            }
            ActivityRef lastActivity = sessionRecord.getLastActivity();
            String activityName4 = lastActivity != null ? lastActivity.getActivityName() : null;
            if (activityName4 != null) {
                params.put(StringDecryptor.decryptString(""), activityName4);
            }
            params.put(StringDecryptor.decryptString(""), sessionRecord.getForegroundTime());
            params.put(StringDecryptor.decryptString(""), sessionRecord.getLoadTime());
            params.put(StringDecryptor.decryptString(""), sessionRecord.getDuration());
            // Without a listener, the map is built but not delivered anywhere.
            EventTracker analyticsListener = AdSdk.analyticsListener;
            if (analyticsListener != null) {
                analyticsListener.trackError(StringDecryptor.decryptString(""), params);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            // Nothing is saved; the override only checks its argument.
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        }
    }

    public static final class InstanceHolder {
        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstanceHolder.class), StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))};

        private InstanceHolder() {
        }

        public InstanceHolder(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns the same tracker on every call; the first call builds it through the lazy
         * initializer.
         */
        public final ActivityTracker getInstance() {
            Lazy lazy = ActivityTracker.getLazyInstance();
            KProperty property = delegates[0];
            return (ActivityTracker) lazy.getValue();
        }
    }

    /**
     * Stateless converter from ad parameters to a fresh session record.
     */
    public static final class SessionFactory {
        public static final SessionFactory instance = new SessionFactory();

        private SessionFactory() {
        }

        /**
         * Fills identity fields only; timings and activity links are added when the record is
         * copied in onActivityResumed. The source is stored as the text form of the placement
         * type.
         */
        public final SessionRecord createSession(AdBase2 displayParams) {
            Intrinsics.checkNotNullParameter(displayParams, StringDecryptor.decryptString(""));
            SessionRecord sessionRecord = new SessionRecord();
            sessionRecord.setId(displayParams.getSessionId());
            sessionRecord.setSource(String.valueOf(displayParams.getPlacementType()));
            sessionRecord.setScreenName(displayParams.getAdId());
            sessionRecord.setFlags(displayParams.getAdInfo().getId());
            return sessionRecord;
        }
    }

    /**
     * Mutable record of one ad session. Its identity fields come from SessionFactory, and its
     * activity links, timings and latest-resume timestamp come from the lifecycle callbacks.
     */
    public static final class SessionRecord {
        private int flags;
        private int id;
        private ActivityRef lastActivity;
        private ActivityRef nextActivity;
        private ActivityRef toActivity;
        private ActivityRef fromActivity;
        private long foregroundTime;
        private long loadTime;
        private long duration;
        /**
         * elapsedRealtime of the owning activity's latest resume, used to measure foreground time
         * at the pause.
         */
        private long timestamp;
        private String screenName;
        private String source;

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getScreenName() {
            return this.screenName;
        }

        public final void setScreenName(String screenName) {
            this.screenName = screenName;
        }

        public final int getFlags() {
            return this.flags;
        }

        public final void setFlags(int flags) {
            this.flags = flags;
        }

        public final String getSource() {
            return this.source;
        }

        public final void setSource(String source) {
            this.source = source;
        }

        public final ActivityRef getFromActivity() {
            return this.fromActivity;
        }

        public final void setFromActivity(ActivityRef activityRef) {
            this.fromActivity = activityRef;
        }

        public final ActivityRef getToActivity() {
            return this.toActivity;
        }

        public final void setToActivity(ActivityRef activityRef) {
            this.toActivity = activityRef;
        }

        public final void setNextActivity(ActivityRef activityRef) {
            this.nextActivity = activityRef;
        }

        public final ActivityRef getNextActivity() {
            return this.nextActivity;
        }

        public final void setLastActivity(ActivityRef activityRef) {
            this.lastActivity = activityRef;
        }

        public final ActivityRef getLastActivity() {
            return this.lastActivity;
        }

        public final long getLoadTime() {
            return this.loadTime;
        }

        public final void setLoadTime(long loadTime) {
            this.loadTime = loadTime;
        }

        public final long getForegroundTime() {
            return this.foregroundTime;
        }

        public final void setForegroundTime(long foregroundTime) {
            this.foregroundTime = foregroundTime;
        }

        public final long getDuration() {
            return this.duration;
        }

        public final void setDuration(long duration) {
            this.duration = duration;
        }

        public SessionRecord() {
        }

        /**
         * Copies field by field. ActivityRef links are shared rather than cloned, so the copy and
         * the original point to the same refs.
         */
        private SessionRecord(SessionRecord other) {
            this.timestamp = other.timestamp;
            this.id = other.id;
            this.screenName = other.screenName;
            this.flags = other.flags;
            this.source = other.source;
            this.fromActivity = other.fromActivity;
            this.toActivity = other.toActivity;
            this.nextActivity = other.nextActivity;
            this.lastActivity = other.lastActivity;
            this.loadTime = other.loadTime;
            this.foregroundTime = other.foregroundTime;
            this.duration = other.duration;
        }

        /**
         * Lets the staged session and each reported record be detached from the object the
         * callbacks keep changing.
         */
        public final SessionRecord copy() {
            return new SessionRecord(this);
        }

        @Override
        public String toString() {
            // Fixed text pieces alternate with the field values; null activity links print as
            // null.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptor.decryptString(""));
            sb.append(this.id);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(this.screenName);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(StringDecryptor.decryptString(""));
            sb.append(this.flags);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(this.source);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(StringDecryptor.decryptString(""));
            ActivityRef activityRef = this.fromActivity;
            sb.append(activityRef != null ? activityRef.getActivityName() : null);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(StringDecryptor.decryptString(""));
            ActivityRef activityRef2 = this.toActivity;
            sb.append(activityRef2 != null ? activityRef2.getActivityName() : null);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(StringDecryptor.decryptString(""));
            ActivityRef activityRef3 = this.nextActivity;
            sb.append(activityRef3 != null ? activityRef3.getActivityName() : null);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(StringDecryptor.decryptString(""));
            ActivityRef activityRef4 = this.lastActivity;
            sb.append(activityRef4 != null ? activityRef4.getActivityName() : null);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(StringDecryptor.decryptString(""));
            sb.append(this.loadTime);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(this.foregroundTime);
            sb.append(StringDecryptor.decryptString(""));
            sb.append(this.duration);
            sb.append(StringDecryptor.decryptString(""));
            return sb.toString();
        }
    }

    /**
     * Snapshot of a resumed activity taken in onActivityResumed: its class name and its hashCode,
     * which is compared against session keys.
     */
    public static final class ActivityRef {
        private int activityHash;
        private String activityName;

        public final String getActivityName() {
            return this.activityName;
        }

        public final void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public final void setActivityHash(int activityHash) {
            this.activityHash = activityHash;
        }

        public final int getActivityHash() {
            return this.activityHash;
        }
    }

    /**
     * Second name for the same holder object as companion.
     */
    public static final InstanceHolder Companion = companion;
}
