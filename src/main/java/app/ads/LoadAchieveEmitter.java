/*
 * When subscribed, builds the gained list through AchieveManager and stores it in the holder
 * shared with AchieveListPresenter.load. It then emits true exactly once.
 */
package app.ads;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Ref;

final class LoadAchieveEmitter<T> implements ObservableOnSubscribe<Boolean> {
    final Ref.ObjectRef $list;

    LoadAchieveEmitter(Ref.ObjectRef list) {
        this.$list = list;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        this.$list.element = AchieveManager.instance.buildGainedList();
        it.onNext(true);
    }
}
