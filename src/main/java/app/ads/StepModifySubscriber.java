/*
 * Runs after TodayStepLoader. It sends today's step record, if the loader found one, to
 * StepSyncRepository.modifyStepRecord, then disposes the loader subscription held in
 * disposableRef.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


final class StepModifySubscriber<T> implements Consumer {
    StepModifySubscriber(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2) {
        stepRef = objectRef;
        disposableRef = objectRef2;
    }

    final Ref.ObjectRef stepRef;

    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object o) {
        onModified((Boolean) o);
    }

    public final void onModified(Boolean it) {
        // The loader emits true whether or not a record exists, so this null check is what skips
        // the request when there is no record for today.
        if ((StepData) stepRef.element != null) {
            StepSyncRepository.INSTANCE.modifyStepRecord((StepData) stepRef.element).subscribeOn(Schedulers.io()).subscribe((Consumer) StepModifySuccessHandler.INSTANCE, (Consumer) StepModifyErrorHandler.INSTANCE);
        }
        Disposable disposable = (Disposable) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
