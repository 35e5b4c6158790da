/*
 * Holds a process-wide debug flag that isEnabled reads; it starts false.
 */
package app.ads;

public final class DebugState {
    public static final DebugState instance = new DebugState();
    private static boolean enabled;

    private DebugState() {
    }

    public static final boolean isEnabled() {
        return enabled;
    }
}
