/*
 * Saves the given daily sign record through DailySignDao when subscribed, then emits a single
 * true; SignInPresenter2.saveDailySign runs it on an io thread.
 */
package app.ads;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class DailySignSaver<T> implements ObservableOnSubscribe<Boolean> {
    final DailySignBean bean;

    DailySignSaver(DailySignBean bean) {
        this.bean = bean;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        DailySignDao.save(this.bean);
        emitter.onNext(true);
    }
}
