package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread on a named pool (StallMonitor checks and sends its reports on IO). */
public final class BackgroundExecutor {
    private static final ExecutorService IO_EXECUTOR = Executors.newCachedThreadPool(new NamedThreadFactory("io-"));

    private BackgroundExecutor() {
    }

    public enum Pool {
        IO
    }

    public static void execute(Runnable runnable, Pool pool) {
        IO_EXECUTOR.execute(runnable);
    }
}
