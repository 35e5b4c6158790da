/*
 * Scheduler that picks its backing implementation once, from the interval given at construction,
 * and forwards every call to it.
 */
package app.ads;

import android.content.Context;

class TimedDispatcher implements Scheduler {
    private Scheduler dispatcher;

    TimedDispatcher(long time) {
        // Intervals above 60000 ms use AlarmScheduler; 60000 and below use PeriodicScheduler. For
        // example, 90000 picks the alarm scheduler and 30000 the periodic one.
        this.dispatcher = time > 60000L ? new AlarmScheduler() : new PeriodicScheduler();
    }

    @Override
    public void cancel(Context context) {
        if (this.dispatcher != null) {
            this.dispatcher.cancel(context);
        }

    }

    @Override
    public void schedule(Context context, long time) {
        // A zero time schedules nothing.
        if (time != 0L) {
            this.dispatcher.schedule(context, time);
        }
    }

    @Override
    public boolean isEnabled() {
        return this.dispatcher != null && this.dispatcher.isEnabled();
    }
}
