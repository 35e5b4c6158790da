/*
 * Runs Task objects on a fixed pool of three threads and orders queued work by each task's
 * priority field. submit wraps the task in a Comparable PriorityFuture, so the
 * PriorityBlockingQueue releases the lowest priority value first. Each worker thread changes its
 * own Android thread priority before it starts taking work.
 */
package app.ads;

import androidx.annotation.NonNull;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {
    PriorityThreadPool() {
        // Core and maximum size are both 3, so the pool never grows; the unbounded queue holds
        // every task that is waiting.
        super(3, 3, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new PriorityThreadFactory());
    }
    
    @NonNull
    @Override
    public Future<?> submit(final Runnable runnable) {
        // The cast means only Task instances can be submitted; any other Runnable throws
        // ClassCastException.
        final PriorityFuture priorityFuture = new PriorityFuture((Task) runnable);
        this.execute(priorityFuture);
        return priorityFuture;
    }
    
    static class PriorityThreadFactory implements ThreadFactory
    {
        private PriorityThreadFactory() {}
        
        @Override
        public Thread newThread(final Runnable runnable) {
            return new PriorityThread(runnable);
        }
    }
    
    static class PriorityThread extends Thread
    {
        private PriorityThread(final Runnable runnable) {
            super(runnable);
        }
        
        @Override
        public void run() {
            // Applied on the worker thread itself, just before it begins running queued work.
            android.os.Process.setThreadPriority(10);
            super.run();
        }
    }
    
    final class PriorityFuture extends FutureTask implements Comparable
    {
        private final Task task;
        
        PriorityFuture(final Task task) {
            super(task, null);
            this.task = task;
        }
        
        @Override
        public int compareTo(@NonNull final Object o) {
            return this.compareByPriority((PriorityFuture)o);
        }
        
        public int compareByPriority(@NonNull final PriorityFuture priorityFuture) {
            // Smaller values sort first: priorities 1 and 5 give -4, so the task with 1 runs
            // before the task with 5.
            return this.task.priority - priorityFuture.task.priority;
        }
    }
}
