package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.AppSettings3;
import app.ads.BillingResult2;
import app.ads.EventTracker9;
import app.ads.PremiumManager;
import app.ads.PremiumPurchasePresenter;
import app.ads.PremiumSku;
import app.ads.TargetRecord;

/** The premium page's presenter over BillingManager, BiPurchaseManager (started by the app) and the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobTest {

    static class PageView implements PremiumPurchasePresenter.PremiumView {
        List<TargetRecord> products;
        Boolean restored;
        String purchased;
        BillingResult2 error;

        @Override public void hideLoading() { }
        @Override public void showLoading(String message) { }
        @Override public void onPurchaseSuccess(String sku) { purchased = sku; }
        @Override public void onPurchaseError(String sku, BillingResult2 ex) { error = ex; }
        @Override public void onRestoreResult(boolean isOwned) { restored = isOwned; }
        @Override public void onProductsLoaded(boolean success, List<TargetRecord> list) { products = list; }
    }

    static class Events implements EventTracker9 {
        final List<String> names = new ArrayList<>();
        @Override public void log(String eventName) { names.add(eventName); }
        @Override public void logWithExtras(String eventName, Map<String, Object> params) { names.add(eventName + params); }
        @Override public void logKeyValue(String eventName, String key, Object value) { names.add(eventName); }
    }

    @BeforeClass
    public static void resetStore() {
        BillingClient.testReset();
    }

    @After
    public void tearDown() {
        BillingClient.testReset();
    }

    private PremiumPurchasePresenter attach(PageView view, Events events) {
        // billing is the one the app started (BaseApplication)
        Application app = RuntimeEnvironment.getApplication();
        PremiumPurchasePresenter presenter = new PremiumPurchasePresenter(events);
        presenter.attachView(view, app);
        return presenter;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageShowsPriceThenBuyingEndsUnpaidAndRestoreFindsNothing() {
        PageView view = new PageView();
        Events events = new Events();
        PremiumPurchasePresenter presenter = attach(view, events);

        presenter.loadProducts();
        idle();
        // The store lists nothing, so the page gets the default monthly product and its price label.
        assertNotNull(view.products);
        assertEquals(1, view.products.size());
        assertEquals("$9.99", view.products.get(0).getTitle());
        assertEquals(PremiumSku.PREMIUM_MONTH, view.products.get(0).getContent());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter.launchPurchase(activity, PremiumSku.PREMIUM_MONTH);
        idle();
        assertEquals(null, view.purchased);
        assertTrue(events.names.toString(), events.names.toString().contains("VIP_PURCHASE_RESULT"));
        assertTrue(events.names.toString(), events.names.toString().contains("result=cancel"));
        assertFalse(PremiumManager.instance.isPremium());
        assertFalse(AppSettings3.INSTANCE.isPremium());

        presenter.restorePurchases();
        idle();
        assertEquals(Boolean.FALSE, view.restored);
        assertFalse(PremiumManager.instance.isPremium());
    }

    @Test
    public void unsignedOwnedPurchaseIsNotRestored() {
        // A purchase the store reports as owned but without a valid signature does not count.
        com.android.billingclient.api.Purchase owned;
        try {
            owned = new com.android.billingclient.api.Purchase(
                    "{\"orderId\":\"GPA.1\",\"productId\":\"premium_month_1\",\"type\":\"subs\",\"purchaseState\":0}", "");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        BillingClient.testAddOwnedPurchase(owned);
        PageView view = new PageView();
        PremiumPurchasePresenter presenter = attach(view, new Events());
        presenter.restorePurchases();
        idle();
        assertEquals(Boolean.FALSE, view.restored);
        assertFalse(PremiumManager.instance.isPremium());
    }
}
