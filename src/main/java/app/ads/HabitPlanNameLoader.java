/*
 * Observable source that looks up the plan being joined in HabitsDao and emits its name once. When
 * there is no such plan or its name is null, nothing is emitted and the stream neither completes
 * nor fails.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class HabitPlanNameLoader implements ObservableOnSubscribe<String> {
    public static final HabitPlanNameLoader INSTANCE = new HabitPlanNameLoader();

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        HabitPlan plan = HabitsDao.findParticipatingPlan();
        String habitPlanName = plan != null ? plan.getHabitPlanName() : null;
        if (habitPlanName != null) {
            emitter.onNext(habitPlanName);
        }

    }
}
