package app.ads;

/**
 * Lets one waiting-order query broadcast through per timer tick: the tick sets it, the receiver takes it.
 */
final class PushSwitch {
    private static volatile boolean enabled;

    private PushSwitch() {
    }

    static boolean isEnabled() {
        return enabled;
    }

    static void setEnabled(boolean value) {
        enabled = value;
    }
}
