package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The step competition screen opens for a result and signs up for the free level. */
@RunWith(RobolectricTestRunner.class)
public class StepCompetitionJobTest {
  private final List<String> events = new ArrayList<>();
  private AdTracker before;

  /** The event tracker is set by the ad layer's start-up; here a recorder stands in for it. */
  @Before
  public void recordEvents() {
    before = AppHolder.AppServicesHolder.INSTANCE.getAdTracker();
    AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AdTracker.class}, (proxy, method, args) -> {
          if (method.getName().equals("trackMap")) events.add(String.valueOf(args[0]));
          return null;
        }));
  }

  @After
  public void restoreTracker() {
    AppHolder.AppServicesHolder.INSTANCE.setAdTracker(before);
  }

  @Test
  public void freeLevelSignsUpAndAnswersTheOpener() {
    CompetitionConfig.INSTANCE.clearSignUp();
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
    assertEquals(List.of("Challenge_Page_Appear", "Challenge_Enroll_Result"), events);
  }

  /**
   * A paid level spends its energy on the coin server first. The app's API calls carry a header whose name is a
   * hidden string, so OkHttp refuses the call before it leaves; the refusal shows as a toast and no sign-up is stored.
   */
  @Test
  public void paidLevelRefusedByTheCoinCallStaysUnsignedUp() throws Exception {
    CompetitionConfig.INSTANCE.clearSignUp();
    // The coin API's base URL is built with Uri.Builder.authority, which escapes a port's ':', so a bare host.
    app.ads.PreferenceCache.Companion.getInstance().putString(app.ads.HostConfig.INSTANCE.getUrlKey(), "127.0.0.1");
    CompActivity screen = Robolectric.buildActivity(CompActivity.class).setup().get();
    // The middle tab (2000 steps, 100 energy), then its sign-up button.
    screen.findViewById(R.id.th).performClick();
    screen.findViewById(R.id.tc).performClick();
    for (int i = 0; i < 100 && org.robolectric.shadows.ShadowToast.getLatestToast() == null; i++) {
      Thread.sleep(50);
      org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
    assertEquals("name is empty", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertEquals(-1, CompetitionConfig.INSTANCE.getSignedUpTarget());
    assertTrue(screen.findViewById(R.id.tc).isEnabled());
  }

  /**
   * The result side: a finished competition is judged once (steps of its progress day against its target) and its
   * sign-up cleared. DateUtils2's date format is a hidden string, so every stored date is "" and a competition counts
   * as finished as soon as it is signed up.
   */
  @Test
  public void finishedCompetitionIsJudgedOnceAndCleared() {
    CompetitionConfig.INSTANCE.clearSignUp();
    CompetitionConfig.INSTANCE.signUp(2000);
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();

    app.ads.CompetitionViewModel model = app.ads.CompetitionViewModel.get(host);
    health.steptracker.pedometer.free.comp.model.bean.CompResult result = model.getResultLiveData().getValue();
    assertEquals(2000, result.getTarget());
    assertFalse(result.isSuccess());
    assertTrue(model.isResultChecked());
    assertEquals(-1, CompetitionConfig.INSTANCE.getSignedUpTarget());

    androidx.fragment.app.FragmentActivity other = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    assertNull(app.ads.CompetitionViewModel.get(other).getResultLiveData().getValue());
  }
}
