package app.ads;

/**
 * Names and time limits of the stall-trace group. The SDK's own name and version string are not in the project:
 * the log tag, the sampling thread and the report folder take the group's name.
 */
public final class LogTags {
    public static final LogTags INSTANCE = new LogTags();
    private static final String NAME = "stall-trace";

    private LogTags() {
    }

    public final String getTag() {
        return NAME;
    }

    public final String getSdkName() {
        return NAME;
    }

    public final String getSdkVersion() {
        return NAME;
    }

    /** A frame with no dispatch or sample for this long is given up (its watchers are cleared). */
    public final long getConnectTimeoutMs() {
        return 10000L;
    }

    /** A frame running this long is reported as a freeze. */
    public final long getFlushIntervalMs() {
        return 5000L;
    }
}
