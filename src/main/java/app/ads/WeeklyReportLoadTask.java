package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;


// Reads the latest weekly report into the shared holder off the main thread.
final class WeeklyReportLoadTask implements ObservableOnSubscribe<Boolean> {
    final Ref.ObjectRef reportRef;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        // The emitted true carries no data. The report travels through reportRef.
        reportRef.element = WeeklyReportManager.INSTANCE.buildWeeklyReport();
        it.onNext(true);
    }

    WeeklyReportLoadTask(Ref.ObjectRef reportRef) {
        this.reportRef = reportRef;
    }
}
