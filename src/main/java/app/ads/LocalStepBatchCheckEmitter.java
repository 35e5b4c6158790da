/*
 * Source for the step batch upload. It fills the shared listRef with the result of
 * StepRecordDao.queryPastRecords(true) and emits true only when that list is non-empty.
 */
package app.ads;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class LocalStepBatchCheckEmitter<T> implements ObservableOnSubscribe<Boolean> {
    LocalStepBatchCheckEmitter(Ref.ObjectRef objectRef) {
        listRef = objectRef;
    }

    final Ref.ObjectRef listRef;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> observableEmitter) {
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        // Stored before emitting, so StepBatchUploadSubscriber can read it from the same
        // reference.
        listRef.element = StepRecordDao.INSTANCE.queryPastRecords(true);
        if ((List) listRef.element != null) {
            List list = (List) listRef.element;
            if (list != null && !list.isEmpty()) {
                observableEmitter.onNext(true);
                return;
            }
        }
        // A null list and an empty list both end here with false.
        observableEmitter.onNext(false);
    }
}
