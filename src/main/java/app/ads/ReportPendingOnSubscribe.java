/*
 * RxJava source that emits WeeklyReportManager's pending-report flag once per subscription and
 * never completes. One stateless INSTANCE serves every caller.
 */
package app.ads;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class ReportPendingOnSubscribe<T> implements ObservableOnSubscribe<Boolean> {
    public static final ReportPendingOnSubscribe INSTANCE = new ReportPendingOnSubscribe();

    ReportPendingOnSubscribe() {
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag is read when subscribe runs, on the subscribing thread, not when the source is
        // created.
        it.onNext(WeeklyReportManager.INSTANCE.isReportPending());
    }
}
