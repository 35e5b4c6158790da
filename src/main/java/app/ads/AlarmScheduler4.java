/*
 * Parses date strings with one shared pattern and registers a repeating wall-clock alarm. The
 * alarm sends a broadcast carrying this class's action to the app's own package. A static flag
 * keeps the alarm from being registered again once it has been set up.
 */
package app.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AlarmScheduler4 {

    /**
     * Returns Date(0), the epoch, whenever parsing throws or yields null, so callers always get a
     * non-null Date.
     */
    static Date parseDate(String input) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers. The qualified name picks the static pattern field over this local.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(AlarmScheduler4.dateFormat, Locale.US);
        dateFormat.setTimeZone(TimeZone.getDefault());
        Date date = null;
        try {
            date = dateFormat.parse(input);
        } catch (Exception ignored) {
        }
        if (date == null) {
            date = new Date(0);
        }
        return date;
    }

    static final String action = StringDecoder.decryptString("");
    private static final String dateFormat = StringDecoder.decryptString("");
    private static final long intervalMillis = TimeUnit.HOURS.toMillis(1);
    private static boolean scheduled;


    /**
     * The flag is set after a successful setRepeating, or when no AlarmManager is returned. An
     * exception returns early without setting it, so a later call tries again. The first broadcast
     * is due 20 seconds from now, then one follows every hour; RTC does not wake the device.
     */
    public static void scheduleRepeating(final Context context, String extra) {
        if (!scheduled) {
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                    StringDecoder.decryptString(""));
            if (alarmManager != null) {
                try {
                    alarmManager.setRepeating(AlarmManager.RTC,
                            System.currentTimeMillis() + 20000L, intervalMillis,
                            createPendingIntent(context));
                } catch (Exception e) {
                    return;
                }
            }
            scheduled = true;
        }
    }

    private static PendingIntent createPendingIntent(Context context) {
        final Intent intent = new Intent(AlarmScheduler4.action);
        intent.setPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls resolve to the same
        // PendingIntent instead of adding another.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
