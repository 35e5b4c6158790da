package app.ads;

/** Holder of the event reporter whose queue NetworkChangeReceiver flushes when a network comes back. */
public final class Tracking {
    private static volatile StatsTracker reporter;

    private Tracking() {
    }

    public static void init(StatsTracker statsTracker) {
        reporter = statsTracker;
    }

    public static boolean isInitialized() {
        return reporter != null;
    }

    public static StatsTracker getReporter() {
        return reporter;
    }
}
