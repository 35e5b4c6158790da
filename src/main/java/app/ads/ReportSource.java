/*
 * Fetches today's step record. When none exists it emits false; otherwise it stores the record in
 * the shared holder and then emits true, so DailyReportCallback finds the holder filled.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;


final class ReportSource<T> implements ObservableOnSubscribe<Boolean> {
    final Ref.ObjectRef recordRef;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        StepData record = StepReportHelper.Companion.getInstance().getTodayRecord();
        if (record == null) {
            emitter.onNext(false);
        } else {
            recordRef.element = record;
            emitter.onNext(true);
        }
    }

    ReportSource(Ref.ObjectRef recordRef) {
        this.recordRef = recordRef;
    }
}
