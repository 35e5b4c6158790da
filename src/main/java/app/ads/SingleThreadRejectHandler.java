/*
 * When a thread pool rejects a task, this starts a new single-thread executor, hands it the task
 * and shuts it down. The task still completes, and the thread is released afterwards.
 */
package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class SingleThreadRejectHandler implements RejectedExecutionHandler {

    public static final SingleThreadRejectHandler INSTANCE = new SingleThreadRejectHandler();

    @Override
    public final void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        ExecutorService single = Executors.newSingleThreadExecutor();
        single.execute(task);
        single.shutdown();
    }
}
