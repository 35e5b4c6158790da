/*
 * Marks pending push tasks whose target matches a subscription key. It collects the changed tasks
 * by task key, each wrapped in a ChangeEntry with code 3. Tasks are edited in place inside the map
 * passed to the constructor.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

class TaskMatcher {
    private static final String TAG = StringDecryptor.decryptString("");

    private final HashMap<String, PushMessage> tasks;
    private final HashSet<String> pendingKeys;

    TaskMatcher(HashMap<String, PushMessage> tasks, HashSet<String> pendingKeys) {
        this.tasks = tasks;
        this.pendingKeys = pendingKeys;
    }

    HashMap<String, ChangeEntry> matchTasks(ArrayList<String> subscriptionKeys) {
        final HashMap<String, ChangeEntry> updates = new HashMap<>();
        Logger7.debug(TAG, StringDecryptor.decryptString(""), tasks.toString());
        for (String key : subscriptionKeys) {
            for (String taskKey : tasks.keySet()) {
                final PushMessage task = tasks.get(taskKey);
                // Only type 1 tasks are candidates. A match changes the type, so each task is
                // matched at most once even if keys repeat.
                if (task.type != 1) {
                    continue;
                }

                boolean isMatched = false;
                // TextUtils.equals treats two nulls as equal, so a null target matches a null key.
                if (TextUtils.equals(task.target, key)) {
                    if (task.status == 0) {
                        task.type = 2;
                        isMatched = true;
                    } else if (task.status == 1) {
                        if (pendingKeys.contains(key)) {
                            task.type = 4;
                        } else {
                            task.type = 2;
                        }
                        isMatched = true;
                    }
                }
                if (isMatched) {
                    updates.put(taskKey, new ChangeEntry(task, 3));
                }
            }
        }

        return updates;
    }
}
