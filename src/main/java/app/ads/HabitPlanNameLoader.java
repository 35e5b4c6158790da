package app.ads;

import app.ads.krs;
import app.ads.krt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Emits the participating plan's name once. It emits nothing when there is no plan or the name is
 * null, and it never calls onComplete.
 */
final class HabitPlanNameLoader implements krs<String> {
    public static final HabitPlanNameLoader INSTANCE = new HabitPlanNameLoader();

    @Override
    public final void ppp(krt<String> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        HabitPlan plan = HabitPlanRepository.findParticipatingPlan();
        String habitPlanName = plan != null ? plan.getHabitPlanName() : null;
        if (habitPlanName != null) {
            emitter.onNext(habitPlanName);
        }

    }
}
