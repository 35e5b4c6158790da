/*
 * Source for StepSyncHandler.modifyStepData. It looks up today's local step records and puts the
 * first one into stepRef for StepModifySubscriber.
 */
package app.ads;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class TodayStepLoader<T> implements ObservableOnSubscribe<Boolean> {
    TodayStepLoader(Ref.ObjectRef objectRef) {
        stepRef = objectRef;
    }

    final Ref.ObjectRef stepRef;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> observableEmitter) {
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        List<StepData> todayList = StepRecordDao.queryByDate(DateUtils3.getTodayCode());
        if (todayList != null && !todayList.isEmpty()) {
            // Only the first record is used. When there is none, stepRef keeps its null value.
            stepRef.element = todayList.get(0);
        }
        // Emits true in every case that reaches here, so the subscriber always runs and decides
        // from stepRef.
        observableEmitter.onNext(true);
    }
}
