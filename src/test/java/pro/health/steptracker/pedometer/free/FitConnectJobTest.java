package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.ads.CampaignHelper;
import app.ads.FitPermissionHelper;
import app.ads.GuidePrefs;
import app.ads.KeyValueStore4;
import app.ads.NavViewModel;
import app.ads.StoreKV;
import app.components.GuideActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import health.steptracker.pedometer.free.guide.view.TrdLoginFragment;
import health.steptracker.pedometer.free.guide.view.fit.GuideFitFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The guide's Google Fit page: "connect" signs in with the Fit scopes through the sign-in screen, and GuideActivity takes the result. */
@RunWith(RobolectricTestRunner.class)
public class FitConnectJobTest {

  private GuideActivity guide;

  @After
  public void restore() {
    FitPermissionHelper.revokeAuth(ScreenDump.app());
    SignInHubActivity.testNextSignInStatus(0);
    GuidePrefs.INSTANCE.setNeedGuide(true);
    // the stores outlive the test's application
    KeyValueStore4.getDefaultStore().remove("CAMPAIGN_INFO");
    StoreKV.Companion.getStore("task_energy_kv").remove("task_energy_rookie_google_fit_done_status");
  }

  private Fragment page() {
    ShadowLooper.idleMainLooper();
    NavHostFragment nav = (NavHostFragment) guide.getSupportFragmentManager().findFragmentById(R.id.ov);
    return nav.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Opens the campaign-16 guide (it starts on the Fit page), taps connect and hands the sign-in screen's result back. */
  private void connect() {
    // the guide's tab list is fixed once per JVM from the campaign: fix it before this test's campaign, as other tests expect
    NavViewModel.factory.getNavTabs();
    CampaignHelper.INSTANCE.saveCampaignInfo("steps_campaign_16");
    guide = Robolectric.buildActivity(GuideActivity.class,
        new Intent(ScreenDump.app(), GuideActivity.class).putExtra("from", "new_guide")).setup().get();
    assertTrue(String.valueOf(page()), page() instanceof GuideFitFragment);
    page().getView().findViewById(R.id.btn_connect_google_fit).performClick();
    ShadowLooper.idleMainLooper();
    ShadowActivity.IntentForResult asked = shadowOf(guide).getNextStartedActivityForResult();
    assertEquals(1001, asked.requestCode);
    Activity signIn = Robolectric.buildActivity(SignInHubActivity.class, asked.intent).create().get();
    shadowOf(guide).receiveResult(asked.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    ShadowLooper.idleMainLooper();
  }

  private boolean rookieFitTaskDone() {
    return StoreKV.Companion.getStore("task_energy_kv").get("task_energy_rookie_google_fit_done_status", false);
  }

  @Test
  public void connectGrantsFitMarksTheRookieTaskSyncsAndGoesToSignIn() {
    connect();
    assertTrue(FitPermissionHelper.isAuthorized(guide));
    assertEquals(SignInHubActivity.LOCAL_EMAIL, FitPermissionHelper.getAuthAccount());
    assertTrue(rookieFitTaskDone());
    assertTrue(String.valueOf(page()), page() instanceof TrdLoginFragment);
    Intent sync = null;
    for (Intent started; (started = shadowOf(ScreenDump.app()).getNextStartedService()) != null; ) {
      if ("action_sync_google_fit_steps".equals(started.getStringExtra("action_step_service_extra"))) sync = started;
    }
    assertTrue("Fit step sync sent to the step service", sync != null);
  }

  @Test
  public void cancelledSignInLeavesFitUnauthorisedOnTheFitPage() {
    SignInHubActivity.testNextSignInStatus(12501);
    connect();
    assertFalse(FitPermissionHelper.isAuthorized(guide));
    assertFalse(rookieFitTaskDone());
    assertTrue(String.valueOf(page()), page() instanceof GuideFitFragment);
  }
}
