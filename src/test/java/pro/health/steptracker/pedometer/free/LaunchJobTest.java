package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ads.AppHolder;
import app.ads.AppStorage;
import app.ads.KeyValueStore4;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs J1/J2: the start-up state the launch screens share. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

  @Test
  public void applicationSetsTheHolderThatScreensReadTheContextFrom() {
    assertSame(RuntimeEnvironment.getApplication(), AppHolder.INSTANCE.getContext());
    assertSame(RuntimeEnvironment.getApplication(), AppHolder.context);
  }

  /** LaunchActivity stores consent through AppStorage; GdprGateActivity reads it through KeyValueStore4. */
  @Test
  public void consentStoredByTheLaunchScreenIsSeenByTheDeepLinkGate() {
    assertFalse(KeyValueStore4.Companion.getInstance().getBoolean("IS_GDPR_ACCEPTED", false));
    AppStorage.instance.store().putBoolean("IS_GDPR_ACCEPTED", true);
    assertTrue(KeyValueStore4.Companion.getInstance().getBoolean("IS_GDPR_ACCEPTED", false));
  }
}
