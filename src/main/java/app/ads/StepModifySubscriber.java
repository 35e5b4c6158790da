package app.ads;

import app.ads.drf;
import app.ads.koq;
import app.ads.kor;
import app.ads.kuf;

final class StepModifySubscriber<T> implements koq {
    StepModifySubscriber(drf.ppo objectRef, drf.ppo objectRef2) {
        stepRef = objectRef;
        disposableRef = objectRef2;
    }

    final drf.ppo stepRef;

    final drf.ppo disposableRef;

    @Override
    public void accept(Object o) {
        onModified((Boolean) o);
    }

    /**
     * The flag is ignored. With no record for today the holder stays null and nothing is sent, but
     * the subscription is still disposed.
     */
    public final void onModified(Boolean it) {
        if ((StepData) stepRef.element != null) {
            StepSyncRepository.INSTANCE.modifyStepRecord((StepData) stepRef.element).subscribeOn(kuf.ppr()).subscribe((koq) StepModifySuccessHandler.INSTANCE, (koq) StepModifyErrorHandler.INSTANCE);
        }
        kor disposable = (kor) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
