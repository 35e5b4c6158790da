package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AppSettings;
import app.ads.DrinkWaterManager;
import app.components.SettingsActivity;

/**
 * The settings switches turn the resident notification and the drink reminder off, and the
 * screen opened again shows them off.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private final HomeTabJobTest.CounterState settings = new HomeTabJobTest.CounterState();

    /** The notification switch starts on, as on a fresh install (its setting shares the hidden key "" with the
     *  step counter's state, which other tests may leave either way); the shared state is put back after. */
    @Before
    public void notificationOn() throws Exception {
        settings.set();
        AppSettings.setBooleanValue(true);
    }

    @After
    public void restoreSettings() throws Exception {
        settings.restore();
    }

    @Test
    public void switchesTurnNotificationAndDrinkReminderOffAndStayOff() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat notification = activity.findViewById(R.id.sw_notification);
        SwitchCompat drink = activity.findViewById(R.id.sw_drink);

        notification.setChecked(false);
        drink.setChecked(false);
        // The switch listeners run through the click aspect, which posts them to the main looper.
        ShadowLooper.idleMainLooper();

        assertFalse(AppSettings.getBooleanValue());
        assertFalse(DrinkWaterManager.instance.isDrinkPushEnabled());
        // The last command sent to the step service closes its resident notification.
        Intent service = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service = next;
        }
        assertNotNull(service);
        assertEquals("action_close_resident_notify", service.getStringExtra("action_step_service_extra"));

        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.sw_notification)).isChecked());
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.sw_drink)).isChecked());
    }
}
