package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static app.ads.StepCountingTest.sensorReading;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.StepCoreHandler;
import app.components.LaunchActivity;
import health.steptracker.pedometer.free.service.StepCoreService;

/**
 * The step service goes to the foreground with its ongoing notification, sensor steps
 * move the notification's progress (its count text is "": TextFormats' pattern is hidden), and a
 * tap on it opens the app. The wake lock asks for the power service and the
 * notification's views for the telephony service, both under a hidden name (""): the test gives
 * that name each service in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class StepNotificationJobTest {

    private static void settle() throws Exception {
        // the notification is posted from its worker thread; the foreground call comes back on the main looper
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static int shownProgress(Application app, Notification n) {
        View v = n.contentView.apply(app, new FrameLayout(app));
        return ((ProgressBar) v.findViewById(R.id.pv)).getProgress();
    }

    @Test
    public void theStepServiceRunsInTheForegroundAndItsNotificationFollowsTheSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AdTracker.class}, (p, m, a) -> null));
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.POWER_SERVICE));
        ServiceController<StepCoreService> controller = Robolectric.buildService(StepCoreService.class,
                new Intent(app, StepCoreService.class)).create();
        context.setSystemService("", app.getSystemService(Context.TELEPHONY_SERVICE));
        try {
            StepCoreService service = controller.startCommand(0, 1).get();
            StepCoreHandler.getInstance().setPaused(false);
            int before = StepCoreHandler.getInstance().getStepCount();
            // the first step change after the start posts the notification and takes the service to the foreground
            sensorReading(1);
            sensorReading(401);
            settle();
            assertEquals(10001, shadowOf(service).getLastForegroundNotificationId());
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = shadowOf(nm).getNotification(10001);
            assertNotNull(shown);
            assertEquals(before + 400, shownProgress(app, shown));

            sensorReading(451);
            settle();
            assertEquals(before + 450, shownProgress(app, shadowOf(nm).getNotification(10001)));

            // a tap on it opens the app
            shadowOf(app).clearNextStartedActivities();
            shown.contentIntent.send();
            ShadowLooper.idleMainLooper();
            assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            context.removeSystemService("");
        }
    }
}
