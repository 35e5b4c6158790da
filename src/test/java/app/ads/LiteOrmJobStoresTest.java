package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.litesuits.orm.LiteOrm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import health.steptracker.pedometer.free.drinkw.model.DrinkWaterBean;
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedList;
import health.steptracker.pedometer.free.mine.model.bean.AchieveStatisticBean;
import health.steptracker.pedometer.free.wmhabits.model.bean.HabitsHealthScore;
import health.steptracker.pedometer.free.wmhabits.model.bean.HabitsPlanDailyStatus;

/**
 * The LiteOrm stores the other jobs rest on, through the app's own callers: achievements, the stature sync's
 * answer, the step sync's local read, the habits health score (read by the weekly report)
 * the habit plan list and the day's status and the drink reminder's pushed slot.
 */
@RunWith(RobolectricTestRunner.class)
public class LiteOrmJobStoresTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final Class<?>[] TABLES = {AchieveGainedBean.class, AchieveStatisticBean.class, StatureRecord.class,
            StatureHistory.class, StepData.class, HabitsHealthScore.class, DrinkWaterBean.class, HabitPlan.class,
            HabitPlanItem.class, HabitsPlanDailyStatus.class};

    @Before
    public void openStore() {
        DatabaseHelper2.getInstance().init(RuntimeEnvironment.getApplication());
        clear();
    }

    @After
    public void clear() {
        LiteOrm orm = DatabaseHelper2.getInstance().getLiteOrm();
        for (Class<?> table : TABLES) {
            orm.deleteAll(table);
        }
    }

    @Test
    public void stepAchievementsAreStoredOncePerLevelAndListedByTarget() {
        // the step service's persist action, twice on one day (7,500 steps reach 1,000, 2,000 and 5,000)
        AchieveManager.instance.createStepAchieves(7500);
        AchieveManager.instance.createStepAchieves(7600);

        AchieveGainedList page = AchieveManager.instance.buildGainedList();
        List<AchieveStatisticBean> steps = page.getStepAchieveList();
        assertEquals(8, steps.size());
        int[] gained = new int[steps.size()];
        for (int i = 0; i < steps.size(); i++) {
            if (i > 0) {
                assertTrue(steps.get(i - 1).getAchieveTarget() < steps.get(i).getAchieveTarget());
            }
            gained[i] = steps.get(i).getGainedCount();
        }
        // a level reached again the same day updates its record: each is counted once
        assertEquals("[1, 1, 1, 0, 0, 0, 0, 0]", Arrays.toString(gained));
        assertEquals(1, AchieveStore.countGainedByTypeAndTarget("steps", 5000));
        assertEquals(0, AchieveStore.countGainedByTypeAndTarget("steps", 10000));
    }

    @Test
    public void statureSyncAnswerKeepsOneRowPerDayAndTheLatestIsTheNewestDay() throws Exception {
        long now = System.currentTimeMillis();
        StatureRecord older = new StatureRecord(170f, 70f, now - 3 * DAY, true, true, 65f);
        StatureRecord newer = new StatureRecord(171f, 69f, now - DAY, true, true, 65f);
        AllStatureQuerySuccessHandler.INSTANCE.handleStatureList(new ArrayList<>(Arrays.asList(older, newer)));
        // the server answers again with a new weight for the older day
        StatureRecord olderAgain = new StatureRecord(170f, 68f, now - 3 * DAY, true, true, 65f);
        AllStatureQuerySuccessHandler.INSTANCE.handleStatureList(new ArrayList<>(Arrays.asList(olderAgain)));

        List<StatureRecord> all = StepRecordDao.INSTANCE.getAllBmiRecords();
        assertEquals(2, all.size());
        StatureRecord latest = StepRecordDao.INSTANCE.getLatestTallBmi();
        assertEquals(newer.getCurrentDay(), latest.getCurrentDay());
        assertEquals(69f, latest.getWeightInKg(), 0.01f);
        // the day's history row follows the update
        StatureHistory history = BmiDbQuery.INSTANCE.queryInfoByDay(older.getCurrentDay());
        assertNotNull(history);
        assertEquals(68f, history.getWeight(), 0.01f);
    }

    @Test
    public void stepSyncReadsStoredDaysNewestFirstAndLeavesOutFutureDays() {
        long now = System.currentTimeMillis();
        List<StepData> days = new ArrayList<>();
        for (long at : new long[] {now - 2 * DAY, now + DAY, now}) {
            StepData day = StepData.emptyStepData(at);
            day.setStep(1000);
            days.add(day);
        }
        assertTrue(StepRecordDao.INSTANCE.saveSteps(days));

        List<StepData> past = StepRecordDao.INSTANCE.queryPastRecords(true);
        assertEquals(2, past.size());
        assertEquals(days.get(2).getToday(), past.get(0).getToday());
        assertEquals(days.get(0).getToday(), past.get(1).getToday());
    }

    @Test
    public void healthScoreIsStoredOncePerDayAndReadByTime() {
        HabitPlanPresenter.Companion.calculateHealthScore(new ArrayList<>());
        int second = HabitPlanPresenter.Companion.calculateHealthScore(new ArrayList<>());

        long now = System.currentTimeMillis();
        ArrayList<HabitsHealthScore> scores = HabitsDao.queryHealthScoresBetween(now - DAY, now + 1000);
        assertEquals(1, scores.size());
        assertEquals(second, scores.get(0).getTotalScore());
        assertEquals(DateUtils3.getCurrentDate(), scores.get(0).getRecordDate());
    }

    @Test
    public void aPushedDrinkReminderSlotIsNotOfferedAgain() throws Exception {
        String today = DateUtils3.getCurrentDate();
        // 9:30, nothing drunk yet: the second slot is due
        assertEquals(DrinkType.DRINK_TYPE_TWO, DrinkWaterManager.instance.getNextDrinkType(9, 30));

        // the reminder for it is posted: today's slots are stored and this one marked pushed
        DrinkWaterManager.instance.addDrink(today, DrinkType.DRINK_TYPE_TWO);
        DrinkWaterBean slot = null;
        for (int i = 0; i < 200 && (slot == null || !slot.getHasPushed()); i++) {
            Thread.sleep(10);
            slot = DrinkWaterDao.findByKey(today + DrinkType.DRINK_TYPE_TWO.getNames());
        }
        assertNotNull(slot);
        assertTrue(slot.getHasPushed());
        assertEquals(8, DrinkWaterDao.queryByDate(today).size());

        assertEquals(DrinkType.DRINK_TYPE_NONE, DrinkWaterManager.instance.getNextDrinkType(9, 30));
    }

    @Test
    public void habitPlanListIsStoredOnceAndItsJoinedCountGrowsInPlace() throws Exception {
        List<List<HabitPlan>> delivered = new ArrayList<>();
        HabitPlanPresenter presenter = new HabitPlanPresenter();
        presenter.setListener(new HabitPlanPresenter.PlanListener() {
            @Override
            public void onPlanLoaded(HabitPlanData data, boolean participating, boolean joined) {
            }

            @Override
            public void onPlansLoaded(List<HabitPlan> plans) {
                delivered.add(plans);
            }

            @Override
            public void onItemUpdated(HabitPlanItem item) {
            }
        });

        // no plan joined: the first load stores the default plan list, the second adds joined people to it
        for (int load = 1; load <= 2; load++) {
            presenter.loadPlans(0);
            for (int i = 0; i < 200 && delivered.size() < load; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(load, delivered.size());
        }
        List<HabitPlan> stored = HabitsDao.queryPlans(true);
        assertEquals(1, stored.size());
        int joined = stored.get(0).getJoinedPeople();
        assertTrue(joined > 7509 && joined <= 7519);
        assertEquals(joined, delivered.get(1).get(0).getJoinedPeople());
    }

    @Test
    public void tickingTheDaysItemsKeepsOneStatusRowForTheDay() throws Exception {
        String today = DateUtils3.getCurrentDate();
        int day = Integer.parseInt(today);
        HabitsDao.savePlanItems(new ArrayList<>(Arrays.asList(new HabitPlanItem("plan_c", "take_vitamins", day),
                new HabitPlanItem("plan_c", "no_soda", day))));
        HabitPlanPresenter presenter = new HabitPlanPresenter();

        presenter.loadItemAndApply("plan_c", "take_vitamins", 0);
        HabitsPlanDailyStatus status = waitForStatus(today, 1);
        assertEquals(2, status.getTotalCount());
        assertTrue(!status.getDoneStatus());

        presenter.loadItemAndApply("plan_c", "no_soda", 0);
        status = waitForStatus(today, 2);
        assertTrue(status.getDoneStatus());
        String yesterday = String.valueOf(day - 1), tomorrow = String.valueOf(day + 1);
        assertEquals(1, HabitsDao.queryDailyStatusBetween(yesterday, tomorrow).size());
    }

    private static HabitsPlanDailyStatus waitForStatus(String day, int finished) throws InterruptedException {
        HabitsPlanDailyStatus status = null;
        for (int i = 0; i < 300 && (status == null || status.getFinishCount() < finished); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            status = HabitsDao.findDailyStatus(day);
        }
        assertNotNull(status);
        assertEquals(finished, status.getFinishCount());
        return status;
    }

    @Test
    public void aWaterItemFinishedTodayIsNotCountedAgain() throws Exception {
        String today = DateUtils3.getCurrentDate();
        for (int type = 1; type <= 2; type++) {
            DrinkWaterDao.save(new DrinkWaterBean(today + type, today, type, true, 9, 0, 0L, 300, false));
        }
        HabitPlanItem water = new HabitPlanItem("plan_w", "drink_water", Integer.parseInt(today));
        water.setMaxProgress(2);
        water.setCurProgress(2);
        water.setFinished(true);
        water.setFinishedDays(1);
        HabitsDao.savePlanItems(new ArrayList<>(Arrays.asList(water)));

        // the day's two cups are still drunk when the item is ticked again
        new HabitPlanPresenter().loadItemAndApply("plan_w", "drink_water", 0);
        waitForStatus(today, 1);
        assertEquals(1, HabitsDao.findPlanItemByKey("plan_wdrink_water" + today).getFinishedDays());
    }

    @Test
    public void aLowerStepCountKeepsTheDaysCaloriesWithItsSteps() throws Exception {
        StepData stored = StepData.emptyStepData(System.currentTimeMillis());
        stored.setStep(3000);
        assertTrue(StepRecordDao.INSTANCE.saveSteps(new ArrayList<>(Arrays.asList(stored))));

        // a later save brings a lower count for the same day: the day keeps 3,000 steps
        StepDataSaver saver = new StepDataSaver();
        saver.setRecord(stored.getToday(), 8000, 2500, 60f, 170f, 0L);
        saver.saveAsync();
        StepData day = null;
        for (int i = 0; i < 200 && (day == null || day.getCalories() == 0f); i++) {
            Thread.sleep(10);
            day = StepRecordDao.queryByDate(stored.getToday()).get(0);
        }
        assertEquals(3000, day.getStep());
        assertEquals(StepRecordDao.calculateCalories(3000, 60f, 170f), day.getCalories(), 0.01f);
    }
}
