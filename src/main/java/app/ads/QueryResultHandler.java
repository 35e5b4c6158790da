package app.ads;

import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import io.reactivex.functions.Consumer;

/**
 * Stateless; one instance is shared by every queryGold subscription.
 */
final class QueryResultHandler<T> implements Consumer {
    public static final QueryResultHandler INSTANCE = new QueryResultHandler<>();

    @Override
    public void accept(Object o) {
        handleQueryResult((GoldInfoData) o);
    }

    QueryResultHandler() {
    }

    // The result is delivered to observers through the balance listener.
    public final void handleQueryResult(GoldInfoData goldInfoData) {
    }
}
