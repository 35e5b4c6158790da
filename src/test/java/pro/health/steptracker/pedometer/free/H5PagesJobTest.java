package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.ads.HostConfig;
import app.ads.JsBridge;
import app.ads.JsBridge2;
import app.ads.OperationManager;
import app.ads.PreferenceCache;
import app.ads.RewardedAdManager;
import app.ads.StoreKV;
import app.components.NormalWebActivity;
import app.components.TaskEnergyActivity;
import com.applovin.sdk.AppLovinSdk;
import login.view.TrdLoginActivity;

/**
 * An H5 page (the prize wheel, as MainActivity opens it for "launch_to_prize_wheel") opens its URL with the
 * app's JS bridges registered, and the bridges' methods do their work when called as the page calls them. No page
 * is fetched: Robolectric's WebView runs no script, so the test makes the page's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PagesJobTest {
  private final ScreenDump s = new ScreenDump();
  private WebView web;
  private JsBridge2 app;
  private JsBridge ads;

  private NormalWebActivity openPrizeWheel(Activity opener) throws Exception {
    NormalWebActivity.Companion4.start(opener, OperationManager.INSTANCE.getCollectFragmentUrl(1), 2, "local_wheel");
    s.settle(0);
    NormalWebActivity page = (NormalWebActivity) s.current();
    web = findWebView(page.getWindow().getDecorView());
    Field f = shadowOf(web).getClass().getDeclaredField("javascriptInterfaces");
    f.setAccessible(true);
    @SuppressWarnings("unchecked")
    Map<String, Object> bridges = (Map<String, Object>) f.get(shadowOf(web));
    app = (JsBridge2) bridges.get("step_common");
    ads = (JsBridge) bridges.get("CommonJsInterface");
    return page;
  }

  @Test
  public void prizeWheelPageOpensWithItsBridgeWhoseCallsDoTheirWork() throws Exception {
    // the task centre's repositories need the server host (README start: the stand-in on this machine)
    PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), ServerSetup.start());
    Activity opener = s.start(new Intent(ScreenDump.app(), Activity.class));
    NormalWebActivity page = openPrizeWheel(opener);
    assertEquals(OperationManager.INSTANCE.getCollectFragmentUrl(1), shadowOf(web).getLastLoadedUrl());

    // as the README start's "js callSetContinueCheckInDays 3" makes the call
    s.js("callSetContinueCheckInDays", "3");
    assertEquals(3, (int) StoreKV.Companion.getStore("task_energy_kv").get("task_energy_rookie_check_in_days", 0));
    // no remote value for the page's test: the page's own default group
    assertEquals("2", app.getABTestGroup("page_test", "2"));

    // login opens the sign-in screen (which stops at a hidden service name)
    app.login("lucky_wheel");
    assertEquals(TrdLoginActivity.class.getName(), shadowOf(ScreenDump.app()).getNextStartedActivity().getComponent().getClassName());

    app.callTaskCenter("web");
    s.settle(0);
    assertTrue(s.current() instanceof TaskEnergyActivity);

    app.exit();
    assertTrue(page.isFinishing());
  }

  @Test
  public void pageAdCallsShowTheAdsAndAnswerThePage() throws Exception {
    Activity opener = s.start(new Intent(ScreenDump.app(), Activity.class));
    // as the launch does: the AppLovin SDK is initialised (it follows this app's screens from then on), then the ads;
    // an earlier test's launch may have made the ads already, with its own screen, now finished
    AppLovinSdk.initializeSdk(opener, null);
    AdManager.INSTANCE.initialize(opener);
    RewardedAdManager.instance.initialize(opener);
    s.settle(100);
    openPrizeWheel(opener);

    ads.callIncentiveAds(48);
    s.settle(0);
    Dialog rewarded = ShadowDialog.getLatestDialog();
    assertTrue(rewarded.isShowing());
    rewarded.dismiss();
    s.settle(0);
    // watched to the end: the page hears its rewarded ad came
    assertEquals("responseWebIncentiveAd('true','48')", shadowOf(web).getLastEvaluatedJavascript());

    ads.callFragmentActPopAd();
    s.settle(0);
    Dialog interstitial = ShadowDialog.getLatestDialog();
    assertTrue(interstitial != rewarded && interstitial.isShowing());
  }

  private static WebView findWebView(View v) {
    if (v instanceof WebView) return (WebView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        WebView w = findWebView(((ViewGroup) v).getChildAt(i));
        if (w != null) return w;
      }
    }
    return null;
  }
}
