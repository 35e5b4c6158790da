package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import app.ads.ActivityCallback;
import app.ads.AppHolder;
import app.ads.CampaignHelper;
import app.ads.EventType;
import app.ads.KeyValueStore4;
import app.ads.TrackingApi;
import app.ads.NavViewModel;
import health.steptracker.pedometer.free.guide.view.gender.GuideGenderFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The onboarding guide's pages, hosted here on the guide graph GuideActivity uses (container
 * ov, R.xml.guide_nav_graph); GuideBranchesJobTest goes through GuideActivity itself.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideJobTest {

  private FragmentActivity host;

  /** The page timer the Application registers (ScreenTimer, not yet built); this one only records nothing. */
  private static void ensurePageTracker() {
    if (AppHolder.getPageTracker() != null) return;
    AppHolder.addTrackingApi(new TrackingApi() {
      public void addActivityCallback(ActivityCallback callback) {}
      public void endTimedEvent(String eventKey) {}
      public String getDeviceId() { return ""; }
      public String getSessionId() { return ""; }
      public void init(android.app.Application app) {}
      public boolean isEnabled() { return false; }
      public void reset() {}
      public void setFragmentTracking(Fragment fragment, String id, boolean enabled) {}
      public void startTimedEvent(String eventKey, EventType kind) {}
      public void trackEvent(String action, EventType kind) {}
      public void trackEventDetailed(String action, boolean enabled, EventType kind, java.util.Map<String, ?> extras) {}
      public void trackFragment(Fragment fragment, String track, java.util.Map<String, ?> extras) {}
    });
  }

  private Fragment openGuide() {
    ensurePageTracker();
    ActivityController<FragmentActivity> controller =
        Robolectric.buildActivity(FragmentActivity.class).setup();
    host = controller.get();
    NavHostFragment nav = NavHostFragment.create(R.xml.guide_nav_graph);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nav).setPrimaryNavigationFragment(nav).commitNow();
    ShadowLooper.idleMainLooper();
    return nav.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  @Test
  public void guideOpensOnGenderPageAndNextStoresTheChoice() {
    Fragment page = openGuide();
    assertTrue(page instanceof GuideGenderFragment);
    String[] tabs = NavViewModel.factory.getNavTabs();
    assertEquals("gender", tabs[0]);
    assertEquals("login", tabs[tabs.length - 1]);
    TextView index = page.getView().findViewById(R.id.tv_page_index);
    assertEquals("1/" + tabs.length, index.getText().toString());

    page.getView().findViewById(R.id.tv_next).performClick();
    ShadowLooper.idleMainLooper();
    // the gender/age page writes the choice where the rest of the app reads the profile from
    assertNotNull(KeyValueStore4.INSTANCE.getStore("user_v2").getString("gender", null));
    assertNotNull(KeyValueStore4.INSTANCE.getStore("user_v2").getString("user_age", null));
  }

  @Test
  public void skipLeavesTheGuideForMain() {
    Fragment page = openGuide();
    NavViewModel model = NavViewModel.factory.obtain(host);
    assertNull(model.getNavData().getValue());
    page.getView().findViewById(R.id.tv_skip).performClick();
    ShadowLooper.idleMainLooper();
    // GuideActivity's observer starts MainActivity on "main"
    assertEquals("main", model.getNavData().getValue());
  }

  /** The campaign that picks the shortened guide (8 or 16 skip gender) is the first one ever stored. */
  @Test
  public void firstStoredCampaignDecidesTheShortGuide() {
    CampaignHelper campaigns = CampaignHelper.INSTANCE;
    assertFalse(campaigns.isCampaign8Or16());
    campaigns.saveCampaignInfo("steps_campaign_16");
    campaigns.saveCampaignInfo("steps_campaign_18");
    assertTrue(campaigns.isCampaign8Or16());
    assertFalse(campaigns.isCampaign18());
  }
}
