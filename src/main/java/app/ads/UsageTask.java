/*
 * Loops forever, storing for the current process its uptime since AppMonitor's startTime and the
 * latest elapsed time. When more than 3 minutes pass between two passes, the gap is added to one
 * total and 1 to a count. The sleep grows with uptime: 1 s during the first minute, 5 s until 5
 * minutes, then 60 s.
 */
package app.ads;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

final class UsageTask implements Runnable {
    public static final UsageTask instance = new UsageTask();

    @Override
    public final void run() {
        long last = SystemClock.elapsedRealtime();
        while (true) {
            long now = SystemClock.elapsedRealtime();
            PrefStore p = AppMonitor.getPrefs(AppMonitor.instance);
            if (p == null) {
                Intrinsics.throwNpe();
            }
            p.putLong(AppMonitor.keyFor(AppMonitor.instance, Decryptor.decryptString(""), AppMonitor.instance.getProcessName()),
                    now - AppMonitor.instance.getStartTime());
            p = AppMonitor.getPrefs(AppMonitor.instance);
            if (p == null) {
                Intrinsics.throwNpe();
            }
            p.putLong(AppMonitor.keyFor(AppMonitor.instance, Decryptor.decryptString(""), AppMonitor.instance.getProcessName()), now);
            long delta = now - last;
            // The longest sleep is 60 s, so a gap above 180,000 ms means the loop was held up.
            // Example: last 100,000 and now 400,000 give 300,000, which is added along with a
            // count of 1.
            if (delta > 180000) {
                p = AppMonitor.getPrefs(AppMonitor.instance);
                if (p == null) {
                    Intrinsics.throwNpe();
                }
                p.addLong(AppMonitor.keyFor(AppMonitor.instance, Decryptor.decryptString(""), AppMonitor.instance.getProcessName()), delta);
                p = AppMonitor.getPrefs(AppMonitor.instance);
                if (p == null) {
                    Intrinsics.throwNpe();
                }
                p.addLong(AppMonitor.keyFor(AppMonitor.instance, Decryptor.decryptString(""), AppMonitor.instance.getProcessName()), 1L);
            }
            try {
                // Example: 90,000 ms of uptime is under 300,000, so the loop sleeps 5 s.
                if (now - AppMonitor.instance.getStartTime() < 60000) {
                    Thread.sleep(1000L);
                } else if (now - AppMonitor.instance.getStartTime() < 300000) {
                    Thread.sleep(5000L);
                } else {
                    Thread.sleep(60000L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            last = now;
        }
    }
}
