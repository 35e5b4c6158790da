package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import app.components.NetworkChangeReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** The Application's start-up task (AppInitRunnable, on its own looper thread) registers the network receiver. */
@RunWith(RobolectricTestRunner.class)
public class AppInitTaskTest {
  @Test
  public void appStartRegistersTheNetworkReceiverForConnectivityChanges() throws InterruptedException {
    boolean registered = false;
    for (int i = 0; i < 100 && !registered; i++) {
      for (ShadowApplication.Wrapper w : shadowOf(ScreenDump.app()).getRegisteredReceivers()) {
        if (w.getBroadcastReceiver() instanceof NetworkChangeReceiver
            && w.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) {
          registered = true;
        }
      }
      if (!registered) Thread.sleep(50);
    }
    assertTrue(registered);
  }
}
