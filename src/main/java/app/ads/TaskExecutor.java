/*
 * Runs AsyncTasks on the shared AsyncTask thread pool after checking that the task is non-null and
 * that the call comes from the main thread.
 */
package app.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class TaskExecutor {
    private static Executor executor;

    static {
        initExecutor();
    }
    private static void initExecutor() {
        executor = AsyncTask.THREAD_POOL_EXECUTOR;
    }

    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        Preconditions2.requireNonNullWithMessage(task, Decryptor.decryptString(""));
        Preconditions2.requireMainThread(Decryptor.decryptString(""));
        // executeOnExecutor runs tasks in parallel on the pool, not serially as plain execute
        // does.
        task.executeOnExecutor(executor, params);
    }
}
