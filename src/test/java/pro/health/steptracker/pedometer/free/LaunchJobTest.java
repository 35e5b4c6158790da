package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.EventBus;
import app.ads.SplashActivity;
import app.ads.ReferrerInfo;
import io.reactivex.disposables.Disposable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.ads.AppStorage;
import app.ads.CampaignHelper;
import app.ads.KeyValueStore4;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start-up state the launch screens share, and the install-referrer broadcast. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

  @Test
  public void applicationSetsTheHolderThatScreensReadTheContextFrom() {
    assertSame(RuntimeEnvironment.getApplication(), AppHolder.INSTANCE.getContext());
    assertSame(RuntimeEnvironment.getApplication(), AppHolder.context);
  }

  /** LaunchActivity stores consent through AppStorage; GdprGateActivity reads it through KeyValueStore4. */
  @Test
  public void consentStoredByTheLaunchScreenIsSeenByTheDeepLinkGate() {
    assertFalse(KeyValueStore4.Companion.getInstance().getBoolean("IS_GDPR_ACCEPTED", false));
    AppStorage.instance.store().putBoolean("IS_GDPR_ACCEPTED", true);
    assertTrue(KeyValueStore4.Companion.getInstance().getBoolean("IS_GDPR_ACCEPTED", false));
  }

  /** The launch's first step, the campaign check, runs on a fresh install (no campaign, no app link) and then sees a stored one. */
  @Test
  public void launchCampaignCheckFindsNoneOnAFreshInstallThenTheStoredOne() {
    assertNull(CampaignHelper.INSTANCE.getCurrentCampaign());
    CampaignHelper.INSTANCE.saveCampaignInfo("4711");
    assertEquals("4711", CampaignHelper.INSTANCE.getCurrentCampaign());
  }

  /** The manifest's receiver takes the campaign id out of the (URL-encoded) referrer and posts it for the launch screen. */
  @Test
  public void installReferrerBroadcastPostsItsCampaign() {
    final List<ReferrerInfo> posted = new ArrayList<>();
    // The ad tracker the report goes to is registered by AdManager2, which isn't started yet: record its calls.
    final List<Object> reported = new ArrayList<>();
    AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
        AdTracker.class.getClassLoader(), new Class<?>[] {AdTracker.class},
        (proxy, method, args) -> reported.add(method.getName() + " " + args[0])));
    Disposable subscription = EventBus.INSTANCE.getSubject().ofType(ReferrerInfo.class).subscribe(posted::add);
    Intent broadcast = new Intent("com.android.vending.INSTALL_REFERRER")
        .setPackage(RuntimeEnvironment.getApplication().getPackageName())
        .putExtra("referrer", "utm_source%3Dads%26steps_campaign_id%3D4711");
    RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
    ShadowLooper.idleMainLooper();
    subscription.dispose();

    assertEquals(1, posted.size());
    assertEquals("4711", posted.get(0).getReferrer());
    assertEquals("SOURCE_REFERRER_RECEIVER", posted.get(0).getCampaign());
    assertEquals("[trackMap referrer_receive_info]", reported.toString());
  }

  /** A splash screen with its own counter (the launch's base): once the counter ends, it times out and shows no ad. */
  public static class CounterSplash extends SplashActivity {
    final List<String> calls = new ArrayList<>();
    @Override public boolean isAdEnabled() { return true; }
    @Override public boolean isSplashEnabled() { return false; }
    @Override public boolean isLoadingFirst() { return false; }
    @Override public void onTimeout() { calls.add("timeout"); }
    @Override public void showLoadingAd() { calls.add("loading ad"); }
  }

  @Test
  public void aSplashWhoseCounterEndedShowsNoAdAfterItsTimeout() {
    AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
        AdTracker.class.getClassLoader(), new Class<?>[] {AdTracker.class}, (proxy, method, args) -> null));
    boolean adsEnabled = AppHolder.getAds().isAdEnabled();
    boolean counterLoaded = AppHolder.getAds().getSplashCounter().isAdLoaded();
    try {
      CounterSplash splash = Robolectric.buildActivity(CounterSplash.class).setup().get();
      splash.findViewById(R.id.btn_launch_skip).performClick();
      assertEquals("[timeout]", splash.calls.toString());
      // the skip timer (2 s) finds the load complete
      ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
      assertFalse(splash.calls.toString(), splash.calls.contains("loading ad"));
      splash.finish();
      ShadowLooper.idleMainLooper();
    } finally {
      AppHolder.getAds().setAdEnabled(adsEnabled);
      AppHolder.getAds().getSplashCounter().setAdLoaded(counterLoaded);
    }
  }
}
