package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.ads.AppStorage;
import app.ads.CampaignHelper;
import app.ads.GuidePrefs;
import app.components.LaunchActivity;
import app.components.MainActivity;
import app.components.NormalWebActivity;
import app.components.WeeklyReportActivity;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * A push notification's tap opens the launcher with the message's data as extras (PushNotifier
 * builds it so; posting it ends at its hidden notification service name, README). The launcher hands
 * them to MainActivity, which opens the page the data's target names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTapRoutingJobTest {

  @After
  public void restore() {
    GuidePrefs.INSTANCE.setNeedGuide(true);
    ShadowChoreographer.setPaused(false);
  }

  private static MainActivity main(Intent intent) {
    return Robolectric.buildActivity(MainActivity.class, intent).create().get();
  }

  @Test
  public void tapOpensTheLauncherWhichHandsTheTargetToMainThatOpensIt() {
    // a returning user: consent, campaign and guide done
    AppStorage.instance.store().putBoolean("IS_GDPR_ACCEPTED", true);
    CampaignHelper.INSTANCE.saveCampaignInfo("ORGANIC");
    GuidePrefs.INSTANCE.setNeedGuide(false);
    ShadowChoreographer.setPaused(true);

    Intent tap = ScreenDump.app().getPackageManager().getLaunchIntentForPackage(ScreenDump.app().getPackageName());
    tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    tap.putExtra("extra_navigation_target_id", "launch_to_weekly_report");
    tap.putExtra("source", "cos");
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, tap).setup().get();
    for (int i = 0; i < 20 && !launch.isFinishing(); i++) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    Intent toMain = shadowOf(launch).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

    Intent opened = shadowOf(main(toMain)).getNextStartedActivity();
    assertEquals(WeeklyReportActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("cos", opened.getStringExtra("sub_source"));
  }

  @Test
  public void aTargetWithoutTheCosSourceOpensTheLocalPageAndAWebTargetItsLink() {
    Intent local = new Intent(ScreenDump.app(), MainActivity.class)
        .putExtra("extra_navigation_target_id", "launch_to_weekly_report");
    assertEquals("local", shadowOf(main(local)).getNextStartedActivity().getStringExtra("sub_source"));

    Intent web = new Intent(ScreenDump.app(), MainActivity.class)
        .putExtra("extra_navigation_target_id", "web_page")
        .putExtra("linkurl", "http://127.0.0.1/offer.html");
    Intent page = shadowOf(main(web)).getNextStartedActivity();
    assertEquals(NormalWebActivity.class.getName(), page.getComponent().getClassName());
    assertEquals("http://127.0.0.1/offer.html", page.getStringExtra("EXTRA_KEY_URL"));

    Intent none = new Intent(ScreenDump.app(), MainActivity.class).putExtra("extra_navigation_target_id", "unknown");
    assertNull(shadowOf(main(none)).getNextStartedActivity());
  }
}
