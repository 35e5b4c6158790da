// Stand-in for Google Play Billing (3.x) BillingClient: a store that answers UNPAID. Nothing is owned, no product is
// listed and every purchase flow ends USER_CANCELED; only a test's own call (the test* methods) adds products or purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
    }

    private static final List<Purchase> testOwned = new ArrayList<>();
    private static final List<SkuDetails> testProducts = new ArrayList<>();
    private static boolean testBuyNext;
    private static int testOrders;

    /** Test use only: the store lists this product. */
    public static synchronized void testAddProduct(SkuDetails details) {
        testProducts.add(details);
    }

    /** Test use only: the user owns this purchase. */
    public static synchronized void testAddOwnedPurchase(Purchase purchase) {
        testOwned.add(purchase);
    }

    /** Test use only: the next purchase flow completes with a purchase of its product (no signature). */
    public static synchronized void testCompleteNextPurchase() {
        testBuyNext = true;
    }

    /** Test use only: back to the unpaid store. */
    public static synchronized void testReset() {
        testOwned.clear();
        testProducts.clear();
        testBuyNext = false;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** The store is in this process (no service to bind), so the setup finishes at once. */
    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        return result(FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.SUBSCRIPTIONS_UPDATE.equals(feature)
                ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : testOwned) {
                if (skuType.equals(typeOf(p.getOriginalJson()))) owned.add(p);
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), owned);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails d : testProducts) {
                if (params.getSkusList().contains(d.getSku()) && d.getType().equals(params.getSkuType())) found.add(d);
            }
        }
        final int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        main.post(() -> responseListener.onSkuDetailsResponse(result(code), code == BillingResponseCode.OK ? found : null));
    }

    /** The flow "opens" (OK); its outcome reaches the PurchasesUpdatedListener: USER_CANCELED with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        final SkuDetails details = params.getSkuDetails();
        final boolean buy;
        final int order;
        synchronized (BillingClient.class) {
            buy = testBuyNext && details != null;
            testBuyNext = false;
            order = ++testOrders;
        }
        main.post(() -> {
            if (listener == null) return;
            if (!buy) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            try {
                String json = new JSONObject().put("orderId", "TEST." + order).put("productId", details.getSku())
                        .put("type", details.getType()).put("purchaseState", 0)
                        .put("purchaseTime", System.currentTimeMillis()).put("purchaseToken", "test-token-" + order).toString();
                Purchase purchase = new Purchase(json, "");
                synchronized (BillingClient.class) {
                    testOwned.add(purchase);
                }
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
            } catch (JSONException e) {
                listener.onPurchasesUpdated(result(BillingResponseCode.ERROR), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    private static String typeOf(String json) {
        try {
            return new JSONObject(json).optString("type", SkuType.INAPP);
        } catch (JSONException e) {
            return SkuType.INAPP;
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
