/*
 * Consumes the flag from LocalStatureBatchCheckEmitter and uploads the list that emitter left in
 * listRef. It then disposes the subscription that StepSyncHandler.uploadStature stored in
 * disposableRef.
 */
package app.ads;


import java.util.List;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

final class StatureBatchUploadSubscriber<T> implements Consumer {
    StatureBatchUploadSubscriber(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2) {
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
        // The emitted flag is not consulted: the upload runs whenever a list was stored, even an
        // empty one. Its success and error handlers both go on to queryAllStature.
        if ((List) listRef.element != null) {
            StepSyncRepository.INSTANCE.uploadStatures((List) listRef.element).subscribeOn(Schedulers.io()).subscribe((Consumer) StatureBatchUploadSuccessHandler.INSTANCE, (Consumer) StatureBatchUploadErrorHandler.INSTANCE);
        }
        // The source never completes, so the subscription is ended here once it holds a handle.
        Disposable disposable = (Disposable) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
