/*
 * Follows the activities of one app session across Android tasks and reports once they have all
 * stopped. onActivityStarted decides whether an activity belongs to the session.
 * setCurrentActivity and clearCurrentActivity track the current activity of the tracked tasks.
 * onActivityStopped counts the session's activities down and sends one event when the count
 * reaches zero. Only the activity names and task ids seen through these calls are kept.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;

class TaskTracker {
    private String rootActivityName;
    /**
     * True when the first activity of a round has the class name given as the root.
     */
    private boolean isRootMatched = false;
    /**
     * Task ids that belong to the session. The first activity's task is added, and other tasks are
     * added while a tracked activity is current.
     */
    private HashSet<Integer> taskIds = new HashSet<>();
    private String currentActivityName = null;
    /**
     * Started minus stopped activities in tracked tasks; reaching zero or below ends a round.
     */
    private int activityCount = 0;
    /**
     * Every accepted activity name in start order. It is never cleared, so it spans every round of
     * this tracker.
     */
    private JSONArray activityList = new JSONArray();
    private String appId;
    private EventReporter2 callback;
    private static final String EMPTY_STRING = "";
    private String sessionStartTime;

    TaskTracker(String rootActivityName, String appId, EventReporter2 callback) {
        this.rootActivityName = rootActivityName;
        this.appId = appId;
        this.callback = callback;
        sessionStartTime = String.valueOf(System.currentTimeMillis());
    }

    boolean onActivityStarted(Activity activity) {
        int taskId = activity.getTaskId();
        String activityName = activity.getClass().getName();
        // A zero count means a new round, so the root check is redone and this task joins the
        // session.
        if (activityCount == 0) {
            isRootMatched = activityName.equals(rootActivityName);
            taskIds.add(taskId);
            recordActivity(activityName);
            return true;
        } else if (taskIds.contains(taskId)) {
            recordActivity(activityName);
            return true;
        } else if (!TextUtils.isEmpty(currentActivityName)) {
            taskIds.add(taskId);
            recordActivity(activityName);
            return true;
        }
        // false tells the caller this activity is not part of the session.
        return false;
    }

    private void recordActivity(String activityName) {
        activityCount++;
        activityList.put(activityName);
    }

    void setCurrentActivity(Activity activity) {
        int taskId = activity.getTaskId();
        if (taskIds.contains(taskId)) {
            currentActivityName = activity.getClass().getName();
        }
    }

    void clearCurrentActivity(Activity activity) {
        int taskId = activity.getTaskId();
        if (taskIds.contains(taskId)) {
            // Clears the current activity only when the same class is leaving. A stale pause from
            // an older activity does not erase a newer current one.
            if (activity.getClass().getName().equals(currentActivityName)) {
                currentActivityName = null;
            }
        }
    }

    boolean hasTopActivity() {
        return currentActivityName != null;
    }

    String getSessionId() {
        // Returns the appId given to the constructor.
        return appId;
    }

    boolean onActivityStopped(Activity activity) {
        int taskId = activity.getTaskId();
        // Stops in untracked tasks leave the count unchanged, but the zero check below still runs.
        if (taskIds.contains(taskId)) {
            activityCount--;
        }
        // For example, after two starts in one task and two stops the count is 0, and the report
        // is sent once.
        if (activityCount <= 0) {
            if (callback != null) {
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put(StringDecryptor.decryptString(""), isRootMatched);
                eventMap.put(StringDecryptor.decryptString(""), appId);
                eventMap.put(StringDecryptor.decryptString(""), activityList.toString());
                eventMap.put(StringDecryptor.decryptString(""), sessionStartTime);
                callback.trackEvent(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), eventMap);
            }
            // true tells the caller the round has ended, whether or not there was a callback to
            // report to.
            return true;
        }
        return false;
    }
}
