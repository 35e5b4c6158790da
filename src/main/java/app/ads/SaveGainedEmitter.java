/*
 * When subscribed, saves the captured bean through AchieveStore.saveGained and then emits true
 * once. AchieveSaveDisposer then disposes the subscription.
 */
package app.ads;

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class SaveGainedEmitter<T> implements ObservableOnSubscribe<Boolean> {
    final AchieveGainedBean $bean;

    SaveGainedEmitter(AchieveGainedBean bean) {
        this.$bean = bean;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        AchieveStore.saveGained(this.$bean);
        it.onNext(true);
    }
}
