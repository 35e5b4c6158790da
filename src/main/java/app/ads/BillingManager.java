/*
 * Wraps the billing service for one caller: it queries subscription details through SkuRegistry,
 * checks which requested SKUs already have purchases through BillingKit, and starts a purchase
 * flow. Results reach the caller only through three optional callback fields. Each field is read
 * when its result arrives, so a callback set after a call still hears that call's result. Purchase
 * outcomes come through billingListener, which is attached at launch and detached by release.
 */
package app.ads;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BillingManager {

    private SkuDetailsCallback skuDetailsCallback;

    private OwnedSkuCallback ownedCallback;

    private PurchaseListener purchaseListener;

    private final PurchaseFlowListener billingListener;

    public final SkuDetailsCallback getSkuDetailsCallback() {
        return this.skuDetailsCallback;
    }

    public final OwnedSkuCallback getOwnedCallback() {
        return this.ownedCallback;
    }

    public final void setOwnedCallback(OwnedSkuCallback callback) {
        this.ownedCallback = callback;
    }

    public final void setPurchaseListener(PurchaseListener listener) {
        this.purchaseListener = listener;
    }

    public final PurchaseListener getPurchaseListener() {
        return this.purchaseListener;
    }

    public BillingManager(SkuDetailsCallback skuDetailsCallback) {
        super();
        this.skuDetailsCallback = skuDetailsCallback;
        this.billingListener = new PurchaseFlowListener() {
            @Override
            public void onPurchaseFailed(int responseCode, String errMsg, boolean isAcknowledged) {
                PurchaseListener purchaseListener;
                if (responseCode == 1) {
                    purchaseListener = BillingManager.this.getPurchaseListener();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseCancelled(errMsg);
                    }
                } else {
                    purchaseListener = BillingManager.this.getPurchaseListener();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseFailed(errMsg, new BillingResult2(responseCode, isAcknowledged));
                    }
                }

            }

            @Override
            public void onPurchaseSuccess(String sku, List<ParsedPurchase> orderList) {
                PurchaseListener purchaseListener;
                // For a SKU that PremiumManager recognises, the order list is handed to
                // PremiumManager.revokePurchases before the listener hears of the purchase; other
                // SKUs go straight to onPurchased.
                if (PremiumManager.instance.isKnownSku(sku)) {
                    PremiumManager.instance.revokePurchases(orderList);
                }

                purchaseListener = BillingManager.this.getPurchaseListener();
                if (purchaseListener != null) {
                    purchaseListener.onPurchased(sku);
                }

            }
        };
    }

    // Kotlin default-argument constructor
    public BillingManager(SkuDetailsCallback callback, int mask, DefaultConstructorMarker marker) {
        // BillingManager() passes mask 1, and with bit 1 set the given callback is replaced by
        // null.
        this((mask & 1) != 0 ? (SkuDetailsCallback)null : callback);
    }

    public BillingManager() {
        this((SkuDetailsCallback)null, 1, (DefaultConstructorMarker)null);
    }


    /**
     * Clearing skuDetailsCallback makes a querySkuDetails result that arrives later hit the null
     * check and be ignored.
     */
    public final void release() {
        BillingKit.getService().removeListener(this.billingListener);
        this.skuDetailsCallback = (SkuDetailsCallback)null;
    }

    public final void onDestroy() {
    }

    public final void querySkuDetails() {
        SkuRegistry.INSTANCE.querySubscriptionDetails((app.ads.SkuDetailsCallback)(new app.ads.SkuDetailsCallback() {
            @Override
            public final void onSkuDetailsResult(int code, List<SkuDetails> skuDetailsList) {
                // Success needs code 0 and at least one detail. The list itself is passed on
                // unchanged, so the callback may get a null or empty list with success false.
                boolean result = code == 0 && skuDetailsList != null && !skuDetailsList.isEmpty();
                BillingManager.SkuDetailsCallback callback = BillingManager.this.getSkuDetailsCallback();
                if (callback != null) {
                    callback.onSkuDetailsQueried(result, "subs", skuDetailsList);
                }

            }
        }));
    }

    public final void queryOwnedSkus(final List<String> skus) {
        // With a null or empty request the owned callback is called at once with false and a null
        // owned list, and the billing service is not touched.
        if (skus != null && !skus.isEmpty()) {
            BillingKit.getService().queryPurchases((BillingCallback)(new BillingCallback() {
                @Override
                public final void onResult(int code, List<ParsedPurchase> orderList) {
                    List<String> ownedSkuList = new ArrayList<>();
                    // A failed query or an empty purchase list leaves ownedSkuList empty, which
                    // reports false. Only purchases whose SKU is in the request are kept, and two
                    // purchases of the same SKU add it twice. For example, a request of [a, b]
                    // against purchases a and c reports true with [a].
                    if (code == 0 && orderList != null && !orderList.isEmpty()) {
                        for (ParsedPurchase order : orderList) {
                            if (skus.contains(order.getSku())) {
                                String sku = order.getSku();
                                ownedSkuList.add(sku);
                            }
                        }
                    }

                    BillingManager.OwnedSkuCallback callback = BillingManager.this.getOwnedCallback();
                    if (callback != null) {
                        callback.onOwnedSkusQueried(!ownedSkuList.isEmpty(), skus, ownedSkuList);
                    }

                }
            }));
        } else {
            OwnedSkuCallback callback = this.ownedCallback;
            if (callback != null) {
                callback.onOwnedSkusQueried(false, skus, (List<String>)null);
            }
        }

    }

    public final void launchPurchase(Activity activity, SkuDetails sku, String skuType, String billingOrigin) {
        // Removing before adding means a second launch does not put billingListener on the service
        // on top of the earlier registration.
        BillingKit.getService().removeListener(this.billingListener);
        BillingKit.getService().addListener(this.billingListener);
        BillingKit.getService().launchPurchaseFlow(activity, sku, skuType, billingOrigin);
    }

    public interface OwnedSkuCallback {
        void onOwnedSkusQueried(boolean success, List<String> querySkus, List<String> ownedSkus);
    }

    public interface PurchaseListener {
        void onPurchaseFailed(String orderId, BillingResult2 result);

        default void onPurchaseCancelled(String orderId) {
        }

        void onPurchased(String sku);

        final class DefaultImpls {
            public static void onPurchased(PurchaseListener listener, String sku) {
            }
        }
    }

    public interface SkuDetailsCallback {
        void onSkuDetailsQueried(boolean success, String skuType, List<SkuDetails> skuDetailsList);
    }
}
