package app.ads;

import app.ads.drf;
import app.ads.krs;
import app.ads.krt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads pending step records into the shared holder before emitting, so the subscriber sees the
 * list. It emits exactly one value and never completes.
 */
final class LocalStepBatchCheckEmitter<T> implements krs<Boolean> {
    LocalStepBatchCheckEmitter(drf.ppo objectRef) {
        listRef = objectRef;
    }

    final drf.ppo listRef;

    @Override
    public final void ppp(krt<Boolean> observableEmitter) {
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        listRef.element = StepRecordDao.INSTANCE.queryPastRecords(true);
        if ((List) listRef.element != null) {
            List list = (List) listRef.element;
            // True only for a non-empty list. Null or empty emits false.
            if (list != null && !list.isEmpty()) {
                observableEmitter.onNext(true);
                return;
            }
        }
        observableEmitter.onNext(false);
    }
}
