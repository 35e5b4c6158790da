/*
 * Keeps the CPU running for a limited time with a partial wake lock, replacing any lock it took
 * before.
 */
package app.ads;

import android.content.Context;
import android.os.PowerManager;

import java.util.Calendar;

/**
 * 获取电源锁，屏幕熄灭时仍保持CPU运行
 */
public class WakeLockHelper {
    //wake lock
    private static PowerManager.WakeLock wakeLock = null;

    synchronized public static void acquireWakeLock( Context context, String tag) {
        // The previous lock is released and dropped first, so this helper holds at most one lock.
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }

        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(StringDecryptor.decryptString(""));
            wakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, tag);
            wakeLock.setReferenceCounted(true);

            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            int hour = c.get(Calendar.HOUR_OF_DAY);
            // 夜间（23点到6点）只短暂持有
            if (hour >= 23 || hour <= 6) {
                wakeLock.acquire(5000);
            } else {
                wakeLock.acquire(5 * 60 * 1000L /*5 minutes*/);
            }
        }
    }
}
