package app.ads;

import android.text.TextUtils;

import app.ads.drf;
import app.ads.krs;
import app.ads.krt;

final class PlanNameCheck<T> implements krs<Boolean> {
    final drf.ppo nameRef;

    /**
     * Always emits exactly one value: false for a null or empty target. Otherwise it stores the
     * target in nameRef, then emits true.
     */
    @Override
    public final void ppp(krt<Boolean> emitter) {
        String target = StepTargetNotifier.Companion.getInstance3().checkNotifyTarget();
        if (TextUtils.isEmpty(target)) {
            emitter.onNext(false);
        } else {
            this.nameRef.element = target;
            emitter.onNext(true);
        }
    }

    PlanNameCheck(drf.ppo nameRef) {
        this.nameRef = nameRef;
    }
}
