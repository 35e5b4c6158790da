package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.ads.GoldManager;
import app.ads.HostConfig;
import app.ads.PreferenceCache;
import app.ads.TaskEnergyDailyAdapter;
import app.ads.TaskEnergyManager;
import app.ads.TaskEnergyRepo;
import app.ads.TaskEnergyRequest;
import app.ads.TaskType;
import app.ads.TextFormats;
import app.components.TaskEnergyActivity;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyList;

/**
 * The task centre opens as the task notice's target, shows the energy balance and asks the server for its tasks
 * and sign-in days. Every app API call carries a header whose name is hidden, so OkHttp refuses it before it leaves;
 * the job ends there.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreJobTest {

    /** The page's reads run on Rx's io threads; here on the test's thread, so they end with the test. */
    @Before
    public void ioOnTheTestThread() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the balance counts up frame by frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
    }

    private int balanceBefore;

    @After
    public void ioBack() {
        GoldManager.companion.getInstance().setBalance(balanceBefore);
        RxJavaPlugins.setIoSchedulerHandler(null);
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void taskCentreShowsTheBalanceAndEndsAtTheRefusedServerCall() {
        // The repositories build their base URL from the host once (Uri.Builder.authority escapes a ":port").
        PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), "127.0.0.1");
        balanceBefore = GoldManager.companion.getInstance().getBalance();
        GoldManager.companion.getInstance().setBalance(120);

        // MainActivity opens it so for the task notice ("launch_to_task_center", source Noti)
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        TaskEnergyActivity.companion.start(main, "Noti");
        Intent opened = shadowOf(main).getNextStartedActivity();
        TaskEnergyActivity centre = Robolectric.buildActivity(TaskEnergyActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // the balance counted up to the stored energy, in the count-up's format
        assertEquals(TextFormats.formatThousands("120", false), ((TextView) centre.findViewById(R.id.tv_task_energy_num)).getText().toString());
        // the page's content is in its scroll view, which scrolls; the balance shows in the first window
        assertTrue(centre.findViewById(R.id.scroll_view_task_energy).canScrollVertically(1));
        assertTrue(centre.findViewById(R.id.tv_task_energy_num).getGlobalVisibleRect(new Rect()));

        // the task list request the page makes ends in OkHttp before it leaves: the header's name is empty
        try {
            TaskEnergyRepo.instance.queryTaskEnergyList(new TaskEnergyRequest(null, null, null, 1, false, 23, null))
                    .blockingFirst();
            fail("the task list call left the app");
        } catch (IllegalArgumentException refused) {
            assertEquals("name is empty", refused.getMessage());
        }
        assertFalse(centre.isFinishing());
    }

    @Test
    public void aPeriodTasksCountdownGoesOnFromWhereItWasWhenItsRowIsBoundAgain() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            TaskEnergyItem period = new TaskEnergyItem(10, TaskType.TASK_TYPE_PERIOD.getNames(), null, false, true, 10, 0L, false, 0, 0);
            TaskEnergyDailyAdapter daily = new TaskEnergyDailyAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(period));
            TaskEnergyDailyAdapter.DailyViewHolder row = daily.createHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            daily.onBindViewHolder(row, 0);
            clock.advanceTimeBy(4, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            // the list is refreshed while the countdown runs: the row is bound again
            daily.onBindViewHolder(row, 0);
            clock.triggerActions();
            ShadowLooper.idleMainLooper();
            assertEquals("00:06", row.getOperationText().getText().toString());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void theHabitsTaskIsNotDoneWithoutAPlan() {
        // no habit plan is joined: none of its items are done, and there are none
        TaskEnergyItem habits = new TaskEnergyItem(10, TaskType.TASK_TYPE_HABITS_PLAN.getNames(), null, false, true, 0, 0L, false, 0, 0);
        TaskEnergyManager.INSTANCE.refreshTasks(new TaskEnergyList(null, new ArrayList<>(Arrays.asList(habits)), 0, 0, 0));
        assertEquals(0, habits.getTotalProgress());
        assertFalse(habits.isHasFinished());
    }
}
