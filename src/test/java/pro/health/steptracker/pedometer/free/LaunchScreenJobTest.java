package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import app.ads.PreferenceFactory;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.AppStorage;
import app.ads.CampaignHelper;
import app.components.GuideActivity;
import app.components.LaunchActivity;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The launcher shows the consent panel; agreeing stores consent and leads on to the onboarding guide. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreenJobTest {

  @SuppressWarnings("unchecked")
  private static Activity launchConsentScreen(ScreenDump screen) throws Exception {
    // The event tracker is registered by AdManager2, which is not built yet: this one records nothing.
    AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
        AdTracker.class.getClassLoader(), new Class<?>[] {AdTracker.class}, (proxy, method, args) -> null));
    // The consent reports go to ConsentManager4, whose preferences file is named with a hidden string
    // (""), which LocalPreferences refuses; on a device the launch stops there. The test gives that
    // name a preferences file, so the rest of the job can be checked.
    Field cache = PreferenceFactory.class.getDeclaredField("preferencesCache");
    cache.setAccessible(true);
    ((Map<String, SharedPreferences>) cache.get(null)).put("",
        ScreenDump.app().getSharedPreferences("hidden_name", Context.MODE_PRIVATE));
    // The launch background loops its animations for as long as the screen shows; frames come only
    // as the clock moves, so running the looper to idle ends.
    ShadowChoreographer.setPaused(true);
    Activity launch = screen.launch();
    assertTrue(launch instanceof LaunchActivity);
    assertFalse(AppStorage.instance.store().getBoolean("IS_GDPR_ACCEPTED", false));
    return launch;
  }

  @Test
  public void agreeingOnAFreshInstallStoresConsentAndOpensTheGuide() throws Exception {
    ScreenDump screen = new ScreenDump();
    launchConsentScreen(screen);

    // the start button shows after its entrance delay
    for (int i = 0; i < 6; i++) screen.settle(500);
    assertTrue(screen.find("v_gdpr_start").isShown());
    screen.tap("v_gdpr_start");
    assertTrue(AppStorage.instance.store().getBoolean("IS_GDPR_ACCEPTED", false));

    // no attribution source names a campaign: after the days overlay the install counts as organic
    screen.settle(6000);
    assertEquals("ORGANIC", CampaignHelper.INSTANCE.getCampaignInfo());
    assertTrue(String.valueOf(screen.current()), screen.current() instanceof GuideActivity);
  }

  @Test
  public void theConsentPagesBackgroundLoopKeepsOnlyTheImagesItShows() throws Exception {
    ScreenDump screen = new ScreenDump();
    Activity launch = launchConsentScreen(screen);

    // each step (every 2 s) adds an image, which leaves when its 5 s animation ends
    ViewGroup loop = launch.findViewById(R.id.fl_first_bg_loop);
    for (int i = 0; i < 60; i++) {
      screen.settle(500);
      // this host draws no frames: each image's animation is moved on to the clock, as a frame would
      List<View> images = new ArrayList<>();
      for (int c = 0; c < loop.getChildCount(); c++) images.add(loop.getChildAt(c));
      for (View image : images) {
        if (image.getAnimation() != null) {
          image.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
      }
    }
    assertTrue(String.valueOf(loop.getChildCount()), loop.getChildCount() <= 3);
  }
}
