package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.litesuits.orm.LiteOrm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.DailySignDao;
import app.ads.DatabaseHelper2;
import app.ads.DateUtils3;
import app.ads.DrinkWaterDao;
import app.ads.HabitPlan;
import app.ads.HabitsDao;
import health.steptracker.pedometer.free.drinkw.model.DrinkWaterBean;
import health.steptracker.pedometer.free.main.model.bean.DailySignBean;

/** The app's LiteOrm stores (drink water, daily sign-in, habit plans) through DatabaseHelper2, as the jobs use them. */
@RunWith(RobolectricTestRunner.class)
public class LiteOrmStoresTest {

    @Before
    public void openStore() {
        DatabaseHelper2.getInstance().init(RuntimeEnvironment.getApplication());
        LiteOrm orm = DatabaseHelper2.getInstance().getLiteOrm();
        orm.deleteAll(DrinkWaterBean.class);
        orm.deleteAll(DailySignBean.class);
        orm.deleteAll(HabitPlan.class);
    }

    private static DrinkWaterBean cup(String day, int type, boolean drunk) {
        return new DrinkWaterBean(day + type, day, type, drunk, 0, 0, 0L, 200, false);
    }

    @Test
    public void drinkWaterDay_readInTypeOrder_drinkNextMarksFirstUndrunk() {
        String today = DateUtils3.getTodayDate();
        DrinkWaterDao.insertAll(Arrays.asList(cup(today, 3, false), cup(today, 1, true), cup(today, 2, false),
                cup("19990101", 1, true)));

        ArrayList<DrinkWaterBean> day = DrinkWaterDao.queryByDate(today);
        assertEquals(3, day.size());
        assertEquals(1, day.get(0).getDrinkType());
        assertEquals(3, day.get(2).getDrinkType());
        assertEquals(1, DrinkWaterDao.countDrunk(today));

        // the second cup is drunk now: stored, and counted
        assertEquals(2, DrinkWaterDao.INSTANCE.drinkNext(today));
        DrinkWaterBean second = DrinkWaterDao.findByKey(today + 2);
        assertTrue(second.getHasDrunk());
        assertTrue(second.getDrunkTime() > 0);
        assertEquals(2, DrinkWaterDao.countDrunk(today));
        // the latest drunk cup of today is the highest type drunk
        assertEquals(2, DrinkWaterDao.findLatestDrunk().getDrinkType());
    }

    @Test
    public void drinkWaterSave_updatesTheRowWithTheSameKey() {
        DrinkWaterBean first = cup("20240105", 1, false);
        assertTrue(DrinkWaterDao.save(first));
        DrinkWaterBean again = cup("20240105", 1, true);
        again.setHasPushed(true);
        assertTrue(DrinkWaterDao.save(again));

        assertEquals(1, DrinkWaterDao.queryByDate("20240105").size());
        assertTrue(DrinkWaterDao.findByKey("202401051").getHasDrunk());
        assertNull(DrinkWaterDao.findByKey("202401052"));
    }

    @Test
    public void dailySign_flagsOnceSetStayOn() {
        DailySignDao.save(new DailySignBean(10, true, "2024-01-05", false, true));
        // a later save of the same day with the flags off keeps auto-show on
        DailySignDao.save(new DailySignBean(20, true, "2024-01-05", true, false));

        DailySignBean stored = DailySignDao.findBySignDate("2024-01-05");
        assertNotNull(stored);
        assertEquals(20, stored.getRewardCoins());
        assertTrue(stored.getHasAutoShow());
        assertTrue(stored.getHasDoubleEnergy());
        assertNull(DailySignDao.findBySignDate("2024-01-06"));
    }

    @Test
    public void habitPlans_sortedByPlanSort_savedByName_deleted() {
        HabitsDao.savePlan(new HabitPlan("sleep", 2));
        HabitsDao.savePlan(new HabitPlan("drink", 1));
        HabitPlan drink = new HabitPlan("drink", 1);
        drink.setParticipating(true);
        HabitsDao.savePlan(drink);

        List<HabitPlan> all = HabitsDao.queryPlans(true);
        assertEquals(2, all.size());
        assertEquals("drink", all.get(0).getHabitPlanName());
        List<HabitPlan> notJoined = HabitsDao.queryPlans(false);
        assertEquals(1, notJoined.size());
        assertEquals("sleep", notJoined.get(0).getHabitPlanName());
        assertEquals("drink", HabitsDao.findParticipatingPlan().getHabitPlanName());

        HabitsDao.deleteAllPlans();
        assertTrue(HabitsDao.queryPlans(true).isEmpty());
        assertNull(HabitsDao.findPlanByName("sleep"));
    }
}
