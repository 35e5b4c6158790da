package app.ads;

import app.ads.drf;
import app.ads.krs;
import app.ads.krt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        List<StepData> todayList = StepRecordDao.queryByDate(DateUtils3.getTodayCode());
        if (todayList != null && !todayList.isEmpty()) {
            stepRef.element = todayList.get(0);
        }
        observableEmitter.onNext(true);
    }
}
