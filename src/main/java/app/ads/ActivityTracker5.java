/*
 * Decides, per integer placement code, whether an ad may be shown, by watching the app's activity
 * lifecycle for activities whose toString() text contains certain keywords. As an
 * ActivityLifecycleCallbacks it passes each resume, pause, start and stop to every Tracker in its
 * map. Each Tracker counts the matching activities that are in front and remembers the activity
 * that was showing just before one of them appeared. isAllowed looks up the tracker for a code and
 * answers from isIdle, so the answer reflects only the lifecycle events delivered so far.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker5 implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by placement code, and several codes can share one Tracker. values() then yields that
     * tracker once per key, so a shared tracker gets every event more than once.
     */
    private final HashMap<Integer, Tracker> trackers;

    /**
     * Per-keyword-group state. depth counts matching activities that were resumed and not yet
     * paused. It can drop below zero if a pause arrives without its resume, and every check here
     * treats that the same as zero.
     */
    static final class Tracker {
        private final String name;
        private final Set<String> keywords;
        private int depth;
        /**
         * The non-matching activity that was in front when a matching one resumed. It is cleared
         * only when that activity stops while depth is zero or less.
         */
        private String currentActivity;
        /**
         * The last non-matching activity to resume. It is never reset, so it stays set after that
         * activity is gone.
         */
        private String pendingActivity;
        /**
         * The activity between its resume and pause, or null.
         */
        private String resumedActivity;

        public Tracker(String name2, Set<String> keywords2) {
            Intrinsics.checkNotNull(name2, StringCipher.decryptString(""));
            Intrinsics.checkNotNull(keywords2, StringCipher.decryptString(""));
            this.name = name2;
            this.keywords = keywords2;
        }

        /**
         * Plain substring test against each keyword, case-sensitive because the ignoreCase
         * argument keeps its default. An empty keyword set never matches.
         */
        private final boolean matchesAny(String activity) {
            for (String keyword : this.keywords) {
                if (StringUtils.contains$default(activity, keyword, false, 2, (Object) null)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * A matching activity raises depth and copies pendingActivity (the non-matching activity
         * seen before it) into currentActivity, or null if none has resumed yet. A non-matching
         * activity is only recorded as the new pendingActivity.
         */
        public final void onResumed(String activity) {
            Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
            this.resumedActivity = activity;
            if (matchesAny(activity)) {
                this.depth++;
                String str = this.pendingActivity;
                if (str != null) {
                    this.currentActivity = str;
                    if (AdSdk.debugLogging) {
                        DebugLog.INSTANCE.info(this.name + StringCipher.decryptString("") + this.currentActivity);
                    }
                } else {
                    this.currentActivity = null;
                    if (AdSdk.debugLogging) {
                        DebugLog.INSTANCE.info(this.name + StringCipher.decryptString(""));
                    }
                }
            } else {
                this.pendingActivity = activity;
            }
        }

        public final void onPaused(String activity) {
            Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
            // resumedActivity is cleared only when the paused activity is the one last resumed, so
            // a late pause of an older activity leaves the newer one in place.
            if (Intrinsics.areEqual(activity, this.resumedActivity)) {
                this.resumedActivity = null;
            }
            if (matchesAny(activity)) {
                this.depth--;
                if (AdSdk.debugLogging) {
                    DebugLog.INSTANCE.info(this.name + StringCipher.decryptString(""));
                }
            }
        }

        public final void onStarted(String activity) {
            Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
        }

        /**
         * If currentActivity stops while a matching activity is still resumed, it stays set until
         * a later stop of the same activity with depth at zero or less.
         */
        public final void onStopped(String activity) {
            Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
            String str = this.currentActivity;
            if (str != null && Intrinsics.areEqual(str, activity) && this.depth <= 0) {
                if (AdSdk.debugLogging) {
                    DebugLog.INSTANCE.info(this.currentActivity + StringCipher.decryptString("") + this.name + StringCipher.decryptString(""));
                }
                this.currentActivity = null;
            }
        }

        /**
         * Idle means no matching activity is resumed and the remembered activity is not the one in
         * front, compared ignoring case. Trace: A (non-matching) resumes, so pending=A. M
         * (matching) resumes, so depth=1 and current=A, not idle. M pauses, so depth=0. A resumes
         * again and current equals resumed, still not idle. A pauses, so resumed=null and the
         * tracker is idle.
         */
        public final boolean isIdle() {
            String resumed = this.resumedActivity;
            String current = this.currentActivity;
            return this.depth <= 0 && (current == null || !StringUtils.equals(current, resumed, true));
        }
    }

    /**
     * Builds one tracker per keyword group and files it under one or two codes from CodeTable. A
     * later put with an equal code would replace the earlier entry.
     */
    public ActivityTracker5() {
        HashMap<Integer, Tracker> res = new HashMap<>();

        HashSet<String> s;
        s = new HashSet<>();
        s.add(StringCipher.decryptString(""));
        Tracker t = new Tracker(StringCipher.decryptString(""), s);
        // The same Tracker sits under two codes, so both codes report one idle state. During
        // fan-out it gets each event twice, so depth moves by two per resume and by two per pause,
        // which keeps the two in balance.
        res.put(CodeTable.INSTANCE.getCode7(), t);
        res.put(CodeTable.INSTANCE.getCode33(), t);


        s = new HashSet<>();
        s.add(StringCipher.decryptString(""));
        t = new Tracker(StringCipher.decryptString(""), s);
        res.put(CodeTable.INSTANCE.getCode2(), t);


        s = new HashSet<>();
        s.add(StringCipher.decryptString(""));
        s.add(StringCipher.decryptString(""));
        s.add(StringCipher.decryptString(""));
        t = new Tracker(StringCipher.decryptString(""), s);
        res.put(CodeTable.INSTANCE.getCode36(), t);

        s = new HashSet<>();
        s.add(StringCipher.decryptString(""));
        t = new Tracker(StringCipher.decryptString(""), s);
        res.put(CodeTable.INSTANCE.getCode40(), t);

        s = new HashSet<>();
        s.add(StringCipher.decryptString(""));
        t = new Tracker(StringCipher.decryptString(""), s);
        res.put(CodeTable.INSTANCE.getCode28(), t);
        res.put(CodeTable.INSTANCE.getCode29(), t);

        s = new HashSet<>();
        s.add(StringCipher.decryptString(""));
        s.add(StringCipher.decryptString(""));
        t = new Tracker(StringCipher.decryptString(""), s);
        res.put(CodeTable.INSTANCE.getCode31(), t);

        s = new HashSet<>();
        s.add(StringCipher.decryptString(""));
        t = new Tracker(StringCipher.decryptString(""), s);
        res.put(CodeTable.INSTANCE.getCode32(), t);

        s = new HashSet<>();
        s.add(StringCipher.decryptString(""));
        t = new Tracker(StringCipher.decryptString(""), s);
        res.put(CodeTable.INSTANCE.getCode30(), t);

        trackers = res;
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
        // Keywords are tested against activity.toString(), not against the Activity object itself.
        for (Tracker tracker : this.trackers.values()) {
            tracker.onPaused(activity.toString());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
        for (Tracker tracker : this.trackers.values()) {
            tracker.onResumed(activity.toString());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
        // Tracker.onStarted only null-checks its argument, so this loop changes no state.
        for (Tracker tracker : this.trackers.values()) {
            tracker.onStarted(activity.toString());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNull(activity, StringCipher.decryptString(""));
        for (Tracker tracker : this.trackers.values()) {
            tracker.onStopped(activity.toString());
        }
    }

    /**
     * A code with no tracker is always allowed; otherwise that tracker's isIdle decides.
     */
    public final boolean isAllowed(int rextCode) {
        Tracker it = trackers.get(rextCode);
        return (it == null || it.isIdle());
    }
}
