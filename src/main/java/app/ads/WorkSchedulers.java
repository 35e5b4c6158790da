package app.ads;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for background (I/O) work. */
public final class WorkSchedulers {
    private WorkSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
