/*
 * Observable source that saves one DailySignBean through DailySignDao when subscribed and then
 * emits true. saveDailySign subscribes to it on the io scheduler.
 */
package app.ads;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class SaveSignSource<T> implements ObservableOnSubscribe<Boolean> {

    final DailySignBean bean;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        DailySignDao.save(bean);
        emitter.onNext(true);
    }

    SaveSignSource(DailySignBean bean) {
        this.bean = bean;
    }
}
