package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.NotificationSender;
import app.ads.StepData;
import app.components.LaunchActivity;

/** Tapping one of the app's notifications opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapJobTest {

    @Test
    public void theTaskNoticeOpensTheTaskCentre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the analytics tracker is installed by the ad layer (AdManager2), which is not built yet
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AdTracker.class}, (p, m, a) -> null));
        NotificationSender.INSTANCE.showStepsTask(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(nm).getNotification(30013);
        assertNotNull(notice);

        notice.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("launch_to_task_center", opened.getStringExtra("extra_navigation_target_id"));
    }

    @Test
    public void theDailyReportNoticeOpensTheAppWithTheDaysRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AdTracker.class}, (p, m, a) -> null));
        StepData day = StepData.emptyStepData(System.currentTimeMillis());
        day.setStep(4321);
        NotificationSender.INSTANCE.showDailyReport(app, "health.free.steps.notification.daily.report", day);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(nm).getNotification(30001);
        assertNotNull(notice);

        // the tap goes through the app's notification receiver, which hands the record on
        notice.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4321, ((StepData) opened.getSerializableExtra("DAILY_REPORT_STEP_RECORD")).getStep());
    }
}
