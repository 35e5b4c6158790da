/*
 * When subscribed, refreshes steps, combo and distance in that order through AchieveManager's
 * static wrappers. It then emits a single true, which AchieveRefreshDisposer reacts to.
 */
package app.ads;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class RefreshEmitter<T> implements ObservableOnSubscribe<Boolean> {
    public static final RefreshEmitter instance = new RefreshEmitter();

    RefreshEmitter() {
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        AchieveManager.refreshSteps(AchieveManager.instance);
        AchieveManager.refreshCombo(AchieveManager.instance);
        AchieveManager.refreshDistance(AchieveManager.instance);
        it.onNext(true);
    }
}
