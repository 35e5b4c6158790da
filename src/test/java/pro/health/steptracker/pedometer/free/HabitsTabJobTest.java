package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import app.ads.DatabaseHelper2;
import app.ads.DateUtils3;
import app.ads.HabitCompleteDialog;
import app.ads.HabitPlanItem;
import app.ads.HabitsDao;
import app.ads.StepCoreHandler;
import health.steptracker.pedometer.free.wmhabits.view.HabitsMainFragment;

/**
 * The habits tab lists the plans to join; joining one shows the day's items (the walk item against today's steps),
 * ticking an item stores it finished, and with every item of the day done the plan shows completed. MainActivity can't start its pager yet (the home tab ends at a hidden
 * telephony service name), so the tab is hosted alone here.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitsTabJobTest {

    /** The plans are read and stored on Rx's io threads; here that work runs on the test's thread. */
    @Before
    public void emptyStore() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DatabaseHelper2.getInstance().init(RuntimeEnvironment.getApplication());
        HabitsDao.deleteAllPlans();
        HabitsDao.deleteAllPlanItems();
    }

    @After
    public void clearStore() {
        HabitsDao.deleteAllPlans();
        HabitsDao.deleteAllPlanItems();
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.a0k)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no item " + name);
    }

    @Test
    public void joiningAPlanShowsTheDaysItemsATickedItemIsStoredAndAllDoneCompletesTheDay() throws Exception {
        // a bare host activity (ScreenDump would also start the step service, whose counter state outlives the test)
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HabitsMainFragment habits = new HabitsMainFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, habits).commitNow();
        habits.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();

        // nothing joined yet: the plan list
        View plans = habits.getView().findViewById(R.id.habits_plan_list_view);
        View detail = habits.getView().findViewById(R.id.habits_plan_detail_list_view);
        assertEquals(View.VISIBLE, plans.getVisibility());
        assertFalse(detail.isShown());
        plans.findViewById(R.id.a05).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, plans.getVisibility());
        assertEquals(View.VISIBLE, detail.getVisibility());
        String plan = HabitsDao.findParticipatingPlan().getHabitPlanName();
        RecyclerView items = detail.findViewById(R.id.rv_habit_plan_detail);
        assertEquals(8, items.getChildCount());
        // the walk item counts today's steps
        View walk = row(items, main.getString(R.string.lv, "3,000"));
        assertEquals(String.format("%,d", StepCoreHandler.getInstance().getStepCount()),
                ((TextView) walk.findViewById(R.id.a0l)).getText().toString());

        row(items, main.getString(R.string.lu)).findViewById(R.id.a6d).performClick();
        ShadowLooper.idleMainLooper();
        int today = Integer.parseInt(DateUtils3.getCurrentDate());
        HabitPlanItem vitamins = null;
        for (HabitPlanItem item : HabitsDao.queryPlanItems(today, plan)) {
            if (item.getPlanItemName().equals("take_vitamins")) {
                vitamins = item;
            }
        }
        assertNotNull(vitamins);
        assertTrue(vitamins.isFinished());
        assertEquals(1, vitamins.getFinishedDays());

        // the day's other items done too: the tab, opened again, shows the day's plan completed
        for (HabitPlanItem item : HabitsDao.queryPlanItems(today, plan)) {
            item.setFinished(true);
            HabitsDao.savePlanItem(item);
        }
        HabitsMainFragment again = new HabitsMainFragment();
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        again.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof HabitCompleteDialog);
        assertTrue(done.isShowing());
    }
}
