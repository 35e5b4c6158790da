package app.ads;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;

/**
 * Saves the bean when subscribed, then emits true once save returns.
 */
final class DailySignSaver<T> implements krs<Boolean> {
    final DailySignBean bean;

    DailySignSaver(DailySignBean bean) {
        this.bean = bean;
    }

    @Override
    public final void ppp(krt<Boolean> emitter) {
        DailySignDao.save(this.bean);
        emitter.onNext(true);
    }
}
