/*
 * Asks the step target notifier for a target to announce. An empty result emits false; otherwise
 * the target is stored in the shared holder before true is emitted, so TargetNotifyCallback can
 * read it.
 */
package app.ads;

import android.text.TextUtils;
import kotlin.jvm.internal.Ref;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;


final class PlanNameCheck<T> implements ObservableOnSubscribe<Boolean> {
    final Ref.ObjectRef nameRef;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        String target = StepTargetNotifier.Companion.getInstance().checkNotifyTarget();
        if (TextUtils.isEmpty(target)) {
            emitter.onNext(false);
        } else {
            this.nameRef.element = target;
            emitter.onNext(true);
        }
    }

    PlanNameCheck(Ref.ObjectRef nameRef) {
        this.nameRef = nameRef;
    }
}
