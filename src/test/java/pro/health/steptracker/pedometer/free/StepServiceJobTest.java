package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.ads.StepCountingTest.sensorReading;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.DateCodeUtils;
import app.ads.KeyValueStore4;
import app.ads.StepCoreHandler;
import app.ads.StepData;
import app.ads.StepEventListener;
import app.ads.StepTargetNotifier;
import app.ads.TaskEnergyItem2;
import app.components.AppBroadcastReceiver;
import app.components.GuardService;
import app.components.KeepAliveServiceImpl;
import android.content.ComponentName;
import app.components.TrackingService;
import app.ads.RemoteDriver;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The step process's jobs: goal notices from today's steps, and the day change of the count. */
@RunWith(RobolectricTestRunner.class)
public class StepServiceJobTest {

    /** Starts the app again as its step process (":remote"), where the goal notices are checked. */
    private static void startAsStepProcess() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.processName = app.getPackageName() + ":remote";
        shadowOf(am).setProcesses(Collections.singletonList(info));
        app.onCreate();
    }

    @Test
    public void goalNoticesFollowTodaysStepsOncePerMilestone() throws Exception {
        // in the main process no goal notice is ever due
        StepTargetNotifier notifier = StepTargetNotifier.Companion.getInstance();
        assertEquals("", notifier.checkNotifyTarget());

        startAsStepProcess();
        StepCoreHandler core = StepCoreHandler.getInstance();
        core.startCounting();
        int base = core.getStepCount();
        int goal = 4 * base + 1000; // base + 60 stays under a quarter of it
        KeyValueStore4.getStore("STEP_KEY_VALUE_SP").putInt("default_plan_step", goal);

        // a reading of 1 is a fresh base for the sensor (the first reading, or one lower than the last)
        sensorReading(1);
        sensorReading(61);
        assertEquals(base + 60, core.getStepCount());
        String due = notifier.checkNotifyTarget();
        assertEquals("STEP_TARGET_STEPS_50", due);
        assertEquals("health.free.steps.notification.target.fiftieth.done", notifier.getNotificationText(due));
        // the same count again: nothing new
        assertEquals("", notifier.checkNotifyTarget());

        // half the goal
        sensorReading(1 + goal / 2 - base);
        assertEquals("STEP_TARGET_HALF_PER", notifier.checkNotifyTarget());

        // the goal itself; after it, no lower notice comes back that day
        sensorReading(1 + goal - base);
        assertTrue(core.getStepCount() >= goal);
        String done = notifier.checkNotifyTarget();
        assertEquals("STEP_TARGET_ALL_DONE_PER", done);
        assertEquals("health.free.steps.notification.target.all.done", notifier.getNotificationText(done));
        assertEquals("", notifier.checkNotifyTarget());
    }

    @Test
    public void aNewDayKeepsYesterdaysCountAndStartsTodayFromZero() throws Exception {
        final List<String> savedDays = new ArrayList<>();
        final List<Integer> savedSteps = new ArrayList<>();
        final List<Integer> totals = new ArrayList<>();
        StepCoreHandler core = StepCoreHandler.getInstance();
        core.setEventListener(new StepEventListener() {
            @Override
            public void onStepChanged(int steps, float distance, float calories, long activeTime, int goal, int sensorType) {
                totals.add(steps);
            }

            @Override
            public void onStepGoalReached(int steps, float distance, float calories, String type,
                                          TaskEnergyItem2 item, TaskEnergyItem2 nextItem) {
            }

            @Override
            public void onAccountSync(String date, int steps, long activeTime, int targetSteps) {
                savedDays.add(date);
                savedSteps.add(steps);
            }
        });
        core.startCounting();
        sensorReading(1);
        sensorReading(301);
        int yesterdaySteps = core.getStepCount();
        assertTrue(yesterdaySteps >= 300);

        // the last count was taken on another day
        Field operateDate = StepCoreHandler.class.getDeclaredField("operateDate");
        operateDate.setAccessible(true);
        operateDate.setInt(core, 20000101);
        savedSteps.clear();
        savedDays.clear();

        sensorReading(321);
        // the count so far is kept under the day it was counted on, and today's count starts again
        assertEquals(1, savedSteps.size());
        assertEquals(yesterdaySteps + 20, (int) savedSteps.get(0));
        assertTrue(totals.get(totals.size() - 1) < yesterdaySteps);
        assertEquals("20000101", savedDays.get(0));

        // today's record is keyed by today's date code, whatever the hour
        long now = System.currentTimeMillis();
        StepData today = StepData.emptyStepData(now);
        assertEquals(DateCodeUtils.startOfDayMills(now), today.getDateMills());
    }

    @Test
    public void aWakeUpBroadcastStartsTheKeepAliveService() {
        // The app's wake-up broadcast reports to the keep-alive registry, which starts the
        // keep-alive service of the step process
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        new AppBroadcastReceiver().onReceive(app, new Intent("wake"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("app.components.KeepAliveServiceImpl", started.getComponent().getClassName());
    }

    @Test
    public void theKeepAliveServiceBindsItsPeersAndItsHeartbeatRestartsTheStepService() throws Exception {
        // The keep-alive service binds the tracking and guard services; the tracking
        // service's heartbeat starts the step service again while it is not running
        Application app = RuntimeEnvironment.getApplication();
        TrackingService tracking = Robolectric.setupService(TrackingService.class);
        GuardService guard = Robolectric.setupService(GuardService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TrackingService.class),
                new ComponentName(app, TrackingService.class), tracking.onBind(new Intent()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, GuardService.class),
                new ComponentName(app, GuardService.class), guard.onBind(new Intent()));
        Robolectric.setupService(KeepAliveServiceImpl.class);
        ShadowLooper.idleMainLooper();
        // the tracking and the guard service are bound
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());

        RemoteDriver driver = RemoteDriver.DriverStub.asInterface(tracking.onBind(new Intent()));
        StepCoreHandler.getInstance().setServiceRunning(false);
        shadowOf(app).clearStartedServices();
        driver.execute();
        Intent restarted = shadowOf(app).getNextStartedService();
        assertEquals("health.steptracker.pedometer.free.service.StepCoreService",
                restarted.getComponent().getClassName());

        // while it runs, the heartbeat starts nothing
        StepCoreHandler.getInstance().setServiceRunning(true);
        driver.execute();
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void theQuarterNoticeComesOnceAQuarterOfTheGoalIsWalked() throws Exception {
        StepTargetNotifier notifier = StepTargetNotifier.Companion.getInstance();
        startAsStepProcess();
        StepCoreHandler core = StepCoreHandler.getInstance();
        core.startCounting();
        int base = core.getStepCount();
        KeyValueStore4.getStore("STEP_KEY_VALUE_SP").putInt("default_plan_step", 4 * base + 1000);

        // base + 250 steps: a quarter of the goal, under half of it
        sensorReading(1);
        sensorReading(251);
        assertEquals("STEP_TARGET_STEPS_50", notifier.checkNotifyTarget());
        assertEquals("STEP_TARGET_ONE_FOUR_PER", notifier.checkNotifyTarget());
    }
}
