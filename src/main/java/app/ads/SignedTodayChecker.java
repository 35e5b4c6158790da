/*
 * Emits one Boolean: true only when today's sign record from DailySignDao exists, has double
 * energy and is signed. The shared instance feeds SignInPresenter2.checkTodaySigned.
 */
package app.ads;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class SignedTodayChecker<T> implements ObservableOnSubscribe<Boolean> {
    public static final SignedTodayChecker instance = new SignedTodayChecker();

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        DailySignBean record = DailySignDao.findBySignDate(DateUtil.INSTANCE.getTodayDateDashed());
        emitter.onNext(record != null && record.getHasDoubleEnergy() && record.isSigned());
    }
}
