package app.ads;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the main-looper monitor of the stall-trace group: StallMonitor.init hands it the settings, the report sink
 * and itself as listener; StallConfig.start/stop/resume then switch the monitor's sampling.
 */
public final class StallTracker {
    public static final StallTracker INSTANCE = new StallTracker();

    private LooperMonitor monitor;

    private StallTracker() {
    }

    /** Where a stalled frame was: a whole freeze, or the common path found by a sampler. */
    public enum Scope {
        NORMAL, FREEZE, API, ROOT
    }

    /** Whose code a stack frame is: the app's own packages, a wildcard package, or the system. */
    public enum FrameKind {
        SYSTEM, INAPP, INAPP_WILDCARD
    }

    public final synchronized void init(Context context, StallConfig config, EventSink2 sink, TraceSink listener, boolean restore) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (monitor == null) {
            monitor = new LooperMonitor(context, config, sink, listener, restore);
        }
    }

    final synchronized LooperMonitor getMonitor() {
        return monitor;
    }

    /** The monitor's limits (kept in a file of the report folder when restore is on). */
    public static final class StallConfig {
        private String directory = "";
        private int maxFrames = 100;
        private int thresholdMs = 500;
        private int watchCount = 3;
        private int thresholdPercent = 80;
        private int windowMs = 5000;
        private long sleepMs = 100;

        public static StallConfig getInstance() {
            return new StallConfig();
        }

        public static void start() {
            LooperMonitor monitor = INSTANCE.getMonitor();
            if (monitor != null) {
                monitor.start();
            }
        }

        public static void stop() {
            LooperMonitor monitor = INSTANCE.getMonitor();
            if (monitor != null) {
                monitor.pauseTracking();
            }
        }

        public static void resume() {
            LooperMonitor monitor = INSTANCE.getMonitor();
            if (monitor != null) {
                monitor.resumeTracking();
            }
        }

        public final StallConfig withPath(String path) {
            directory = path;
            return this;
        }

        public final StallConfig setMaxEntries(int count) {
            maxFrames = count;
            return this;
        }

        public final String getDirectory() {
            return directory;
        }

        public final int maxFrames() {
            return maxFrames;
        }

        public final void setMaxFrames(int value) {
            maxFrames = value;
        }

        /** A message (or a sampled path) at least this long counts as slow. */
        public final int thresholdMs() {
            return thresholdMs;
        }

        public final double getThreshold() {
            return thresholdMs;
        }

        public final void setThresholdMs(int value) {
            thresholdMs = value;
        }

        public final int watchCount() {
            return watchCount;
        }

        public final void setWatchCount(int value) {
            watchCount = value;
        }

        /** Share of the window spent dispatching above which the looper counts as busy. */
        public final int thresholdPercent() {
            return thresholdPercent;
        }

        public final void setThresholdPercent(int value) {
            thresholdPercent = value;
        }

        public final int windowMs() {
            return windowMs;
        }

        public final void setWindowMs(int value) {
            windowMs = value;
        }

        /** How long the sampling thread waits between two looks at the main thread's stack. */
        public final long getSleepMs() {
            return sleepMs;
        }

        @Override
        public String toString() {
            return "StallConfig{dir=" + directory + ", maxFrames=" + maxFrames + ", thresholdMs=" + thresholdMs
                    + ", watchCount=" + watchCount + ", thresholdPercent=" + thresholdPercent + ", windowMs=" + windowMs
                    + ", sleepMs=" + sleepMs + "}";
        }
    }
}
