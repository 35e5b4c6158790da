package app.ads;

import android.os.AsyncTask;

/**
 * Runs the ads' background tasks on the shared thread pool, so they don't queue behind each other.
 */
public final class AsyncTaskRunner {
    private AsyncTaskRunner() {
    }

    @SafeVarargs
    public static <P> void executeTask(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
