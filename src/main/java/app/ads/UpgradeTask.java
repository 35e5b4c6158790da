/*
 * Performs the one-time habit data reset. When any plans are stored, it deletes all plans and all
 * plan items. In every case it then records upgrade version 2 through PlanHelper and emits true,
 * so the subscriber can dispose.
 */
package app.ads;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Holds no state, so the one shared instance can be subscribed again.
 */
final class UpgradeTask implements ObservableOnSubscribe<Boolean> {
  public static final UpgradeTask INSTANCE = new UpgradeTask();

  @Override
  public final void subscribe(ObservableEmitter<Boolean> emitter) {
    Intrinsics.checkNotNullParameter(emitter, "emitter");
    ArrayList<HabitPlan> planList = HabitsDao.queryPlans(false);
    if (planList != null) {
      if (!planList.isEmpty()) {
        HabitsDao.deleteAllPlans();
        HabitsDao.deleteAllPlanItems();
        HabitPlanPresenter.PlanHelper.storeUpgradeVersion(HabitPlanPresenter.helper);
      } else {
        HabitPlanPresenter.PlanHelper.storeUpgradeVersion(HabitPlanPresenter.helper);
      }
    } else {
      HabitPlanPresenter.PlanHelper.storeUpgradeVersion(HabitPlanPresenter.helper);
    }

    emitter.onNext(true);
  }
}
