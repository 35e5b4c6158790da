package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.RuntimeFlags;
import app.components.AppBroadcastReceiver;
import app.components.ConfigReceiver;

/** Each receiver does its work on its broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversJobTest {

    @Test
    public void appBroadcastStartsTheKeepAliveService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        new AppBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("app.components.KeepAliveServiceImpl", started.getComponent().getClassName());
    }

    @Test
    public void configBroadcastSetsTheActiveFlagFromItsExtra() {
        Application app = RuntimeEnvironment.getApplication();
        RuntimeFlags.setActive(false);
        Intent on = new Intent(ConfigReceiver.ACTION_SET_FLAG);
        on.putExtra(ConfigReceiver.EXTRA_KEY, "");
        new ConfigReceiver().onReceive(app, on);
        assertTrue(RuntimeFlags.isActive());

        Intent off = new Intent(ConfigReceiver.ACTION_SET_FLAG);
        off.putExtra(ConfigReceiver.EXTRA_KEY, "x");
        new ConfigReceiver().onReceive(app, off);
        assertFalse(RuntimeFlags.isActive());
    }
}
