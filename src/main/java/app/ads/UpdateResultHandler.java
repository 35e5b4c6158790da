/*
 * Shared stateless success consumer for SignInViewModel.updateGold; it receives the pair of gold
 * config and gold info and does nothing with it itself.
 */
package app.ads;

import health.steptracker.pedometer.free.gold.bean.GoldConfig;
import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

final class UpdateResultHandler<T> implements Consumer {
    /**
     * One instance is reused for every subscription, since it holds no state.
     */
    public static final UpdateResultHandler INSTANCE = new UpdateResultHandler<>();

    @Override
    public void accept(Object o) {
        handleUpdateResult((Pair) o);
    }

    UpdateResultHandler() {
    }

    // The result is delivered to observers through the balance listener.
    public final void handleUpdateResult(Pair<GoldConfig, GoldInfoData> result) {
    }
}
