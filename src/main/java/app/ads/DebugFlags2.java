package app.ads;

/** Whether the preference layer logs its timings: in a debuggable build. */
public final class DebugFlags2 {
    private DebugFlags2() {
    }

    public static boolean isEnabled() {
        return AppHolder.isDebug();
    }
}
