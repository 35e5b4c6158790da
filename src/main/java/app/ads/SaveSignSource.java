package app.ads;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;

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
