/*
 * RxJava source that loads AchieveManager's gained lists for the steps category with arguments
 * 1000, 2000 and 5000. It stores them in three Ref holders owned by the caller, then emits true.
 * The results travel through the holders, not the emitted value, so a subscriber must read them
 * only after onNext.
 */
package app.ads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class StepsLoadOnSubscribe<T> implements ObservableOnSubscribe<Boolean> {
    final Ref.ObjectRef $gained1000;
    final Ref.ObjectRef $gained2000;
    final Ref.ObjectRef $gained5000;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$gained1000.element = AchieveManager.instance.listGained("steps", 1000);
        this.$gained2000.element = AchieveManager.instance.listGained("steps", 2000);
        this.$gained5000.element = AchieveManager.instance.listGained("steps", 5000);
        // onNext comes after all three writes, so the subscriber's callback sees every list
        // filled. The source never completes.
        it.onNext(true);
    }

    StepsLoadOnSubscribe(Ref.ObjectRef gained1000Ref, Ref.ObjectRef gained2000Ref, Ref.ObjectRef gained5000Ref) {
        this.$gained1000 = gained1000Ref;
        this.$gained2000 = gained2000Ref;
        this.$gained5000 = gained5000Ref;
    }
}
