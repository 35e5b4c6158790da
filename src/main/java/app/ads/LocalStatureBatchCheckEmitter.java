package app.ads;

import app.ads.drf;
import app.ads.krs;
import app.ads.krt;

import java.text.ParseException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the shared holder with all local BMI records, then emits one flag. A ParseException from
 * the DAO propagates out of ppp.
 */
final class LocalStatureBatchCheckEmitter<T> implements krs<Boolean> {
    LocalStatureBatchCheckEmitter(drf.ppo objectRef) {
        listRef = objectRef;
    }

    final drf.ppo listRef;

    @Override
    public final void ppp(krt<Boolean> observableEmitter) throws ParseException {
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        listRef.element = StepRecordDao.INSTANCE.getAllBmiRecords();
        if ((List) listRef.element != null) {
            List list = (List) listRef.element;
            // Emits true only for a non-empty list, false for null or empty.
            if (list != null && !list.isEmpty()) {
                observableEmitter.onNext(true);
                return;
            }
        }
        observableEmitter.onNext(false);
    }
}
