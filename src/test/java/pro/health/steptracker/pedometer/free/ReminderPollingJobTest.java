package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static app.ads.StepCountingTest.sensorReading;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.DateUtils3;
import app.ads.KeyValueStore4;
import app.ads.PollingScheduler;
import app.ads.RemoteDriver;
import app.ads.StepCoreHandler;
import app.components.TrackingService;

/** The keep-alive heartbeat in the step process is the polling tick that posts the goal notices. */
@RunWith(RobolectricTestRunner.class)
public class ReminderPollingJobTest {

    private final HomeTabJobTest.CounterState counter = new HomeTabJobTest.CounterState();

    /** The step counter must not be paused (its state shares the hidden key "" with every other setting). */
    @Before
    public void counterState() throws Exception {
        counter.set();
    }

    @After
    public void clearPollingTimes() throws Exception {
        counter.restore();
        // the polling times are statics: the next test's clock starts again
        for (String name : new String[] {"startTime", "lastMinutePoll", "lastTenMinutePoll", "lastHourPoll"}) {
            Field f = PollingScheduler.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
    }

    @Test
    public void theHeartbeatPostsTheFiftyStepsNoticeAfterItsFirstMinute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the analytics tracker is installed by the ad layer (AdManager2), which is not built yet
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AdTracker.class}, (p, m, a) -> null));
        // the app started again as its step process (":remote"), where the keep-alive runs
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.processName = app.getPackageName() + ":remote";
        shadowOf(am).setProcesses(Collections.singletonList(info));
        app.onCreate();

        StepCoreHandler core = StepCoreHandler.getInstance();
        core.startCounting();
        int base = core.getStepCount();
        KeyValueStore4.getStore("STEP_KEY_VALUE_SP").putInt("default_plan_step", 2 * base + 1000);
        sensorReading(1);
        sensorReading(61);

        // the keep-alive service's heartbeat calls the tracking service's driver
        TrackingService tracking = Robolectric.setupService(TrackingService.class);
        RemoteDriver driver = RemoteDriver.DriverStub.asInterface(tracking.onBind(new Intent()));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        driver.execute();
        // the first tick only starts the polling clock
        settle();
        assertNull(shadowOf(nm).getNotification(30002));

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // from 05:00 to 11:59 the morning report first asks whether the screen is on, from the
        // power service under a hidden name (""); the test gives that name the power manager
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.POWER_SERVICE));
        try {
            driver.execute();
            settle();
        } finally {
            context.removeSystemService("");
        }
        Notification notice = shadowOf(nm).getNotification(30002);
        assertNotNull(notice);
        // its tap goes to the app's notification receiver under the target-notice action
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals("health.free.steps.notification.target.fiftieth.done", tap.getAction());
    }

    @Test
    public void theScratchCardsDayCountTakesTheSpringClockChangeAsADay() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")); // 10 Mar 2024 has 23 hours
        try {
            // its page showed on 10 March; the notice asks at 19:00 the next day
            long shown = DateUtils3.parseDate("20240310");
            assertEquals(1, DateUtils3.daysBetween(shown, DateUtils3.parseDate("20240311") + 19 * 3600000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static void settle() throws Exception {
        // the goal check runs on the io scheduler
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
