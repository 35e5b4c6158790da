package app.ads;

import app.ads.drf;
import app.ads.koq;
import app.ads.kor;
import app.ads.kuf;

import java.util.List;

final class StepBatchUploadSubscriber<T> implements koq {
    StepBatchUploadSubscriber(drf.ppo objectRef, drf.ppo objectRef2) {
        listRef = objectRef;
        disposableRef = objectRef2;
    }

    final drf.ppo listRef;

    final drf.ppo disposableRef;

    @Override
    public void accept(Object o) {
        onUploaded((Boolean) o);
    }

    /**
     * The emitted flag is ignored; any non-null list is uploaded, including an empty one.
     */
    public final void onUploaded(Boolean it) {
        if ((List) listRef.element != null) {
            StepSyncRepository.INSTANCE.uploadStepRecords((List) listRef.element).subscribeOn(kuf.ppr()).subscribe((koq) StepBatchUploadSuccessHandler.INSTANCE, (koq) StepBatchUploadErrorHandler.INSTANCE);
        }
        // Disposes this one-shot subscription after the first value, whether or not an upload
        // started.
        kor disposable = (kor) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
