package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ads.AdSdkManager;
import app.ads.AppHolder;
import app.ads.PromoManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoEngineStartTest {
  // The app's start registers PromoManager as the ad manager the slots load through, and its init starts the ad
  // engine (AdSdkManager.initialize keeps the app context and the time it started).
  @Test
  public void appStartRegistersPromoManagerAndStartsTheAdEngine() {
    ScreenDump.app();
    assertNotNull(PromoManager.getInstance());
    assertSame(PromoManager.getInstance(), AppHolder.getAdLoadManager());
    assertSame(ScreenDump.app(), AdSdkManager.INSTANCE.getAppContext());
    assertTrue(AdSdkManager.INSTANCE.getInitMillis() > 0);
    assertNotNull(AppHolder.getAdLoadManager().getStore());
  }
}
