/*
 * Gives the current time in milliseconds from a lazily created Clock, falling back to
 * System.currentTimeMillis when getClock returns null.
 */
package app.ads;

public final class ClockSource {
    public static final ClockSource INSTANCE = new ClockSource();
    private static Clock clock;

    private ClockSource() {
    }

    private final Clock getClock() {
        if (clock == null) {
            clock = new Clock();
        }
        return clock;
    }

    public static final long getCurrentTime() {
        ClockSource source = INSTANCE;
        Clock localClock = source.getClock();
        return localClock != null ? localClock.currentMillis() : System.currentTimeMillis();
    }
}
