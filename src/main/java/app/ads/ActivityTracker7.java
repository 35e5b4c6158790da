/*
 * Holds weak references to activities in one shared instance so the live ones can be counted and
 * logged. trackActivity appends each activity to a list. scheduleChecks prunes cleared references
 * and, when the DebugFlags instance reports it is initialized, posts a GC request after 1 s and a
 * dump after 5 s to the main thread. The dump prunes again and logs every activity still reachable
 * at that point. cancelChecks removes both pending posts.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker7 {

    /**
     * Built in the static initializer, which stays the only way to obtain this instance.
     */
    public static final Companion COMPANION;
    private static final ActivityTracker7 defaultInstance;
    private static ActivityTracker7 instance = null;
    private static final String TAG;
    /**
     * Bound to the main looper, so both posted runnables run on the main thread.
     */
    private final Handler handler;
    private final Runnable dumpRunnable;
    private final Runnable gcRunnable;
    /**
     * Not final because pruneActivities swaps in a new list rather than removing entries in place.
     */
    private CopyOnWriteArrayList<WeakReference<Activity>> activities;

    /**
     * Goes through the static runDump bridge to reach the private dumpActivities.
     */
    final class DumpRunnable implements Runnable {

        public void run() {
            ActivityTracker7.runDump(ActivityTracker7.this);
        }

        DumpRunnable() {
        }
    }


    /**
     * setup() does nothing, so construction only wires the handler, the empty list and the two
     * runnables.
     */
    public ActivityTracker7() {
        handler = new Handler(Looper.getMainLooper());
        activities = new CopyOnWriteArrayList();
        dumpRunnable = new DumpRunnable();
        gcRunnable = GcRunner.INSTANCE;
        setup();
    }

    /**
     * Counts only references whose activity has not been collected; cleared entries stay in the
     * list until the next prune.
     */
    public final int getActivityCount() {
        int activityCount = 0;
        int count = activities.size();
        for (int i = 0; i < count; i++) {
            // The size is read once, so if pruneActivities replaces the list with a shorter one
            // mid-loop, the out-of-range read is caught and skipped.
            try {
                if (activities.get(i).get() != null) {
                    activityCount++;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // do nothing
            }
        }
        return activityCount;
    }

    /**
     * Safe to call when nothing is pending; removing an absent callback has no effect.
     */
    public final void cancelChecks() {
        handler.removeCallbacks(gcRunnable);
        handler.removeCallbacks(dumpRunnable);
    }

    /**
     * Pruning happens even when the checks are not posted, so the list still shrinks when the flag
     * is off.
     */
    public final void scheduleChecks() {
        pruneActivities();
        if (DebugFlags.FACTORY.getInstance().isInitialized()) {
            // The GC request runs 4 s before the dump, so activities released by then are cleared
            // before the dump prunes and logs the rest.
            handler.postDelayed(gcRunnable, 1000L);
            handler.postDelayed(dumpRunnable, 5000L);
        }
    }

    /**
     * The same activity tracked twice gets two entries and is counted twice by getActivityCount.
     */
    public final void trackActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        WeakReference activitywr = new WeakReference(activity);
        activities.add(activitywr);
        // The log entry carries both the activity and its new reference.
        if (DebugFlags.FACTORY.getInstance().isInitialized()) {
            Logger10 instance1 = Logger10.instance;
            String s = ActivityTracker7.TAG;
            String decryptString = StringDecryptor.decryptString("");
            Object aobj[] = {activity, activitywr};
            String s1 = String.format(decryptString, Arrays.copyOf(aobj, aobj.length));
            Intrinsics.checkNotNullExpressionValue(s1, StringDecryptor.decryptString(""));
            instance1.debug(s, s1);
        }
    }

    static {
        String simpleName = ActivityTracker7.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringDecryptor.decryptString(""));
        TAG = simpleName;
        COMPANION = new Companion(null);
        // Checks instance under the COMPANION lock before creating one, so a single tracker is
        // built and then copied into defaultInstance.
        ActivityTracker7 activitytracker7 = instance;
        if (activitytracker7 == null) {
            Companion _tmp = ActivityTracker7.COMPANION;
            synchronized (_tmp) {
                activitytracker7 = instance;
                if (activitytracker7 == null) {
                    activitytracker7 = new ActivityTracker7();
                    instance = activitytracker7;
                }
            }
        }
        defaultInstance = activitytracker7;
    }

    public static final ActivityTracker7 getInstance() {
        return defaultInstance;
    }

    /**
     * Static bridge that lets the inner DumpRunnable call the private dump.
     */
    public static final void runDump(ActivityTracker7 activityTracker) {
        activityTracker.dumpActivities();
    }

    private void setup() {
    }

    /**
     * Rebuilds the list with the live references only, keeping their order, and logs each cleared
     * one when the flag is on.
     */
    private void pruneActivities() {
        CopyOnWriteArrayList copyonwritearraylist = new CopyOnWriteArrayList();
        int i = activities.size();
        for (int j = 0; j < i; j++) {
            if (activities.get(j).get() != null) {
                copyonwritearraylist.add(activities.get(j));
            } else if (DebugFlags.FACTORY.getInstance().isInitialized()) {
                Logger10 instance1 = Logger10.instance;
                String s = ActivityTracker7.TAG;
                String decryptString = StringDecryptor.decryptString("");
                Object aobj[] = {activities.get(j)};
                String s1 = String.format(decryptString, Arrays.copyOf(aobj, aobj.length));
                Intrinsics.checkNotNullExpressionValue(s1, StringDecryptor.decryptString(""));
                instance1.debug(s, s1);
            }
        }

        activities = copyonwritearraylist;
    }

    /**
     * Prunes first, so the indexes logged are positions in the pruned list; for example, live
     * entries at old positions 0 and 2 are logged as 0 and 1.
     */
    private void dumpActivities() {
        pruneActivities();
        Logger10.instance.debug(ActivityTracker7.TAG, StringDecryptor.decryptString(""));
        int size = activities.size();
        // An activity collected between the prune and this read is skipped rather than logged.
        for (int i = 0; i < size; i++) {
            Activity activity = (Activity)activities.get(i).get();
            if (activity != null) {
                Logger10 instance1 = Logger10.instance;
                String s = ActivityTracker7.TAG;
                String s1 = StringDecryptor.decryptString("");
                Object aobj[] = {
                        i, activity.getClass().getSimpleName(), activity
                };
                String s2 = String.format(s1, Arrays.copyOf(aobj, aobj.length));
                Intrinsics.checkNotNullExpressionValue(s2, StringDecryptor.decryptString(""));
                instance1.debug(s, s2);
            }
        }

        Logger10.instance.debug(ActivityTracker7.TAG, StringDecryptor.decryptString(""));
    }


    /**
     * Static-style access point; getInstance returns the same object as the outer getInstance.
     */
    public static final class Companion {

        public final ActivityTracker7 getInstance() {
            return ActivityTracker7.getInstance();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
