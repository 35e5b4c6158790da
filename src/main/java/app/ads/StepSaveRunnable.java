/*
 * Reports today's daily figures to analytics. It sends the step count from today's first stored
 * record (0 if none), the energy balance when logged in (else 0), and today's drunk count with the
 * recent-drink flag passed as 1 or 0. StepDataSaver.syncFromCurrent queues it.
 */
package app.ads;

import java.util.List;

final class StepSaveRunnable implements Runnable {

    public static final StepSaveRunnable INSTANCE = new StepSaveRunnable();

    @Override
    public final void run() {
        String date = DateUtils3.todayDate();
        List<StepData> records = StepRecordDao.queryByDate(date);
        int steps = 0;
        if (records != null && !records.isEmpty()) {
            steps = records.get(0).getStep();
        }
        Analytics.INSTANCE.trackDailySteps(steps);

        int energyCount = 0;
        if (LoginSession.INSTANCE.isLoggedIn()) {
            energyCount = GoldManager.Companion.getInstance().getBalance();
        }
        EnergyTracker.INSTANCE.trackDailyEnergyCount(energyCount);

        int drunkCount = DrinkWaterDao.countDrunk(date);
        boolean hadRecent = DrinkWaterManager.INSTANCE.hasRecentDrink();
        DrinkTracker.INSTANCE.trackDrinkTimes(drunkCount, hadRecent ? 1 : 0);
    }
}
