// Stand-in for the install-sync SDK's task runner: there is no sync service to reach, so every task ends as failed (code -1).
package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class TaskLauncher2 {
    /** The answer a task gets when the sync service could not be reached. */
    public static final int UNREACHABLE = -1;

    private TaskLauncher2() {
    }

    /** The install-sync task (AdManager2.flush). */
    public static void launchTask1(AppInfo2 info, ResultHandler handler) {
        answer(handler);
    }

    /** The click-sync task (ActivityCheckCallback). */
    public static void launchTask2(AppInfo2 info, ResultHandler handler) {
        answer(handler);
    }

    private static void answer(ResultHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> handler.onResult(UNREACHABLE, null));
    }
}
