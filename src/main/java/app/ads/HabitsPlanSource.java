/*
 * Emits the current habit plan item only when one exists and its item name is non-empty; before
 * emitting, it saves that item's key through HabitPlanUtils. Otherwise it emits nothing, and
 * HabitsPlanCallback never runs.
 */
package app.ads;

import android.text.TextUtils;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;


final class HabitsPlanSource<T> implements ObservableOnSubscribe<HabitPlanItem2> {
    public static final HabitsPlanSource INSTANCE = new HabitsPlanSource();

    @Override
    public final void subscribe(ObservableEmitter<HabitPlanItem2> emitter) {
        HabitPlanItem2 currentPlan = HabitPlanUtils.INSTANCE.getCurrentPlan();
        if (currentPlan != null && !TextUtils.isEmpty(currentPlan.getPlanItemName())) {
            HabitPlanUtils.INSTANCE.saveHabitPlanName(currentPlan.getHabitsPlanItemKey());
            emitter.onNext(currentPlan);
        }
    }
}
