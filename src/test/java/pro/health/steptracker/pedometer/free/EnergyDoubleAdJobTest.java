package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * J20/J37: the energy popup's double button shows the rewarded ad the launch set up (AppLovin MAX); watching it to
 * the end claims the reward times its multiplier and ends the popup with its claim result.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyDoubleAdJobTest {

    @Test
    @SuppressWarnings("unchecked")
    public void doubleButtonShowsTheRewardedAdAndClaimsWhenItCloses() throws Exception {
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                AdTracker.class.getClassLoader(), new Class<?>[] {AdTracker.class}, (proxy, method, args) -> null));
        // The launch's consent report stops at a hidden preferences name (README); given a file, the launch runs on.
        Field cache = PreferenceFactory.class.getDeclaredField("preferencesCache");
        cache.setAccessible(true);
        Map<String, SharedPreferences> prefs = (Map<String, SharedPreferences>) cache.get(null);
        prefs.put("", ScreenDump.app().getSharedPreferences("hidden_name", Context.MODE_PRIVATE));
        // the start command stores the server stand-in's host as the API host before the launch
        PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), ServerSetup.start());
        // the launch background loops its animations; frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        try {
            ScreenDump screen = new ScreenDump();
            Activity launch = screen.launch();
            assertTrue(launch instanceof LaunchActivity);
            for (int i = 0; i < 6; i++) screen.settle(500);
            screen.tap("v_gdpr_start");
            screen.settle(6000);
            // the launch has handed over to the next screen; the ads it set up stay loaded
            assertTrue(launch.isFinishing() || launch.isDestroyed());
            // the next screens draw again (a paused frame would hold back the looper's messages)
            ShadowChoreographer.setPaused(false);

            Intent open = new Intent(ScreenDump.app(), EnergyRewardActivity.class)
                    .putExtra("REWARD_TYPE", "steps").putExtra("REWARD_SOURCE", "home")
                    .putExtra("REWARD_NUM", 20).putExtra("REWARD_X_EXTRA_TIMES", 2);
            Activity popup = screen.start(open);
            assertTrue(popup instanceof EnergyRewardActivity);
            assertTrue(popup.findViewById(R.id.tv_energy_double_reward_container).performClick());
            screen.settle(0);

            Dialog ad = ShadowDialog.getLatestDialog();
            assertNotNull(ad);
            assertTrue(ad.isShowing());
            assertFalse(popup.isFinishing());

            // closing the watched ad grants the reward: the popup claims 20 x 2 (its request ends at the hidden
            // header name, README) and ends with the claim result
            ad.dismiss();
            // the claim goes out on an io thread and answers on the main looper
            for (int i = 0; i < 50 && !popup.isFinishing(); i++) {
                Thread.sleep(100);
                screen.settle(100);
            }
            assertTrue(popup.isFinishing());
            assertEquals(11, shadowOf(popup).getResultCode());
        } finally {
            prefs.remove("");
            ShadowChoreographer.setPaused(false);
        }
    }
}
