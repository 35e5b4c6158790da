/*
 * Base for the work units run by TaskDispatcher: run delegates to execute, and the dispatcher
 * stores the submission Future in future.
 */
package app.ads;

import java.util.concurrent.Future;

public abstract class Task implements Runnable {
    public int priority;
    public Future<?> future;


    @Override
    public void run() {
        execute();
    }

    /**
     * The dispatcher uses this value as the key for deferred tasks, so two tasks with equal hashes
     * replace each other there.
     */
    @Override
    public abstract int hashCode();

    public abstract void execute();

}
