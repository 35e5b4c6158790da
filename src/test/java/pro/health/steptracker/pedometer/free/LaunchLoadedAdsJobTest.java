package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.HostConfig;
import app.ads.PreferenceCache;
import app.ads.PreferenceFactory;
import app.components.EnergyRewardActivity;
import app.components.LaunchActivity;
import app.components.PopupDialogActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launch starts the AppLovin SDK and loads the app's interstitial and rewarded ad (AdManager,
 * RewardedAdManager); later screens show them: the step popup's interstitial closes back to the screen below, and the
 * energy popup's double button plays the rewarded ad and, once it was watched, claims the reward times its multiplier.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchLoadedAdsJobTest {
    private Map<String, SharedPreferences> prefs;
    private ScreenDump screen;

    @Before
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                AdTracker.class.getClassLoader(), new Class<?>[] {AdTracker.class}, (proxy, method, args) -> null));
        // The launch's consent report stops at a hidden preferences name (README); given a file, the launch runs on.
        Field cache = PreferenceFactory.class.getDeclaredField("preferencesCache");
        cache.setAccessible(true);
        prefs = (Map<String, SharedPreferences>) cache.get(null);
        prefs.put("", ScreenDump.app().getSharedPreferences("hidden_name", Context.MODE_PRIVATE));
        // an API host (the requests end at the hidden header name before they connect, README)
        PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), "127.0.0.1");
        // the screens loop their animations (the launch background, the popup's shimmer): frames come only as the
        // clock moves, so running the looper to idle ends
        ShadowChoreographer.setPaused(true);
        screen = new ScreenDump();
        Activity launch = screen.launch();
        assertTrue(launch instanceof LaunchActivity);
        for (int i = 0; i < 6; i++) screen.settle(500);
        screen.tap("v_gdpr_start");
        screen.settle(6000);
        // the launch has handed over to the next screen; the ads it set up stay loaded
        assertTrue(launch.isFinishing() || launch.isDestroyed());
    }

    @After
    public void restore() {
        prefs.remove("");
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void stepPopupsInterstitialClosesBackToTheScreenBelow() throws Exception {
        Activity below = screen.current();
        PopupDialogActivity.Launcher.startStepPopup(below, 3000, 6000);
        screen.settle(100);
        assertTrue(screen.current() instanceof PopupDialogActivity);
        Dialog popup = ShadowDialog.getLatestDialog();

        // OK closes the popup, which then shows the interstitial the launch loaded
        screen.tap("btn_ok");
        screen.settle(100);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(popup, ad);
        assertTrue(ad.isShowing());

        ad.dismiss();
        screen.settle(100);
        assertFalse(ad.isShowing());
        assertSame(below, screen.current());
        assertFalse(below.isFinishing());
    }

    @Test
    public void doubleButtonShowsTheRewardedAdAndClaimsWhenItCloses() throws Exception {
        Intent open = new Intent(ScreenDump.app(), EnergyRewardActivity.class)
                .putExtra("REWARD_TYPE", "steps").putExtra("REWARD_SOURCE", "home")
                .putExtra("REWARD_NUM", 20).putExtra("REWARD_X_EXTRA_TIMES", 2);
        Activity popup = screen.start(open);
        assertTrue(popup instanceof EnergyRewardActivity);
        assertTrue(popup.findViewById(R.id.tv_energy_double_reward_container).performClick());
        screen.settle(100);

        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        assertFalse(popup.isFinishing());

        // closing the watched ad grants the reward: the popup claims 20 x 2 (its request ends at the hidden header
        // name, README) and ends with the claim result
        ad.dismiss();
        // the claim goes out on an io thread and answers on the main looper (moving the clock lets the frames that
        // hold back the looper's messages run)
        for (int i = 0; i < 50 && !popup.isFinishing(); i++) {
            Thread.sleep(100);
            screen.settle(100);
        }
        assertTrue(popup.isFinishing());
        assertEquals(11, shadowOf(popup).getResultCode());
    }
}
