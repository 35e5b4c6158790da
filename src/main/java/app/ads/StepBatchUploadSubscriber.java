/*
 * Consumes the flag from LocalStepBatchCheckEmitter and uploads the list that emitter stored in
 * listRef through StepSyncRepository.uploadStepRecords. It then disposes the subscription that
 * StepSyncHandler.uploadStepData put in disposableRef.
 */
package app.ads;


import java.util.List;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

final class StepBatchUploadSubscriber<T> implements Consumer {
    StepBatchUploadSubscriber(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2) {
        listRef = objectRef;
        disposableRef = objectRef2;
    }

    final Ref.ObjectRef listRef;

    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object o) {
        onUploaded((Boolean) o);
    }

    public final void onUploaded(Boolean it) {
        // The Boolean is ignored: any non-null list is uploaded, including an empty one. Both
        // outcome handlers then call queryAllStepData.
        if ((List) listRef.element != null) {
            StepSyncRepository.INSTANCE.uploadStepRecords((List) listRef.element).subscribeOn(Schedulers.io()).subscribe((Consumer) StepBatchUploadSuccessHandler.INSTANCE, (Consumer) StepBatchUploadErrorHandler.INSTANCE);
        }
        // Disposal happens only if the handle has been stored and is still active.
        Disposable disposable = (Disposable) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
