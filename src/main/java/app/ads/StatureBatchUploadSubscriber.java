package app.ads;

import app.ads.drf;
import app.ads.koq;
import app.ads.kor;
import app.ads.kuf;

import java.util.List;

final class StatureBatchUploadSubscriber<T> implements koq {
    StatureBatchUploadSubscriber(drf.ppo objectRef, drf.ppo objectRef2) {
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
     * The emitted flag is not read. Upload depends only on the shared list being non-null, so an
     * empty list is still sent.
     */
    public final void onUploaded(Boolean it) {
        if ((List) listRef.element != null) {
            StepSyncRepository.INSTANCE.uploadStatures((List) listRef.element).subscribeOn(kuf.ppr()).subscribe((koq) StatureBatchUploadSuccessHandler.INSTANCE, (koq) StatureBatchUploadErrorHandler.INSTANCE);
        }
        // This subscription is disposed after its first value, whether or not an upload started.
        kor disposable = (kor) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
