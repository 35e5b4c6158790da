package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;
import app.ads.AppHolder;
import app.ads.ConfigModel;
import app.ads.DialogLauncher;
import app.ads.EventBus;
import app.ads.StepCoreHandler;
import com.applovin.mediation.ads.MaxInterstitialAd;
import app.components.AdSplashActivity;
import app.components.MainActivity;
import health.steptracker.pedometer.free.main.view.MainV2Fragment;

/**
 * The splash ad screen, as the home tab's windmill opens it. A tap reads the ad space from the remote config's
 * other placements (entry 14); nothing in the code fills that config (the server's config is not in the code), so
 * here it holds the entry as a server config would. The windmill opens AdSplashActivity with that space and a 4 s
 * timeout; with no interstitial loaded, the screen's timeout ends the wait: it shows its "no ad" toast (a hidden
 * string) and finishes back to the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdScreenJobTest {
    private final HomeTabJobTest.CounterState counter = new HomeTabJobTest.CounterState();
    private Object savedAd;

    private static Field interstitial() throws Exception {
        Field f = AdManager.class.getDeclaredField("interstitialAd");
        f.setAccessible(true);
        return f;
    }

    @Before
    public void homeTabAndNoAd() throws Exception {
        // the step counter's own state, as HomeTabJobTest stores it (its keys are all the hidden "")
        counter.set();
        // no interstitial loaded (another test's launch may have loaded one)
        savedAd = interstitial().get(AdManager.INSTANCE);
        interstitial().set(AdManager.INSTANCE, null);
    }

    @After
    public void restore() throws Exception {
        counter.restore();
        interstitial().set(AdManager.INSTANCE, savedAd);
        AppHolder.getConfigModel().setAdPlacements(null);
    }

    @Test
    public void windmillOpensTheSplashAdScreenWhichTimesOutBackToTheHomeTab() {
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, new Intent(ScreenDump.app(), MainActivity.class));
        MainV2Fragment home = HomeTabJobTest.openHomeTab(main);
        View windmill = home.getView().findViewById(R.id.ic_app_windmill);
        assertEquals(View.VISIBLE, windmill.getVisibility());

        // the server config's other placements, entry 14 the windmill's ad space
        ConfigModel.AdPlacements placements = new ConfigModel.AdPlacements();
        List<ConfigModel.ConfigEntry> others = new ArrayList<>();
        for (int i = 0; i <= 14; i++) {
            ConfigModel.ConfigEntry entry = new ConfigModel.ConfigEntry();
            entry.setDavinciId(100 + i);
            others.add(entry);
        }
        placements.setOtherPlacements(others);
        AppHolder.getConfigModel().setAdPlacements(placements);

        windmill.performClick();
        Intent opened = shadowOf(ScreenDump.app()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AdSplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(114, opened.getIntExtra(AdSplashActivity.getAdSpaceKeyName(), 0));
        assertEquals(4, opened.getIntExtra(AdSplashActivity.getTimeoutKeyName(), 0));

        // The home screen stopped while being built: a layout pass would make its pager add the tab a second time, so
        // what its onDestroy would undo is undone and its views are taken down before the clock moves.
        StepCoreHandler.getInstance().removeListener(home);
        EventBus.INSTANCE.unregister(main.get());
        ((ViewGroup) main.get().findViewById(android.R.id.content)).removeAllViews();

        ActivityController<AdSplashActivity> screen = Robolectric.buildActivity(AdSplashActivity.class, opened).setup();
        AdSplashActivity splash = screen.get();
        assertNotNull(DialogLauncher.INSTANCE.getListener());
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.i6), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ScreenDump.app()).getNextStartedActivity());
        // leaving the screen without an ad shown drops the windmill's listener
        screen.pause().stop().destroy();
        assertNull(DialogLauncher.INSTANCE.getListener());
    }

    @Test
    public void anAdThatLoadsBeforeAShortTimeoutIsShownAndTheScreenFinishes() throws Exception {
        Intent opened = new Intent(ScreenDump.app(), AdSplashActivity.class);
        opened.putExtra(AdSplashActivity.getAdSpaceKeyName(), 114);
        opened.putExtra(AdSplashActivity.getTimeoutKeyName(), 2);
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class, opened).setup().get();

        // an interstitial loads during the wait; the 2 s timeout ends it before the show delay
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        MaxInterstitialAd ad = new MaxInterstitialAd("splash", splash);
        interstitial().set(AdManager.INSTANCE, ad);
        ad.loadAd();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
