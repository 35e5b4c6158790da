package app.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

/** Sets and cancels AlarmScheduler's broadcasts with the system alarm service. */
final class AlarmScheduler2 {

    private AlarmManager alarmManager() {
        Context context = MediationManager.appContext;
        return context != null ? (AlarmManager) context.getSystemService(Context.ALARM_SERVICE) : null;
    }

    public final void schedule(long when, PendingIntent intent) {
        AlarmManager manager = alarmManager();
        if (manager != null && intent != null) {
            manager.set(AlarmManager.RTC, when, intent);
        }
    }

    public final void cancel(PendingIntent intent) {
        AlarmManager manager = alarmManager();
        if (manager != null && intent != null) {
            manager.cancel(intent);
        }
    }
}
