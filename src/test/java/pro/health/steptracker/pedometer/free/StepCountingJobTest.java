package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.StepCoreHandler;
import app.ads.StepCounter;
import health.steptracker.pedometer.free.service.StepCoreService;
import health.steptracker.pedometer.free.widget.MyAppWidget;

/** The app starts the step service, which counts sensor steps, shows them in the widget and posts the achievement notices. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StepCountingJobTest.ProviderWideUpdates.class)
public class StepCountingJobTest {

    /** Robolectric's widget manager takes updates by widget id only; the service updates by provider. */
    @Implements(AppWidgetManager.class)
    public static class ProviderWideUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private static void sensorReading(int value) throws Exception {
        // the step counter registers with the sensor service, whose name is a hidden string, so the
        // test hands its listener the step-counter events
        Field f = StepCounter.class.getDeclaredField("stepDetectorListener");
        f.setAccessible(true);
        SensorEventListener l = (SensorEventListener) f.get(StepCounter.getInstance());
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[] {value})
                .setTimestamp(System.nanoTime())
                .build();
        l.onSensorChanged(event);
    }

    private static void settle() throws Exception {
        // notifications are posted from worker threads and their callbacks run on the main looper
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theStartedServiceCountsStepsIntoTheWidgetAndPostsTheAchievement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the analytics tracker is installed by the ad layer (AdManager2), which is not built yet
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AdTracker.class}, (p, m, a) -> null));
        // the app's start asked for the step service
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !StepCoreService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull(started);

        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        int widgetId = shadowOf(widgets).createWidget(MyAppWidget.class, R.layout.b3);

        // The service takes a wake lock from the power service, which WakeLockHelper names with a
        // hidden string (""); on a device its creation stops there. While it is created the test
        // gives that name the power manager, so the rest of the job can be checked.
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.POWER_SERVICE));
        StepCoreService service = Robolectric.buildService(StepCoreService.class, started).create().startCommand(0, 1).get();
        context.removeSystemService("");
        settle();
        // counting is not paused (the pause flag shares its hidden key with the other settings
        // flags, so what an earlier test stored there would count as a pause)
        StepCoreHandler.getInstance().setPaused(false);
        int base = StepCoreHandler.getInstance().getStepCount();
        sensorReading(1);
        sensorReading(1235);
        settle();
        int steps = StepCoreHandler.getInstance().getStepCount();
        assertEquals(base + 1234, steps);

        // (the ongoing notification is not posted: its views ask the telephony service, also named
        // with a hidden string, for the SIM country, and give up)
        // the home-screen widget shows the count
        View widget = shadowOf(widgets).getViewFor(widgetId);
        assertEquals(String.valueOf(steps), ((TextView) widget.findViewById(R.id.a49)).getText().toString());

        // 1,000 steps passed: the achievement notice is posted
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(30010));
        assertTrue(StepCoreHandler.getInstance().getLastAchieve() >= 1000);
    }
}
