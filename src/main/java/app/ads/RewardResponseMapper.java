/*
 * Map step for a reward response. It writes each non-null field of the response into GoldManager
 * state and passes the response on unchanged.
 */
package app.ads;

import io.reactivex.functions.Function;

import health.steptracker.pedometer.free.gold.bean.GoldResponseData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RewardResponseMapper<T, R> implements Function<T, R> {
    final GoldManager manager;
    final String $type;

    public final GoldResponseData map(GoldResponseData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Integer balance = data.getBalance();
        if (balance != null) {
            int balance_it = (int)balance;
            this.manager.setBalance(balance_it);
        }

        // Stored per type, overwriting the previous count for that type.
        Integer rewardedToday = data.getRewardedToday();
        if (rewardedToday != null) {
            int rewardedToday_it = (int)rewardedToday;
            GoldManager.access$saveTodayRewarded(this.manager, this.$type, rewardedToday_it);
        }

        // Each updateConfigIf call rereads the cached config, so both updaters may run for one
        // response. For a given type at most one can match: steps only in StepsConfigUpdater, and
        // the four random types only in RandomConfigUpdater.
        Integer dailyRewardMax = data.getDailyRewardMax();
        if (dailyRewardMax != null) {
            int dailyRewardMax_it = (int)dailyRewardMax;
            GoldManager.access$updateConfigIf(this.manager, (Function1)(new StepsConfigUpdater(dailyRewardMax_it, this)));
        }

        Integer nextTimeInterval = data.getNextTimeInterval();
        if (nextTimeInterval != null) {
            int nextTimeInterval_it = (int)nextTimeInterval;
            GoldManager.access$updateConfigIf(this.manager, (Function1)(new RandomConfigUpdater(nextTimeInterval_it, this)));
        }

        return data;
    }

    RewardResponseMapper(GoldManager manager, String type) {
        this.manager = manager;
        this.$type = type;
    }

    @Override
    public Object apply(Object data) {
        return this.map((GoldResponseData)data);
    }
}
