package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.DatabaseHelper2;
import app.ads.HabitPlan;
import app.ads.HabitPlanItem;
import app.ads.HabitsDao;

/** The habits tab: joining a plan, its day's items, ticking one, through HabitsDao on the app's database. */
@RunWith(RobolectricTestRunner.class)
public class HabitsPlanTest {
    @Before
    public void openDatabase() {
        DatabaseHelper2.getInstance().init(RuntimeEnvironment.getApplication());
        HabitsDao.deleteAllPlans();
        HabitsDao.deleteAllPlanItems();
    }

    @Test
    public void joiningAPlanMakesItTheOnlyParticipatingOne() {
        HabitsDao.savePlan(new HabitPlan("plan_a", 1));
        HabitsDao.savePlan(new HabitPlan("plan_b", 2));

        HabitsDao.markParticipatingPlan("plan_b", false);

        assertEquals("plan_b", HabitsDao.findParticipatingPlan().getHabitPlanName());
        List<HabitPlan> others = HabitsDao.queryPlans(false);
        assertEquals(1, others.size());
        assertEquals("plan_a", others.get(0).getHabitPlanName());
    }

    @Test
    public void dayItemsDropUnknownNamesAndTickedItemsCount() {
        HabitPlanItem walk = new HabitPlanItem("plan_b", "walk_2000_steps", 20240101);
        HabitPlanItem water = new HabitPlanItem("plan_b", "drink_water", 20240101);
        HabitPlanItem unknown = new HabitPlanItem("plan_b", "no_such_item", 20240101);
        HabitsDao.savePlanItems(new ArrayList<>(Arrays.asList(walk, water, unknown)));

        List<HabitPlanItem> day = HabitsDao.queryPlanItems(20240101, "plan_b");
        assertEquals(2, day.size());
        for (HabitPlanItem item : day) {
            assertFalse(item.getPlanItemName().equals("no_such_item"));
        }

        assertEquals(0, HabitsDao.instance.countFinishedPlanItems("plan_b", "walk_2000_steps"));
        walk.setFinished(true);
        HabitsDao.savePlanItem(walk);
        assertEquals(1, HabitsDao.instance.countFinishedPlanItems("plan_b", "walk_2000_steps"));
        assertTrue(HabitsDao.findPlanItemByKey("plan_bwalk_2000_steps20240101").isFinished());
    }
}
