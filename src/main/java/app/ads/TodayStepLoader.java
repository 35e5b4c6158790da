package app.ads;

import app.ads.drf;
import app.ads.drs;
import app.ads.krs;
import app.ads.krt;

import java.util.List;

final class TodayStepLoader<T> implements krs<Boolean> {
    TodayStepLoader(drf.ppo objectRef) {
        stepRef = objectRef;
    }

    final drf.ppo stepRef;

    /**
     * Always emits true, even when today has no record. The holder then stays null and the
     * subscriber sends nothing.
     */
    @Override
    public final void ppp(krt<Boolean> observableEmitter) {
        drs.ppr(observableEmitter, "emitter");
        List<StepData> todayList = StepRecordDao.queryByDate(DateUtils3.getTodayCode());
        if (todayList != null && !todayList.isEmpty()) {
            stepRef.element = todayList.get(0);
        }
        observableEmitter.onNext(true);
    }
}
