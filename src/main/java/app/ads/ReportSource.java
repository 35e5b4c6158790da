package app.ads;

import app.ads.drf;
import app.ads.krs;
import app.ads.krt;

final class ReportSource<T> implements krs<Boolean> {
    final drf.ppo recordRef;

    @Override
    public final void ppp(krt<Boolean> emitter) {
        // Always emits exactly one value. recordRef is filled only when true is emitted.
        StepData record = StepReportHelper.Companion.getInstance2().getTodayRecord();
        if (record == null) {
            emitter.onNext(false);
        } else {
            recordRef.element = record;
            emitter.onNext(true);
        }
    }

    ReportSource(drf.ppo recordRef) {
        this.recordRef = recordRef;
    }
}
