/*
 * Reads the system wall clock in milliseconds, through either a static call or an instance method.
 */
package app.ads;

public final class Clock {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public final long currentMillis() {
        return System.currentTimeMillis();
    }
}
