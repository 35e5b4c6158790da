package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.CompetitionConfig;
import app.ads.DateUtils3;
import app.components.CompActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J24: the step competition screen opens for a result and signs up for the free level. */
@RunWith(RobolectricTestRunner.class)
public class StepCompetitionJobTest {
  @Test
  public void freeLevelSignsUpAndAnswersTheOpener() {
    // The event tracker is set by the ad layer's start-up; here a recorder stands in for it.
    List<String> events = new ArrayList<>();
    AdTracker before = AppHolder.AppServicesHolder.INSTANCE.getAdTracker();
    AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AdTracker.class}, (proxy, method, args) -> {
          if (method.getName().equals("trackMap")) events.add(String.valueOf(args[0]));
          return null;
        }));
    Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
    CompActivity.Launcher.start(opener, opener, "fragments");
    ShadowActivity.IntentForResult started = shadowOf(opener).getNextStartedActivityForResult();
    assertEquals(CompActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(CompActivity.REQUEST_CODE, started.requestCode);

    CompActivity screen = Robolectric.buildActivity(CompActivity.class, started.intent).setup().get();
    // The card's easy tab is selected first; its sign-up button goes through the click hook.
    assertTrue(screen.findViewById(R.id.t2).performClick());

    assertEquals(1000, CompetitionConfig.INSTANCE.getSignedUpTarget());
    assertEquals(DateUtils3.today(), CompetitionConfig.INSTANCE.getChallengeEnrollDate());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    AppHolder.AppServicesHolder.INSTANCE.setAdTracker(before);
    assertEquals(List.of("Challenge_Page_Appear", "Challenge_Enroll_Result"), events);
  }
}
