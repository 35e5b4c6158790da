/*
 * Creates step achievements for a fixed step count on subscription and then emits true once,
 * without completing, so the subscriber has to dispose it, as DisposeCallback does.
 */
package health.steptracker.pedometer.free.service;

import app.ads.AchieveManager;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

final class PersistStepsAction<T> implements ObservableOnSubscribe<Boolean> {
  PersistStepsAction(int steps) {
    this.steps = steps;
  }

  @Override
  public final void subscribe(ObservableEmitter<Boolean> mEmitter) {

    Intrinsics.checkNotNullParameter(mEmitter, "it");
    AchieveManager.instance.createStepAchieves(steps);
    mEmitter.onNext(true);
  }

  final int steps;

}
