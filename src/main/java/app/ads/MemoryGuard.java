/*
 * Reports whether the app's used Java heap is above 90% of the maximum heap, gated by a
 * MediationManager flag under a fixed key. enableFlag sets position and enabled for that key.
 * isMemoryPressured measures only when trySetEnabled on the same key returns true, and returns
 * false otherwise or on any error.
 */
package app.ads;

public final class MemoryGuard {

    public static final MemoryGuard INSTANCE;

    private static int flagKey;

    private static double maxHeapRatio;

    static {
        flagKey = 3067;
        INSTANCE = new MemoryGuard();
        flagKey = 3067;
        maxHeapRatio = 0.9;
    }

    private MemoryGuard() {
    }

    public final void enableFlag() {
        MediationManager.companion.getInstance().setPosition(flagKey, 1);
        MediationManager.companion.getInstance().setEnabled(flagKey, true);
    }

    // True when the used heap exceeds the allowed share of the maximum heap
    public final boolean isMemoryPressured() {
        long totalMemory, maxMemory;
        double ratio;
        MediationManager mediationManager = MediationManager.companion
                .getInstance();
        if (!mediationManager.trySetEnabled(flagKey, false))
            return false;
        try {
            Runtime runtime = Runtime.getRuntime();
            totalMemory = runtime.totalMemory();
            maxMemory = runtime.maxMemory();
            // Example: totalMemory 480 MB, free 10 MB and max 512 MB give used 470 and a ratio of
            // about 0.918, above 0.9, so the result is true.
            double used = totalMemory - runtime.freeMemory();
            Double.isNaN(used);
            double max = maxMemory;
            Double.isNaN(max);
            ratio = used / max;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
        boolean bool = ratio > maxHeapRatio ? true : false;
        return bool;
    }

}
