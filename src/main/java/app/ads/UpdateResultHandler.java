package app.ads;

import health.steptracker.pedometer.free.gold.bean.GoldConfig;
import health.steptracker.pedometer.free.gold.bean.GoldInfoData;

/**
 * Stateless; one instance is shared by every updateGold subscription.
 */
final class UpdateResultHandler<T> implements koq {
    public static final UpdateResultHandler INSTANCE = new UpdateResultHandler<>();

    @Override
    public void accept(Object o) {
        handleUpdateResult((knm) o);
    }

    UpdateResultHandler() {
    }

    // The result is delivered to observers through the balance listener.
    public final void handleUpdateResult(knm<GoldConfig, GoldInfoData> result) {
    }
}
