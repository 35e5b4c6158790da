package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.ads.AppHolder;
import app.ads.PromoManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoManagerStartTest {
  // The app's start registers PromoManager as the ad manager the slots load through.
  @Test
  public void appStartRegistersPromoManager() {
    ScreenDump.app();
    assertNotNull(PromoManager.getInstance());
    assertSame(PromoManager.getInstance(), AppHolder.getAdLoadManager());
  }
}
