/*
 * Tracks app and device state and publishes it to java.util.Observable observers as StateSnapshot
 * objects. After attach seeds three int states from DeviceInfo and registers an ActivityTracker
 * plus two broadcast receivers, each lifecycle callback or broadcast goes through a dispatch
 * method. That method copies the current snapshot, changes one or two fields and hands it to
 * notifySnapshot, which stores a copy and notifies. ActivityTracker also keeps its own chain of
 * ActivityRecord objects, read through the getTop* getters and separate from snapshots. A single
 * shared instance comes from the lazy returned by getLazyResource, reached through constants or
 * Companion.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import java.util.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.LazyThreadSafetyMode;

/**
 * 监听 Activity 生命周期与系统广播, 以状态快照通知观察者
 * */
public class AppStateMonitor extends Observable {

    /***** constants *****/

    public static final StateConstants constants = new StateConstants();

    /**
     * Companion-style holder whose getters forward to the outer static getters, so callers read
     * the constants and the shared instance through one object; the private constructor leaves
     * constants, also exposed as Companion, as its only instance.
     */
    public static final class StateConstants {
        static final KProperty[] delegates = {
                (KProperty) kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StateConstants.class), StringDecoder.decryptString(""), StringDecoder.decryptString("")))
        };

        private StateConstants() {
        }

        public final String getTag() { return AppStateMonitor.getTag(); }
        public final boolean isDebug() { return AppStateMonitor.isDebug(); }

        public final int getStatusOn() { return AppStateMonitor.getStatusOn(); }
        public final int getStatusOff() { return AppStateMonitor.getStatusOff(); }
        public final int getPreOffMode() { return AppStateMonitor.getPreOffMode(); }
        public final int getPreOnMode() { return AppStateMonitor.getPreOnMode(); }
        public final int getFlagOn() { return AppStateMonitor.getFlagOn(); }
        public final int getFlagOff() { return AppStateMonitor.getFlagOff(); }

        /**
         * The cast is needed because the Lazy is raw; the first call runs AppStateMonitorFactory
         * under the lazy's lock and later calls return that same monitor.
         */
        public final AppStateMonitor getInstance() {
            return (AppStateMonitor)AppStateMonitor.getLazyResource().getValue();
        }
    }

    private final static String tag = AppStateMonitor.class.getSimpleName();

    public static final boolean isDebug() {
        return debugEnabled;
    }

    /**
     * Each state pair uses 0 for its on value and 1 for its off value; since StateSnapshot's int
     * fields default to 0, a fresh snapshot reads as on for all three until attach sets them.
     */
    private final static int preOnMode = 0;
    private static int preOffMode = 1;

    private final static int flagOn = 0;
    private static int flagOff = 1;

    private final static boolean debugEnabled = false;
    public static final String getTag() { return tag; }

    private static int statusOff = 1;

    private final static int statusOn = 0;

    /**
     * SYNCHRONIZED mode means concurrent first calls to getValue still create only one monitor.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppStateMonitorFactory.INSTANCE);

    public static final int getPreOffMode() {
        return preOffMode;
    }

    public static final int getPreOnMode() {
        return preOnMode;
    }

    public static final int getFlagOn() {
        return flagOn;
    }

    public static final int getFlagOff() {
        return flagOff;
    }

    public static final int getStatusOn() {
        return statusOn;
    }

    public static final int getStatusOff() {
        return statusOff;
    }

    public static final Lazy getLazyResource() {
        return instanceLazy;
    }

    private ActivityTracker activityTracker;
    private SystemEventReceiver systemReceiver;
    private PeriodicReceiver periodicReceiver;

    /**
     * Current state, replaced by attach and by every notifySnapshot rather than edited, except
     * lastTag, which dispatchActivityResumed writes into the stored object in place.
     */
    private StateSnapshot snapshot = new StateSnapshot();

    public final StateSnapshot getSnapshot() {
        return this.snapshot;
    }

    /**
     * Before attach has created the tracker, this and the next two getters return null, 0 and 0L.
     */
    public final String getTopActivityName() {
        return this.activityTracker != null ? this.activityTracker.getActivityName() : null;
    }

    public final int getTopActivityCount() {
        return this.activityTracker != null ? this.activityTracker.getActivityCount() : 0;
    }

    public final long getActivityDuration() {
        return this.activityTracker != null ? this.activityTracker.getActivityDuration() : 0L;
    }

    // 表状态初始化（依赖 context 的服务）+ 注册监听
    public final void attach(final Application application) {
        // Run this before any dispatch can happen: it replaces the snapshot and seeds foreground,
        // pre and flag states before registering anything, so the first callback or broadcast
        // copies seeded values rather than zeros.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decryptString(""));

        /* 重置状态 */
        this.snapshot = new StateSnapshot();

        /* 表状态初始化（依赖 context 的服务） */
        this.snapshot.setForegroundState(DeviceInfo.isNetworkUsable(application) ? statusOn : statusOff);
        // Each seed maps a true DeviceInfo check to the 0 value and false to 1; for example
        // isScreenOn returning false gives preOffMode, 1.
        this.snapshot.setPreState(DeviceInfo.INSTANCE.isScreenOn(application) ? preOnMode : preOffMode);
        // Flag state is flagOn only when both keyguard checks are true; either one false gives
        // flagOff.
        this.snapshot.setFlagState(DeviceInfo.INSTANCE.isKeyguardLocked(application) && DeviceInfo.INSTANCE.isKeyguardSecure(application) ? flagOn : flagOff);

        /* Activity */
        this.activityTracker = new ActivityTracker();
        // From here the platform calls the tracker for every activity of this application, feeding
        // both the record chain and the dispatch methods.
        application.registerActivityLifecycleCallbacks(this.activityTracker);

        /* SystemEventReceiver */
        this.systemReceiver = new SystemEventReceiver();
        IntentFilter systemFilter = new IntentFilter();
        systemFilter.addAction(StringDecoder.decryptString(""));
        systemFilter.addAction(StringDecoder.decryptString(""));
        systemFilter.addAction(StringDecoder.decryptString(""));
        systemFilter.addAction(StringDecoder.decryptString(""));
        // A receiver registered without a handler gets onReceive on the main thread, the same
        // thread as lifecycle callbacks, so dispatches from both sources run one after another and
        // do not interleave.
        application.registerReceiver((BroadcastReceiver)this.systemReceiver, systemFilter);

        /* PeriodicReceiver */
        this.periodicReceiver = new PeriodicReceiver();
        IntentFilter periodicFilter = new IntentFilter();
        periodicFilter.addAction(StringDecoder.decryptString(""));
        // This receiver listens for a single action and turns each delivery into
        // dispatchStateRefresh.
        application.registerReceiver((BroadcastReceiver)this.periodicReceiver, periodicFilter);
    }

    /**
     * The three state dispatchers share one pattern: copy the current snapshot, overwrite one
     * field, publish; every other field that copy() carries stays unchanged.
     */
    private final void dispatchPreState(final int preState) {
        final StateSnapshot next = this.snapshot.copy();
        next.setPreState(preState);
        notifySnapshot(next);
    }

    private final void dispatchForegroundState(final int newState) {
        final StateSnapshot next = this.snapshot.copy();
        next.setForegroundState(newState);
        notifySnapshot(next);
    }

    private final void dispatchFlagState(final int flagState) {
        final StateSnapshot next = this.snapshot.copy();
        next.setFlagState(flagState);
        notifySnapshot(next);
    }

    /**
     * Records the resumed activity's hashCode as activityHash. If that hash equals pendingFlag,
     * the activity now resuming is the one last paused, so the pause marker is cleared. Example:
     * pausing an activity with hash 42 sets pendingFlag to 42 and its resume clears it to 0, while
     * resuming another activity with hash 77 leaves 42 in place.
     */
    private final void dispatchActivityResumed(final Activity activity) {
        final StateSnapshot next = this.snapshot.copy();
        next.setActivityHash(activity.hashCode());
        next.setResumedActivity(activity);
        if (next.getActivityHash() == next.getPendingFlag()) {
            next.setPendingFlag(0);
            next.setStoppedActivity((Activity) null);
        }
        notifySnapshot(next);
        // lastTag goes into the stored snapshot after notification, so observers of this resume do
        // not see it; it shows up in snapshots from the next dispatch on, and is null when the
        // intent lacks the extra.
        this.snapshot.setLastTag(
                activity.getIntent().getStringExtra(StringDecoder.decryptString("")));
    }

    /**
     * Stores the destroyed activity's hashCode in resumeCount and the activity in startedActivity;
     * observers see that Activity reference only in this one snapshot, because copy() does not
     * carry it.
     */
    private final void dispatchActivityDestroyed(final Activity activity) {
        final StateSnapshot next = this.snapshot.copy();
        next.setResumeCount(activity.hashCode());
        next.setStartedActivity(activity);
        notifySnapshot(next);
    }

    /**
     * The paused activity's hashCode becomes pendingFlag and stays in later snapshots until a
     * resume with the same hash clears it.
     */
    private final void dispatchActivityPaused(final Activity activity) {
        final StateSnapshot next = this.snapshot.copy();
        next.setPendingFlag(activity.hashCode());
        next.setStoppedActivity(activity);
        notifySnapshot(next);
    }

    /**
     * Runs for each PeriodicReceiver broadcast and publishes lastFlag equal to the current
     * activityHash; copy() does not carry lastFlag, so the stored snapshot, and every snapshot
     * built from it, holds 0 there.
     */
    private final void dispatchStateRefresh() {
        final StateSnapshot next = this.snapshot.copy();
        next.setLastFlag(next.getActivityHash());
        notifySnapshot(next);
    }

    /**
     * The monitor keeps next.copy() and passes next itself to observers, so changes an observer
     * makes to the object it receives do not reach the stored state. setChanged must come first
     * because Observable.notifyObservers does nothing unless the changed flag is set; it then
     * calls each observer synchronously on this thread and clears the flag.
     */
    private final void notifySnapshot(final StateSnapshot next) {
        this.snapshot = next.copy();
        this.setChanged();
        this.notifyObservers(next);
    }

    /**
     * 跟踪 Activity 生命周期及当前的启动链
     * */
    final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Head of the current chain; each start either extends it or begins a new one, and it
         * never goes back to null.
         */
        private ActivityRecord currentRecord;

        /**
         * An expired record counts as absent, so this and the next two getters fall back to null,
         * 0 or 0L once more than 5000 ClockSource units pass after the record's own activity
         * stopped with no new start.
         */
        public final String getActivityName() {
            final ActivityRecord record = currentRecord;
            return (currentRecord == null || record.isExpired()) ? null
                    : (currentRecord != null ? currentRecord.getRootName() : null);
        }

        public final int getActivityCount() {
            final ActivityRecord record = currentRecord;
            return (currentRecord == null || record.isExpired()) ? 0
                    : (currentRecord != null ? currentRecord.getCount() : 0);
        }

        /**
         * Returns the chain's start time as read from ClockSource, not an elapsed interval.
         */
        public final long getActivityDuration() {
            final ActivityRecord record = currentRecord;
            return (currentRecord == null || record.isExpired()) ? 0L
                    : (currentRecord != null ? currentRecord.getStartTime() : 0L);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The log block runs only when isDebug is true; the dispatch happens either way.
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decryptString(""));
            if (constants.isDebug()) {
                final StringBuilder buffer = new StringBuilder();
                buffer.append(StringDecoder.decryptString(""));
                buffer.append(activity.getClass().getSimpleName());
                buffer.append(StringDecoder.decryptString(""));
                buffer.append(activity.hashCode());
                Log.d(constants.getTag(),
                        buffer.toString());
            }
            dispatchActivityResumed(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decryptString(""));
            if (constants.isDebug()) {
                final StringBuilder buffer = new StringBuilder();
                buffer.append(StringDecoder.decryptString(""));
                buffer.append(activity.getClass().getSimpleName());
                buffer.append(StringDecoder.decryptString(""));
                buffer.append(activity.hashCode());
                Log.d(constants.getTag(),
                        buffer.toString());
            }
            dispatchActivityDestroyed(activity);
        }

        @Override
        public final void onActivityStarted(final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decryptString(""));
            final ActivityRecord record = this.currentRecord;
            // A live record is extended: the new one keeps root name and start time and adds one
            // to count. Example: A starts a fresh chain with count 0 and root A, then B starting
            // gives count 1, still root A. Before any start, or after expiry, a new chain rooted
            // at this activity begins with count 0.
            if (this.currentRecord != null && !record.isExpired()) {
                final String className = activity.getClass().getName();
                Intrinsics.checkNotNullExpressionValue(className, StringDecoder.decryptString(""));
                // The new record has lastTouchTime 0, so it cannot expire until its own activity
                // stops.
                this.currentRecord = new ActivityRecord(className, record);
            } else {
                final String className = activity.getClass().getName();
                Intrinsics.checkNotNullExpressionValue(className, StringDecoder.decryptString(""));
                this.currentRecord = new ActivityRecord(className);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decryptString(""));
            // Pauses go straight to the snapshot; the record chain is not touched here.
            dispatchActivityPaused(activity);
        }

        @Override
        public final void onActivityStopped(final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decryptString(""));
            final ActivityRecord record = this.currentRecord;
            // Only a stop of the activity the current record names stamps its touch time. Example:
            // with A then B started, A stopping changes nothing, while B stopping opens the
            // 5000-unit expiry window.
            if (this.currentRecord != null) {
                final String className = activity.getClass().getName();
                Intrinsics.checkNotNullExpressionValue(className, StringDecoder.decryptString(""));
                record.touch(className);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Creation and state saving only check the argument; neither changes the chain or the
            // snapshot.
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decryptString(""));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decryptString(""));
        }

        /**
         * 一条 Activity 启动链的记录
         * */
        final class ActivityRecord {

            /**
             * rootName is the first activity of the chain, className the activity this record was
             * created for.
             */
            private String rootName;

            private String className;

            /**
             * Set once by the first-record constructor and copied forward, so every record in a
             * chain shares the root's start time.
             */
            private long startTime;

            /**
             * Number of starts after the root; 0 for the first record of a chain.
             */
            private int count;

            /**
             * Stays 0 until a matching touch, and a 0 here means the record never expires.
             */
            private long lastTouchTime;

            public final String getRootName() {
                return this.rootName;
            }

            public final long getStartTime() {
                return this.startTime;
            }

            public final int getCount() {
                return this.count;
            }

            public ActivityRecord(final String className) { /* Create(first) */
                Intrinsics.checkNotNullParameter(className, StringDecoder.decryptString(""));
                this.className = className;
                this.rootName = className;
                this.startTime = ClockSource.getCurrentTime();
            }

            public ActivityRecord(final String className, final ActivityRecord from) { /* Create(start) */
                Intrinsics.checkNotNullParameter(className, StringDecoder.decryptString(""));
                Intrinsics.checkNotNullParameter(from, StringDecoder.decryptString(""));
                this.className = className;
                this.rootName = from.rootName;
                this.startTime = from.startTime;
                this.count = from.count + 1;
            }

            public final void touch(final String className) {
                Intrinsics.checkNotNullParameter(className, StringDecoder.decryptString(""));
                if (Intrinsics.areEqual((Object) className, (Object) this.className)) {
                    this.lastTouchTime = ClockSource.getCurrentTime();
                }
            }

            /**
             * The gap must be strictly greater than 5000, so exactly 5000 after the touch still
             * counts as live.
             */
            public final boolean isExpired() {
                return this.lastTouchTime > 0L
                        && (ClockSource.getCurrentTime() - this.lastTouchTime) > 5000L;
            }
        }
    }

    /**
     * SystemEventReceiver
     * */
    final class SystemEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
            Intrinsics.checkNotNullParameter(intent, StringDecoder.decryptString(""));

            // The switch compares the action's hashCode and then confirms with equals; no case
            // ends before the next label, so a hash match whose equals fails runs into the later
            // equals checks and leaves the switch if none matches. An intent with no action is
            // ignored.
            final String action = intent.getAction();
            if (action == null) return;
            switch (action.hashCode()) {
                case -2128145023:
                    if (action.equals(StringDecoder.decryptString("")))  {
                        if (constants.isDebug()) {
                            Log.d(constants.getTag(), StringDecoder.decryptString(""));
                        }
                        // This action moves pre state to off and, only when the keyguard is
                        // secure, publishes flagOn as a second, separate snapshot.
                        AppStateMonitor.this.dispatchPreState(constants.getPreOffMode());
                        if (DeviceInfo.INSTANCE.isKeyguardSecure(context)) {
                            AppStateMonitor.this.dispatchFlagState(constants.getFlagOn());
                        }
                        return;
                    }
                case -1454123155:
                    if (action.equals(StringDecoder.decryptString(""))) {
                        if (constants.isDebug()) {
                            Log.d(constants.getTag(), StringDecoder.decryptString(""));
                        }
                        // Only pre state changes here; flag state is left to the action in the
                        // last case.
                        AppStateMonitor.this.dispatchPreState(constants.getPreOnMode());
                        return;
                    }
                case -1172645946:
                    if (action.equals(StringDecoder.decryptString(""))) {
                        if (constants.isDebug()) {
                            Log.d(constants.getTag(), new StringBuilder()
                                    .append(StringDecoder.decryptString("")).append(
                                            StringDecoder.decryptString(intent.getBooleanExtra(StringDecoder.decryptString(""), false) ? "" : "")).toString());
                        }
                        // A missing boolean extra reads as false and gives statusOn; only an
                        // explicit true gives statusOff.
                        AppStateMonitor.this.dispatchForegroundState(intent.getBooleanExtra(StringDecoder.decryptString(""), false) ? constants.getStatusOff() : constants.getStatusOn());
                        return;
                    }
                case 823795052:
                    if (action.equals(StringDecoder.decryptString(""))) {
                        // Publishes flagOff, the counterpart of the flagOn sent from the first
                        // case.
                        AppStateMonitor.this.dispatchFlagState(constants.getFlagOff());
                        return;
                    }
            }
        }
    }

    /**
     * PeriodicReceiver
     * */
    final class PeriodicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
            Intrinsics.checkNotNullParameter(intent, StringDecoder.decryptString(""));
            if (constants.isDebug()) {
                Log.d(constants.getTag(), StringDecoder.decryptString(""));
            }
            // Every delivery, whatever its extras, produces one refresh snapshot.
            AppStateMonitor.this.dispatchStateRefresh();
        }
    }

    /**
     * StateSnapshot
     * */
    public class StateSnapshot {

        /**
         * Holds statusOn or statusOff.
         */
        private int foregroundState;

        /**
         * Holds preOnMode or preOffMode.
         */
        private int preState;

        /**
         * hashCode of the last resumed activity; 0 before any resume.
         */
        private int activityHash;

        /**
         * Intent extra of a resumed activity, written into the stored snapshot after that resume
         * was published.
         */
        private String lastTag;

        /**
         * hashCode of the last destroyed activity.
         */
        private int resumeCount;

        /**
         * hashCode of a paused activity not yet resumed; 0 when there is none.
         */
        private int pendingFlag;

        /**
         * Non-zero only on snapshots sent by dispatchStateRefresh.
         */
        private int lastFlag;

        /**
         * Holds flagOn or flagOff.
         */
        private int flagState;

        /**
         * The three Activity references are not copied, so each is non-null only in the snapshot
         * of the dispatch that set it.
         */
        private Activity resumedActivity;

        private Activity startedActivity;

        private Activity stoppedActivity;

        public final int getForegroundState() {
            return this.foregroundState;
        }

        public final void setForegroundState(int state) {
            this.foregroundState = state;
        }

        public final int getPreState() {
            return this.preState;
        }

        public final void setPreState(int state) {
            this.preState = state;
        }

        public final int getFlagState() {
            return this.flagState;
        }

        public final void setFlagState(int state) {
            this.flagState = state;
        }

        public final int getActivityHash() {
            return this.activityHash;
        }

        public final void setActivityHash(int hash) {
            this.activityHash = hash;
        }

        public final String getLastTag() {
            return this.lastTag;
        }

        public final void setLastTag(String tag) {
            this.lastTag = tag;
        }

        public final Activity getResumedActivity() {
            return this.resumedActivity;
        }

        public final void setResumedActivity(Activity activity) {
            this.resumedActivity = activity;
        }

        public final void setPendingFlag(int flag) {
            this.pendingFlag = flag;
        }

        public final int getPendingFlag() {
            return this.pendingFlag;
        }

        public final void setLastFlag(int state) {
            this.lastFlag = state;
        }

        public final int getLastFlag() {
            return this.lastFlag;
        }

        public final void setResumeCount(int count) {
            this.resumeCount = count;
        }

        public final int getResumeCount() {
            return this.resumeCount;
        }

        public final void setStartedActivity(Activity activity) {
            this.startedActivity = activity;
        }

        public final Activity getStartedActivity() {
            return this.startedActivity;
        }

        public final void setStoppedActivity(Activity activity) {
            this.stoppedActivity = activity;
        }

        // default
        public StateSnapshot() {
        }

        /**
         * Takes exactly the seven fields copy() carries; lastFlag stays 0 and the Activity
         * references stay null.
         */
        public StateSnapshot(final int foregroundState,
                             final int preState,
                             final int activityHash,
                             final String lastTag,
                             final int resumeCount,
                             final int pendingFlag,
                             final int flagState) {
            this.foregroundState = foregroundState;
            this.preState = preState;
            this.activityHash = activityHash;
            this.lastTag = lastTag;
            this.resumeCount = resumeCount;
            this.pendingFlag = pendingFlag;
            this.flagState = flagState;
        }

        /**
         * Builds a new snapshot from seven fields, leaving lastFlag 0 and the three Activity
         * references null; lastTag is the same String reference.
         */
        public final StateSnapshot copy() {
            return new StateSnapshot(this.foregroundState,
                    this.preState,
                    this.activityHash,
                    this.lastTag,
                    this.resumeCount,
                    this.pendingFlag,
                    this.flagState);
        }

        /**
         * Activity fields print as their simple class names, or as an empty string when null,
         * rather than as the objects.
         */
        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decryptString("")).append(this.foregroundState);
            builder.append(StringDecoder.decryptString("")).append(this.preState);
            builder.append(StringDecoder.decryptString("")).append(this.activityHash);
            builder.append(StringDecoder.decryptString("")).append(this.resumedActivity != null
                    ? this.resumedActivity.getClass().getSimpleName() : "");
            builder.append(StringDecoder.decryptString("")).append(this.resumeCount);
            builder.append(StringDecoder.decryptString("")).append(this.startedActivity != null
                    ? this.startedActivity.getClass().getSimpleName() : "");
            builder.append(StringDecoder.decryptString("")).append(this.pendingFlag);
            builder.append(StringDecoder.decryptString("")).append(this.stoppedActivity != null
                    ? this.stoppedActivity.getClass().getSimpleName() : "");
            builder.append(StringDecoder.decryptString("")).append(this.lastFlag).append(StringDecoder.decryptString(""));
            return builder.toString();
        }
    }

    /**
     * Same object as constants, under the name a Kotlin companion would have.
     */
    public static final StateConstants Companion = constants;
}
