/*
 * Loops forever, writing the current wall-clock time into AppMonitor's store once a second; the
 * next startMonitoring compares this time with the current time to judge whether the earlier
 * process ended.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

final class HeartbeatTask implements Runnable {
    public static final HeartbeatTask instance = new HeartbeatTask();

    @Override
    public final void run() {
        while (true) {
            PrefStore prefStore = AppMonitor.getPrefs(AppMonitor.instance);
            if (prefStore == null) {
                // Throws if AppMonitor.init has not run.
                Intrinsics.throwNpe();
            }
            prefStore.putLong(Decryptor.decryptString(""), System.currentTimeMillis());
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
