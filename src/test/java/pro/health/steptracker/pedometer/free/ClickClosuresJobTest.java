package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.DatabaseHelper2;
import app.components.EnergyRewardActivity;
import app.components.StepHistoryActivity;

/**
 * The click closures: a tap goes through the click aspect and its closure back to the listener's own body. These
 * listeners were handed another listener's closure, so the tap ended in a ClassCastException.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickClosuresJobTest {

    private static EnergyRewardActivity openEnergyReward() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnergyRewardActivity.class)
                .putExtra("REWARD_TYPE", "daily").putExtra("REWARD_NUM", 20);
        return Robolectric.buildActivity(EnergyRewardActivity.class, intent).setup().get();
    }

    @Test
    public void energyRewardGotItAndCloseFinishWithTheirResult() {
        EnergyRewardActivity gotIt = openEnergyReward();
        assertFalse(gotIt.isFinishing());
        assertTrue(gotIt.findViewById(R.id.tv_confirm_got_it).performClick());
        assertTrue(gotIt.isFinishing());
        assertEquals(12, shadowOf((Activity) gotIt).getResultCode());

        EnergyRewardActivity close = openEnergyReward();
        assertTrue(close.findViewById(R.id.imgv_energy_close).performClick());
        assertTrue(close.isFinishing());
        assertEquals(12, shadowOf((Activity) close).getResultCode());
    }

    @Test
    public void stepHistoryBackArrowClosesThePage() {
        DatabaseHelper2.getInstance().init(RuntimeEnvironment.getApplication());
        // The page reports its show to the ad tracker, which nothing registers in a test.
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                AdTracker.class.getClassLoader(), new Class<?>[] {AdTracker.class}, (proxy, method, args) -> null));
        StepHistoryActivity history = Robolectric.buildActivity(StepHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(history.findViewById(R.id.iv_back).performClick());
        assertTrue(history.isFinishing());
    }
}
