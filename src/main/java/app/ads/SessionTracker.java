/*
 * Holds process-wide session state in static fields behind one INSTANCE: a session key built
 * lazily, a mode value, and the count and time of recorded starts.
 */
package app.ads;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTracker {
    private static String sessionKey;
    private static int mode;
    private static int startCount;
    private static long lastStartTime;
    public static final SessionTracker INSTANCE;

    private SessionTracker() {
    }

    public final String getSessionKey() {
        if (sessionKey == null) {
            // Joins elapsed realtime minus the process's CPU time with the process id around a
            // fixed decoded string; e.g. 100000 ms minus 2500 ms with pid 4321 gives "97500", the
            // separator, then "4321". Built on the first call and reused for the process's life.
            StringBuilder sb = new StringBuilder();
            sb.append(SystemClock.elapsedRealtime() - android.os.Process.getElapsedCpuTime());
            sb.append(StringDecoder.decode("Zw=="));
            sb.append(android.os.Process.myPid());

            sessionKey = sb.toString();
        }

        String key = sessionKey;
        if (key == null) {
            Intrinsics.throwNpe();
        }

        return key;
    }

    public final void setMode(int mode) {
        SessionTracker.mode = mode;
    }

    public final int getMode() {
        return mode;
    }

    public final int getStartCount() {
        return startCount;
    }

    public final long getLastStartTime() {
        return lastStartTime;
    }

    public final void recordStart() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // recorded time stays comparable.
        ++startCount;
        lastStartTime = SystemClock.elapsedRealtime();
    }

    static {
        INSTANCE = new SessionTracker();
    }
}
