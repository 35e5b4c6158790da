/*
 * Loops forever on the thread that ProcessReporter.startSampling starts. On each pass it stores
 * the uptime since startTime, and when more than 180000 ms have passed since the previous pass it
 * adds that gap to one counter and increments another. It sleeps 1 s during the first minute of
 * uptime, 5 s until five minutes, and 60 s after that. It needs ProcessReporter.init to have set
 * the store first, or it throws.
 */
package app.ads;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

final class SamplingTask implements Runnable {
    public static final SamplingTask INSTANCE = new SamplingTask();

    SamplingTask() {}

    @Override
    public final void run() {
        long last = SystemClock.elapsedRealtime();

        while (true) {
            long current = SystemClock.elapsedRealtime();
            if (ProcessReporter.getStatsStore(ProcessReporter.INSTANCE) == null) {
                Intrinsics.throwNpe();
            }

            // This value is overwritten on every pass, so it holds the uptime at the last pass.
            ProcessReporter.getStatsStore(ProcessReporter.INSTANCE).putLong(ProcessReporter.buildKey(ProcessReporter.INSTANCE, StringCipher.decryptString(""), ProcessReporter.INSTANCE.getProcessName()), current - ProcessReporter.INSTANCE.getStartTime());
            long delta = current - last;
            // For example, a pass that comes 200000 ms after the previous one adds 200000 to one
            // counter and 1 to the other.
            if (delta > 180000L) {
                if (ProcessReporter.getStatsStore(ProcessReporter.INSTANCE) == null) {
                    Intrinsics.throwNpe();
                }

                ProcessReporter.getStatsStore(ProcessReporter.INSTANCE).addLong(ProcessReporter.buildKey(ProcessReporter.INSTANCE, StringCipher.decryptString(""), ProcessReporter.INSTANCE.getProcessName()), delta);
                if (ProcessReporter.getStatsStore(ProcessReporter.INSTANCE) == null) {
                    Intrinsics.throwNpe();
                }

                ProcessReporter.getStatsStore(ProcessReporter.INSTANCE).addLong(ProcessReporter.buildKey(ProcessReporter.INSTANCE, StringCipher.decryptString(""), ProcessReporter.INSTANCE.getProcessName()), 1);
            }

            try {
                if (current - ProcessReporter.INSTANCE.getStartTime() < 60000L) {
                    Thread.sleep(1000);
                } else if (current - ProcessReporter.INSTANCE.getStartTime() < 300000L) {
                    Thread.sleep(5000);
                } else {
                    Thread.sleep(60000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            last = current;
        }
    }
}
