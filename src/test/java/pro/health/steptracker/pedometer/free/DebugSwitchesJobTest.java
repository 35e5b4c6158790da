package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AppSettings3;
import app.ads.PremiumManager;
import app.components.DebugTestActivity;

/**
 * The debug screen's mock-VIP box sets the stored premium status to the test product's type
 * (checked or not, as its listener does); the premium-test box only stores the debug-product flag.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugSwitchesJobTest {

    private Object statusBefore;

    private static Field status() throws Exception {
        Field field = PremiumManager.class.getDeclaredField("premiumStatus");
        field.setAccessible(true);
        return field;
    }

    @Before
    public void keepStatus() throws Exception {
        statusBefore = status().get(null);
        // a fresh install: no status held from an earlier test
        status().set(null, null);
    }

    @After
    public void restoreStatus() throws Exception {
        status().set(null, statusBefore);
    }

    @Test
    public void premiumTestBoxStoresTheDebugProductFlagOnly() {
        DebugTestActivity activity = Robolectric.buildActivity(DebugTestActivity.class).setup().get();
        CheckBox premiumTest = activity.findViewById(R.id.cb_premium_test);
        assertFalse(premiumTest.isChecked());
        premiumTest.setChecked(true);
        ShadowLooper.idleMainLooper();
        assertTrue(AppSettings3.INSTANCE.isUsePremiumDebugSku());
        assertFalse(PremiumManager.instance.isPremium());
    }

    @Test
    public void mockVipBoxSetsTheTestProductStatusEvenWhenUnchecked() {
        DebugTestActivity activity = Robolectric.buildActivity(DebugTestActivity.class).setup().get();
        CheckBox mockVip = activity.findViewById(R.id.cb_mock_vip);
        assertFalse(PremiumManager.instance.isPremium());
        mockVip.setChecked(true);
        ShadowLooper.idleMainLooper();
        assertTrue(AppSettings3.INSTANCE.isMockVip());
        assertEquals("test_premium", PremiumManager.instance.getPremiumStatus());
        assertTrue(PremiumManager.instance.isPremium());

        mockVip.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertFalse(AppSettings3.INSTANCE.isMockVip());
        assertTrue(PremiumManager.instance.isPremium());

        // the box shows the stored flag when the screen opens again
        DebugTestActivity again = Robolectric.buildActivity(DebugTestActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.cb_mock_vip)).isChecked());
    }
}
