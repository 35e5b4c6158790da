/*
 * Handles tasks that a full thread pool rejects by running each one on a fresh single-thread
 * executor. That executor is then shut down, so its thread ends once the task finishes.
 */
package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class SecondSingleThreadRejectHandler implements RejectedExecutionHandler {

    public static final SecondSingleThreadRejectHandler INSTANCE = new SecondSingleThreadRejectHandler();

    @Override
    public final void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        ExecutorService fallback = Executors.newSingleThreadExecutor();
        fallback.execute(task);
        fallback.shutdown();
    }
}
