package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.components.DonateActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The donate button reports its click; its tip is built on a hidden system-service name, so no tip shows. */
@RunWith(RobolectricTestRunner.class)
public class DonateJobTest {
  @Test
  public void donateClickIsReportedAndTheTipStopsAtTheHiddenServiceName() {
    List<String> events = new ArrayList<>();
    AdTracker before = AppHolder.AppServicesHolder.INSTANCE.getAdTracker();
    AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AdTracker.class}, (proxy, method, args) -> {
          if (method.getName().equals("trackMap")) events.add(args[0] + " " + args[1]);
          return null;
        }));
    DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
    activity.findViewById(R.id.tv_donate).performClick();
    ShadowLooper.idleMainLooper();
    AppHolder.AppServicesHolder.INSTANCE.setAdTracker(before);

    assertEquals(List.of("charity_page {action=show}", "charity_page {action=click}"), events);
    // TipPresenter.showTipToast asks getSystemService("") for its inflater (a hidden string) and drops the tip.
    assertNull(ShadowToast.getLatestToast());
  }

  /** The donate entry the app lists, the task centre's "Donate To Charity" item, shows its coming-soon tip and opens no page. */
  @Test
  public void taskCentresDonateItemShowsComingSoon() {
    app.components.TaskEnergyActivity centre = Robolectric.buildActivity(app.components.TaskEnergyActivity.class).setup().get();
    StepCompetitionEntryJobTest.consumeItem(centre, "Donate To Charity").performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(centre.getString(R.string.ec), ShadowToast.getTextOfLatestToast());
    assertNull(org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity());
  }
}
