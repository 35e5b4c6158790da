/*
 * Observable source that looks up today's DailySignBean by its dashed date. It emits true only
 * when a record exists, is signed and has double energy, and loadSignStatus shows the result.
 */
package app.ads;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class SignStatusSource<T> implements ObservableOnSubscribe<Boolean> {

    public static final SignStatusSource instance = new SignStatusSource();

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        String date = DateUtil.INSTANCE.getTodayDateDashed();
        DailySignBean bean = DailySignDao.findBySignDate(date);
        boolean checked = bean != null && bean.getHasDoubleEnergy() && bean.isSigned();
        emitter.onNext(checked);
    }
}
