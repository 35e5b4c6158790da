package app.ads;

import app.ads.drf;
import app.ads.krs;
import app.ads.krt;

// Reads the latest weekly report into the shared holder off the main thread.
final class WeeklyReportLoadTask implements krs<Boolean> {
    final drf.ppo reportRef;

    @Override
    public final void ppp(krt<Boolean> it) {
        // The emitted true carries no data. The report travels through reportRef.
        reportRef.element = WeeklyReportManager.Companion.getLatestReport();
        it.onNext(true);
    }

    WeeklyReportLoadTask(drf.ppo reportRef) {
        this.reportRef = reportRef;
    }
}
