/*
 * Observable source that queries plans through HabitsDao.queryPlans(false) and passes them to the
 * shared helper's addRandomJoinedPeople. It then emits one list that holds only the plans whose
 * name matches a HabitPlanType entry. Nothing is emitted when the query returns null, and
 * onComplete is never called.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class HabitPlanListLoader implements ObservableOnSubscribe {
    public static final HabitPlanListLoader INSTANCE = new HabitPlanListLoader();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        List<HabitPlan> plans = (List)HabitsDao.queryPlans(false);
        HabitPlanPresenter.helper.addRandomJoinedPeople(plans);
        if (plans != null) {
            ArrayList<HabitPlan> knownPlans = new ArrayList<>();
            for (HabitPlan item : plans) {
                // Keeps the query order and drops plans with unknown or null names; with no match
                // it emits an empty list.
                if (HabitPlanType.Companion.containsPlanName(item.getHabitPlanName())) {
                    knownPlans.add(item);
                }
            }

            emitter.onNext(knownPlans);
        }

    }
}
