/*
 * Runs as an endless loop on the thread started by AdSdkManager.startWorker. Each pass writes the
 * process uptime to a per-process PrefStore key. If more than 180000 ms passed since the previous
 * pass, although the loop sleeps at most 60 s, it adds the gap to one counter and increments
 * another by one. These are the values reportCounters sends at the next launch.
 */
package app.ads;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

final class PeriodicReporter implements Runnable {
  public static final PeriodicReporter INSTANCE = new PeriodicReporter();

  private PeriodicReporter() {}

  @Override
  public final void run() {
    long lastMarker = SystemClock.elapsedRealtime();
    while (true) {
      long now = SystemClock.elapsedRealtime();
      PrefStore store = AdSdkManager.INSTANCE.getPrefStore();
      if (store == null) {
        Intrinsics.throwNpe();
      }
      long uptimeMillis = now - AdSdkManager.INSTANCE.getLaunchElapsed();
      String key =
          AdSdkManager.accessFormatKey(AdSdkManager.INSTANCE, StringDecryptor.decryptString(""), AdSdkManager.INSTANCE.getProcessName());
      store.putLong(key, uptimeMillis);

      long diff = now - lastMarker;
      // 180000 ms is three minutes, three times the longest sleep below.
      if (diff > 180000) {
        PrefStore store2 = AdSdkManager.INSTANCE.getPrefStore();
        if (store2 == null) {
          Intrinsics.throwNpe();
        }
        String key2 =
            AdSdkManager.accessFormatKey(AdSdkManager.INSTANCE, StringDecryptor.decryptString(""), AdSdkManager.INSTANCE.getProcessName());
        store2.addLong(key2, diff);
        PrefStore store3 = AdSdkManager.INSTANCE.getPrefStore();
        if (store3 == null) {
          Intrinsics.throwNpe();
        }
        String key3 =
          AdSdkManager.accessFormatKey(AdSdkManager.INSTANCE, StringDecryptor.decryptString(""), AdSdkManager.INSTANCE.getProcessName());
        store3.addLong(key3, 1L);
      }

      try {
        long elapsed = now - AdSdkManager.INSTANCE.getLaunchElapsed();
        // The sleep grows with uptime. At 5 s it sleeps 100 ms, at 30 s 1 s, at 2 min 5 s, and
        // past 5 min 60 s.
        if (elapsed < 10_000L) {
          Thread.sleep(100L);
        } else if (elapsed < 60_000L) {
          Thread.sleep(1000L);
        } else if (elapsed < 300_000L) {
          Thread.sleep(5000L);
        } else {
          Thread.sleep(60000L);
        }
      } catch (InterruptedException e) {
        // An interrupt is only printed; the loop keeps running.
        e.printStackTrace();
      }
      // Set at the end of the pass, so the next diff spans this pass's work plus its sleep.
      lastMarker = now;
    }
  }
}
