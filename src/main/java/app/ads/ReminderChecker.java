/*
 * Decides from the current hour which reminder categories to raise and hands each one to a
 * ReminderCallback. checkReminders runs three independent checks, so one call can raise a gold
 * reminder (0), a prize wheel reminder (1) and one competition reminder (2 or 3). In the
 * notification_check store, a shown flag plus a write timestamp per category and hour range lets
 * each window fire at most once per calendar day. No check fires in the main process.
 */
package app.ads;

import android.os.Bundle;
import android.text.format.DateUtils;

import health.steptracker.pedometer.free.app.BaseApplication;

import java.util.Calendar;
import kotlin.Pair;

public final class ReminderChecker {

    public static final ReminderChecker INSTANCE = new ReminderChecker();
    private static final KeyValueStore4 prefs = KeyValueStore4.INSTANCE.getStore("notification_check");

    public interface ReminderCallback {
        void onReminder(int category, Bundle extra);
    }

    private ReminderChecker() {
    }

    public final void checkReminders(ReminderCallback callBack) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Gives 0 to 23 in the default time zone. Windows match whole hours, so 18 to 20 covers
        // 18:00 through 20:59.
        int calendarHour = calendar.get(Calendar.HOUR_OF_DAY);
        Pair<Integer, Integer> goldResult = checkGoldReminder(calendarHour);
        if (goldResult.getFirst().intValue() == 0) {
            Bundle b = new Bundle();
            // Slot index of the gold window that fired: 0 for 8-9, 1 for 18-20, 2 for 11, 3 for
            // 14.
            b.putInt("extra_gold_time", goldResult.getSecond().intValue());
            callBack.onReminder(0, b);
        }
        if (checkPrizeWheelReminder(calendarHour) == 1) {
            callBack.onReminder(1, null);
        }
        int compResult = checkCompReminder(calendarHour);
        if (compResult == 2) {
            Bundle b2 = new Bundle();
            b2.putString("extra_comp_period", CompetitionConfig.INSTANCE.getCompetitionDate());
            callBack.onReminder(2, b2);
        } else if (compResult == 3) {
            Bundle b3 = new Bundle();
            b3.putString("extra_comp_period", CompetitionConfig.INSTANCE.getCompResultDate());
            callBack.onReminder(3, b3);
        }
    }

    private final Pair<Integer, Integer> checkGoldReminder(int hour) {
        if (BaseApplication.Companion.isMainProcess()) {
            return new Pair<>(-1, -1);
        }
        // The 11 and 14 slots need only the energy flag and are tried before the 8-9 and 18-20
        // slots, which also need a positive gold show count. Only the first match is returned, so
        // at most one gold slot fires per call.
        if (AppConfig3.instance.isEnergyOnHookEnabled() && hour == 11 && !isReminderShownToday(0, 11, 12)) {
            markReminderShown(0, 11, 12, true);
            Logger.log("checkGold, 11_12");
            return new Pair<>(0, 2);
        }
        if (AppConfig3.instance.isEnergyOnHookEnabled() && hour == 14 && !isReminderShownToday(0, 14, 15)) {
            markReminderShown(0, 14, 15, true);
            Logger.log("checkGold, 14_15");
            return new Pair<>(0, 3);
        }
        if (GoldCounter.INSTANCE.getGoldShowCount() > 0) {
            if (8 <= hour && 9 >= hour && !isReminderShownToday(0, 8, 9)) {
                markReminderShown(0, 8, 9, true);
                Logger.log("checkGold, 8_9");
                return new Pair<>(0, 0);
            }
            if (18 <= hour && 20 >= hour && !isReminderShownToday(0, 18, 20)) {
                markReminderShown(0, 18, 20, true);
                Logger.log("checkGold, 18_20");
                return new Pair<>(0, 1);
            }
        }
        return new Pair<>(-1, -1);
    }

    private final int checkPrizeWheelReminder(int hour) {
        if (BaseApplication.Companion.isMainProcess()) return -1;
        StepCoreHandler stepCoreHandler = StepCoreHandler.getInstance();
        // Needs at least 100 steps today, and a logged-in user also needs a balance above 10.
        if (stepCoreHandler.getStepCount() >= 100) {
            if (!LoginSession.INSTANCE.isLoggedIn() || (LoginSession.INSTANCE.isLoggedIn() && GoldManager.companion.getInstance().getBalance() > 10)) {
                if (14 <= hour && 16 >= hour && !isReminderShownToday(1, 14, 16)) {
                    markReminderShown(1, 14, 16, true);
                    Logger.log("checkPrizeWheel, 14_16");
                    return 1;
                }
            }
        }
        return -1;
    }

    private final int checkCompReminder(int hour) {
        // Result (3) is checked before sign-up (2), and the two require opposite isCompleted
        // values, so at most one fires. At 10 or 11 o'clock, either could match depending on that
        // value.
        if (CompetitionConfig.INSTANCE.isCompleted() && !BaseApplication.Companion.isMainProcess() && 9 <= hour && 11 >= hour && !isReminderShownToday(3, 9, 11)) {
            markReminderShown(3, 9, 11, true);
            Logger.log("checkComp, result, 9_11");
            return 3;
        }
        if (!CompetitionConfig.INSTANCE.isCompleted() && CompetitionConfig.INSTANCE.getCompetitionState() == 0 && !BaseApplication.Companion.isMainProcess() && 10 <= hour && 12 >= hour && !isReminderShownToday(2, 10, 12)) {
            markReminderShown(2, 10, 12, true);
            Logger.log("checkComp, signing_up, 10_12");
            return 2;
        }
        return -1;
    }

    public final void resetReminderRecords() {
        markReminderShown(3, 9, 11, false);
        markReminderShown(2, 10, 12, false);
    }

    /**
     * A flag written on an earlier day is ignored because its timestamp fails DateUtils.isToday,
     * which reopens windows daily without clearing keys. For example, category 0 with hours 8 to 9
     * reads today_show_timestamp_0_8_9.
     */
    private final boolean isReminderShownToday(int category, int startHour, int endHour) {
        if (!DateUtils.isToday(prefs.getLong("today_show_timestamp_" + category + '_' + startHour + '_' + endHour, 0L))) {
            return false;
        }
        return prefs.getBoolean("today_had_shown_" + category + '_' + startHour + '_' + endHour, false);
    }

    /**
     * The timestamp is refreshed even when shown is false, so a reset still reads as written today
     * but with the flag off.
     */
    private final void markReminderShown(int category, int startHour, int endHour, boolean shown) {
        prefs.putBoolean("today_had_shown_" + category + '_' + startHour + '_' + endHour, shown);
        prefs.putLong("today_show_timestamp_" + category + '_' + startHour + '_' + endHour, System.currentTimeMillis());
    }
}
