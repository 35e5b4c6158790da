/*
 * Config edit that RewardResponseMapper applies when a reward response carries a daily maximum.
 * Only for type steps does it copy that maximum into the steps section, post
 * onRewardGranted("steps") and return true so updateConfigIf saves the config.
 */
package app.ads;

import health.steptracker.pedometer.free.gold.bean.ExchangeGoldConfig;
import health.steptracker.pedometer.free.gold.bean.GoldConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StepsConfigUpdater extends Lambda implements Function1 {
    final int $dailyRewardMax;
    final RewardResponseMapper $mapper;

    @Override
    public Object invoke(Object config) {
        return this.invoke((GoldConfig)config);
    }

    public final boolean invoke(GoldConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        boolean updated = false;
        switch(this.$mapper.$type.hashCode()) {
            case 109761319:
                if (this.$mapper.$type.equals("steps")) {
                    ExchangeGoldConfig current = config.getSteps();
                    // Example: a stored maximum of 500 and a response of 800 sets 800 and
                    // notifies. An equal value returns false, and nothing is saved. A null steps
                    // section sets nothing but still notifies and returns true.
                    if (!(current != null && current.getDailyRewardMax() == this.$dailyRewardMax)) {
                        ExchangeGoldConfig target = config.getSteps();
                        if (target != null) {
                            target.setDailyRewardMax(this.$dailyRewardMax);
                        }

                        GoldManager.access$notifyRewardGranted(this.$mapper.manager, "steps");
                        return true;
                    }
                }
        }

        return updated;
    }

    StepsConfigUpdater(int dailyRewardMax, RewardResponseMapper mapper) {
        super(1);
        this.$dailyRewardMax = dailyRewardMax;
        this.$mapper = mapper;
    }
}
