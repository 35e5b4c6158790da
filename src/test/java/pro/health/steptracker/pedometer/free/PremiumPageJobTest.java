package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppSettings3;
import app.ads.PremiumManager;
import app.ads.PrivacyPolicyUrls;
import app.components.WebViewActivity;
import health.steptracker.pedometer.free.premium.PremiumPurchaseFragment;

/**
 * The premium page itself: it shows the price, the privacy link opens the policy in the
 * app's web page, the buy button ends unpaid on the billing stand-in, restore finds nothing, and
 * premium stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumPageJobTest {

    @After
    public void tearDown() {
        BillingClient.testReset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageShowsPriceAndBuyOrRestoreLeavesPremiumOff() {
        // billing is the one the app started (BaseApplication)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PremiumPurchaseFragment page = new PremiumPurchaseFragment();
        Bundle args = new Bundle();
        args.putString("source", "guide");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();

        TextView desc = page.getView().findViewById(R.id.tv_desc);
        assertEquals(host.getString(R.string.premium_price_desc, "$9.99"), desc.getText().toString());

        page.getView().findViewById(R.id.tv_privacy).performClick();
        idle();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(PrivacyPolicyUrls.INSTANCE.getPrivacyPolicyUrl(), web.getStringExtra(WebViewActivity.EXTRA_URL));

        page.getView().findViewById(R.id.cl_pay).performClick();
        idle();
        assertFalse(PremiumManager.instance.isPremium());
        assertFalse(AppSettings3.INSTANCE.isPremium());

        page.getView().findViewById(R.id.tv_restore).performClick();
        idle();
        assertEquals(host.getString(R.string.st_restore_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumManager.instance.isPremium());
    }
}
