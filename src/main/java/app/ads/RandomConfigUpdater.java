/*
 * Config edit that GoldManager.updateConfigIf applies when a reward response carries a next-time
 * interval. It picks the random-reward section that matches the reward type, sets its interval,
 * posts onRewardGranted for that type and returns true so the config is saved.
 */
package app.ads;

import health.steptracker.pedometer.free.gold.bean.GoldConfig;
import health.steptracker.pedometer.free.gold.bean.RandomGoldConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RandomConfigUpdater extends Lambda implements Function1 {
    /**
     * Interval from the response, compared with and copied into the matching section.
     */
    final int $nextTimeInterval;
    /**
     * Supplies the reward type and the GoldManager to notify.
     */
    final RewardResponseMapper $mapper;

    @Override
    public Object invoke(Object config) {
        return this.invoke((GoldConfig)config);
    }

    public final boolean invoke(GoldConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        boolean updated = false;
        // A switch on hashCode, with an equals check in each case, selects the section:
        // random_show_num, leaf (the random box), random_notification_bar or random_hide_num. Any
        // other type falls through to false, and the config is not saved.
        switch(this.$mapper.$type.hashCode()) {
            case -1709775040:
                if (this.$mapper.$type.equals("random_show_num")) {
                    RandomGoldConfig showNum = config.getRandomShowNum();
                    if (!(showNum != null && showNum.getIntervalSecond() == this.$nextTimeInterval)) {
                        RandomGoldConfig showNumTarget = config.getRandomShowNum();
                        if (showNumTarget != null) {
                            showNumTarget.setIntervalSecond(this.$nextTimeInterval);
                        }

                        // The callback is posted before updateConfigIf writes the config back, and
                        // it runs only when the main thread reaches the posted task.
                        GoldManager.access$notifyRewardGranted(this.$mapper.manager, "random_show_num");
                        return true;
                    }
                }
                break;
            case 3317598:
                if (this.$mapper.$type.equals("leaf")) {
                    RandomGoldConfig box = config.getRandomBox();
                    // Example: type leaf with nextTimeInterval 60 and a box interval of 30 sets
                    // 60, notifies leaf and returns true. An interval already at 60 returns false
                    // with no notification. A null box sets nothing but still notifies and returns
                    // true.
                    if (!(box != null && box.getIntervalSecond() == this.$nextTimeInterval)) {
                        RandomGoldConfig boxTarget = config.getRandomBox();
                        if (boxTarget != null) {
                            boxTarget.setIntervalSecond(this.$nextTimeInterval);
                        }

                        GoldManager.access$notifyRewardGranted(this.$mapper.manager, "leaf");
                        return true;
                    }
                }
                break;
            case 365757115:
                if (this.$mapper.$type.equals("random_notification_bar")) {
                    RandomGoldConfig notification = config.getRandomNotification();
                    if (!(notification != null && notification.getIntervalSecond() == this.$nextTimeInterval)) {
                        RandomGoldConfig notificationTarget = config.getRandomNotification();
                        if (notificationTarget != null) {
                            notificationTarget.setIntervalSecond(this.$nextTimeInterval);
                        }

                        GoldManager.access$notifyRewardGranted(this.$mapper.manager, "random_notification_bar");
                        return true;
                    }
                }
                break;
            case 1150107397:
                if (this.$mapper.$type.equals("random_hide_num")) {
                    RandomGoldConfig hideNum = config.getRandomHideNum();
                    if (!(hideNum != null && hideNum.getIntervalSecond() == this.$nextTimeInterval)) {
                        RandomGoldConfig hideNumTarget = config.getRandomHideNum();
                        if (hideNumTarget != null) {
                            hideNumTarget.setIntervalSecond(this.$nextTimeInterval);
                        }

                        GoldManager.access$notifyRewardGranted(this.$mapper.manager, "random_hide_num");
                        return true;
                    }
                }
        }

        return updated;
    }

    RandomConfigUpdater(int nextTimeInterval, RewardResponseMapper mapper) {
        super(1);
        this.$nextTimeInterval = nextTimeInterval;
        this.$mapper = mapper;
    }
}
