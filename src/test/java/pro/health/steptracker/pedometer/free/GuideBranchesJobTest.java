package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.ads.AppStorage;
import app.ads.BmiRepositoryImpl;
import app.ads.CampaignHelper;
import app.ads.DrinkWaterManager;
import app.ads.GuidePrefs;
import app.ads.KeyValueStore;
import app.ads.LoginSession;
import app.components.GuideActivity;
import app.components.LaunchActivity;
import app.components.MainActivity;
import health.steptracker.pedometer.free.guide.view.GoogleFitGuideFragment;
import health.steptracker.pedometer.free.guide.view.HealthDataFragment;
import health.steptracker.pedometer.free.guide.view.TrdLoginFragment;
import health.steptracker.pedometer.free.guide.view.bmi.GuideBMIFragment;
import health.steptracker.pedometer.free.guide.view.fit.GuideFitFragment;
import health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment;
import health.steptracker.pedometer.free.guide.view.stepgoal.GuideStepGoalFragment;
import health.steptracker.pedometer.free.premium.PremiumPurchaseFragment;
import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The guide through GuideActivity as LaunchActivity opens it: the guide's end, a second start, sign-in, back, the campaign pages, and what the pages store (goal, drink reminder, stature). */
@RunWith(RobolectricTestRunner.class)
public class GuideBranchesJobTest {

  private GuideActivity guide;

  @After
  public void restoreGuideFlag() {
    GuidePrefs.INSTANCE.setNeedGuide(true);
    ShadowChoreographer.setPaused(false);
  }

  private GuideActivity openGuide() {
    guide = Robolectric.buildActivity(GuideActivity.class,
        new Intent(ScreenDump.app(), GuideActivity.class).putExtra("from", "new_guide")).setup().get();
    ShadowLooper.idleMainLooper();
    return guide;
  }

  private Fragment page() {
    ShadowLooper.idleMainLooper();
    NavHostFragment nav = (NavHostFragment) guide.getSupportFragmentManager().findFragmentById(R.id.ov);
    return nav.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private void tap(int id) {
    page().getView().findViewById(id).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void laterOnTheLastPageOpensThePremiumPageAndTheNextStartSkipsTheGuide() {
    openGuide();
    assertTrue(page() instanceof GuideGenderFragment);
    tap(R.id.tv_next);
    assertTrue(String.valueOf(page()), page() instanceof TrdLoginFragment);
    tap(R.id.btnLater);
    assertTrue(String.valueOf(page()), page() instanceof PremiumPurchaseFragment);
    assertFalse(GuidePrefs.INSTANCE.isNeedGuide());

    // second start: the first stored the consent and the (organic) install's campaign
    AppStorage.instance.store().putBoolean("IS_GDPR_ACCEPTED", true);
    CampaignHelper.INSTANCE.saveCampaignInfo("ORGANIC");
    ShadowChoreographer.setPaused(true);
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    for (int i = 0; i < 20 && !launch.isFinishing(); i++) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    Intent next = shadowOf(launch).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
  }

  /** Once the guide is done GuideActivity opens the health-data pages: data, then Google Fit, then sign-in. */
  @Test
  public void healthDataAndGoogleFitPagesGoOnByNextAndLater() throws Exception {
    GuidePrefs.INSTANCE.setNeedGuide(false);
    openGuide();
    assertTrue(String.valueOf(page()), page() instanceof HealthDataFragment);
    tap(R.id.btnLater);
    assertTrue(String.valueOf(page()), page() instanceof GoogleFitGuideFragment);
    tap(R.id.btnLater);
    assertTrue(String.valueOf(page()), page() instanceof TrdLoginFragment);

    openGuide();
    ((StatureWeightView) page().getView().findViewById(R.id.view_stature_weight)).setWeightParas(73.5f, true);
    tap(R.id.btnNext);
    assertTrue(String.valueOf(page()), page() instanceof GoogleFitGuideFragment);
    tap(R.id.btnNext);
    assertEquals(1001, shadowOf(guide).getNextStartedActivityForResult().requestCode);
    for (int i = 0; i < 100 && new BmiRepositoryImpl().getLatest().getWeightInKg() != 73.5f; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(73.5f, new BmiRepositoryImpl().getLatest().getWeightInKg(), 0.01f);
  }

  /** Sign-in from the guide ends where the Me tab's does: the network check's service name is hidden, so the app sees none. */
  @Test
  public void googleSignInOnTheGuideEndsAtTheHiddenNetworkCheck() {
    openGuide();
    tap(R.id.tv_next);
    tap(R.id.btn_login_google);
    assertEquals(guide.getString(R.string.or), ShadowToast.getTextOfLatestToast());
    assertTrue(page() instanceof TrdLoginFragment);
    assertFalse(LoginSession.INSTANCE.isLoggedIn());
  }

  @Test
  public void backKeyDoesNotLeaveTheGuideAndTheBackArrowReturnsToThePageBefore() {
    openGuide();
    assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertFalse(guide.isFinishing());
    // the page the guide goes to by its key ("bmi"), as the campaign-18 guide does after gender
    androidx.navigation.fragment.FragmentKt.findNavController(page()).navigate(R.id.vs);
    assertTrue(page() instanceof GuideBMIFragment);
    tap(R.id.iv_nav_back);
    assertTrue(String.valueOf(page()), page() instanceof GuideGenderFragment);
  }

  @Test
  public void campaign16GuideSkipsTheGenderPage() {
    CampaignHelper.INSTANCE.saveCampaignInfo("steps_campaign_16");
    openGuide();
    assertTrue(String.valueOf(page()), page() instanceof GuideFitFragment);
  }

  @Test
  public void stepGoalPageStoresTheChosenGoal() {
    openGuide();
    androidx.navigation.fragment.FragmentKt.findNavController(page()).navigate(R.id.w0);
    assertTrue(page() instanceof GuideStepGoalFragment);
    tap(R.id.v_goal_10000);
    tap(R.id.tv_next);
    assertEquals(10000, KeyValueStore.instance.getStore("STEP_KEY_VALUE_SP").getInt("default_plan_step", 0));
  }

  @Test
  public void drinkPageStoresTheReminderChoice() {
    openGuide();
    androidx.navigation.fragment.FragmentKt.findNavController(page()).navigate(R.id.vt);
    assertTrue(DrinkWaterManager.instance.isDrinkPushEnabled());
    tap(R.id.v_toggle);
    tap(R.id.tv_next);
    assertFalse(DrinkWaterManager.instance.isDrinkPushEnabled());
  }

  @Test
  public void bmiPageStoresTheStature() throws Exception {
    openGuide();
    androidx.navigation.fragment.FragmentKt.findNavController(page()).navigate(R.id.vs);
    ((StatureWeightView) page().getView().findViewById(R.id.view_stature_weight)).setWeightParas(72.5f, true);
    tap(R.id.a27);
    for (int i = 0; i < 100 && new BmiRepositoryImpl().getLatest().getWeightInKg() != 72.5f; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(72.5f, new BmiRepositoryImpl().getLatest().getWeightInKg(), 0.01f);
  }
}
