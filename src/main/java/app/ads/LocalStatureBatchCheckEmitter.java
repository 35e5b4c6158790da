/*
 * Source for the stature batch upload. It loads all locally stored BMI records into the shared
 * listRef and emits whether there is anything to send. StatureBatchUploadSubscriber then reads
 * that same reference.
 */
package app.ads;


import java.text.ParseException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class LocalStatureBatchCheckEmitter<T> implements ObservableOnSubscribe<Boolean> {
    LocalStatureBatchCheckEmitter(Ref.ObjectRef objectRef) {
        listRef = objectRef;
    }

    final Ref.ObjectRef listRef;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> observableEmitter) throws ParseException {
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        // The list is stored before any onNext call, so the subscriber finds it in listRef when
        // the value arrives.
        listRef.element = StepRecordDao.INSTANCE.getAllBmiRecords();
        if ((List) listRef.element != null) {
            List list = (List) listRef.element;
            if (list != null && !list.isEmpty()) {
                observableEmitter.onNext(true);
                return;
            }
        }
        // A null list and an empty list both emit false. Only onNext is called and the source
        // never completes, so the subscriber ends the subscription itself.
        observableEmitter.onNext(false);
    }
}
