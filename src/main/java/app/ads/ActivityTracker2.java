/*
 * Tracks the activities of one launch session. trackActivity admits an activity when it is the
 * first one, when it belongs to a task already seen, or when it opens a new task while a top
 * activity is set; it counts and names each admitted activity. setTopActivity and clearTopActivity
 * keep the current top class name for known tasks, and that name decides whether new tasks are
 * admitted. endSession lowers the count for known tasks. Once the count reaches zero or below, it
 * reports the flag, user id, name list and session id to AdSdk.analyticsListener.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;

/**
 * 追踪一次启动session内的所有activity
 *
 */
public final class ActivityTracker2 {
    private final String appId;
    private final String userId;
    /**
     * Task ids admitted to this session. An activity counts toward the session only if its task is
     * here or gets added by trackActivity.
     */
    private final HashSet<Integer> taskIds;
    private String topActivity;
    /**
     * Number of admitted activities not yet ended. Zero means the next trackActivity is treated as
     * the session's first activity.
     */
    private int activityCount;
    /**
     * True only when the first admitted activity's class name equals appId. endSession reports
     * this flag.
     */
    private boolean reportable;
    /**
     * Class names in admission order, with duplicates kept. Nothing in this class clears it, so it
     * grows for the tracker's whole lifetime.
     */
    private final JSONArray activityNames;
    private final String sessionId;

    public ActivityTracker2(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
        taskIds = new HashSet<>();
        activityNames = new JSONArray();
        // The session id is the clock value at construction turned into a string, and it stays
        // fixed for the tracker's life.
        sessionId = String.valueOf(ClockSource.getCurrentTime());
    }

    /**
     * 获取sessionId
     * @return sessionId
     */
    public final String getSessionId() {
        return sessionId;
    }

    /**
     * 检查栈顶是否有activity
     * @return boolean, true is top not null
     */
    public final boolean hasTopActivity() {
        return !TextUtils.isEmpty(topActivity);
    }

    /**
     * Track an activity in the task(maybe different activity instance).
     * @param activity activity which need to be track
     * @return result
     */
    public final boolean trackActivity(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecryptor.decryptString(""));
        int taskId = activity.getTaskId();
        String clazz = activity.getClass().getName();
        // This branch is also taken again after endSession brings the count back to zero, which
        // resets reportable from the new first activity.
        if ((this.activityCount == 0)) { // 启动的第一个activity
            this.reportable = Intrinsics.areEqual(clazz, this.appId);
            this.taskIds.add(taskId);

            Intrinsics.checkNotNullExpressionValue(clazz, StringDecryptor.decryptString(""));
            recordActivityName(clazz);
            return true;
        } else if (this.taskIds.contains(taskId)) { // 已经存在的task
            Intrinsics.checkNotNullExpressionValue(clazz, StringDecryptor.decryptString(""));
            recordActivityName(clazz);
            return true;
        } else if (!TextUtils.isEmpty(this.topActivity)) { // 启动了新的activity， 一条新的task
            this.taskIds.add(taskId);

            Intrinsics.checkNotNullExpressionValue(clazz, StringDecryptor.decryptString(""));
            recordActivityName(clazz);
            return true;
        } else
            return false;
    }

    /**
     * Record activity name & counting
     * @param activityName activity name
     */
    private final void recordActivityName(String activityName) {
        ++activityCount;
        activityNames.put(activityName);
    }

    /**
     * Set top activity, if top activity not null
     * @param activity the top activity
     */
    public final void setTopActivity(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecryptor.decryptString(""));
        int taskId = activity.getTaskId();
        // Activities of tasks outside the session never become top, so they cannot let new tasks
        // in through the topActivity check.
        if (this.taskIds.contains(taskId)) {
            this.topActivity = activity.getClass().getName();
        }
    }

    /**
     * Clear top activity
     * @param activity the top activity
     */
    public final void clearTopActivity(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecryptor.decryptString(""));
        int taskId = activity.getTaskId();
        // The class name must match, so after A and then B become top, A's clearTopActivity leaves
        // B in place.
        if ((this.taskIds.contains(taskId) && Intrinsics.areEqual(activity.getClass().getName(), this.topActivity))) {
            this.topActivity = null;
        }
    }

    /**
     * End session(Activity)
     * @param activity the activity need be closed
     * @return result
     */
    public final boolean endSession(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecryptor.decryptString(""));
        int taskId = activity.getTaskId();
        // Example: two activities admitted in one task give a count of 2. The first call brings it
        // to 1 and returns false; the second brings it to 0 and reports.
        if (this.taskIds.contains(taskId)) --this.activityCount;

        if (this.activityCount <= 0) {
            // With no listener set, reporting is skipped, but the method still returns true once
            // the count is at or below zero.
            if (AdSdk.analyticsListener != null) {
                Map<String, Object> parameters = new HashMap<>();
                parameters.put(StringDecryptor.decryptString(""), this.reportable);
                if (this.userId != null) parameters.put(StringDecryptor.decryptString(""), this.userId);

                String activities = this.activityNames.toString();
                Intrinsics.checkNotNullExpressionValue(activities, StringDecryptor.decryptString(""));
                parameters.put(StringDecryptor.decryptString(""), activities);
                parameters.put(StringDecryptor.decryptString(""), sessionId);

                // The static listener is read again before each of the two calls. The same
                // parameter map goes to trackEvent and then to trackError.
                EventTracker tracker = AdSdk.analyticsListener;
                if (tracker != null) {
                    tracker.trackEvent(StringDecryptor.decryptString(""), parameters);
                }
                tracker = AdSdk.analyticsListener;
                if (tracker != null) {
                    tracker.trackError(StringDecryptor.decryptString(""), parameters);
                }
            }
            return true;
        }
        return false;
    }
}
