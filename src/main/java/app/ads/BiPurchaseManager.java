/*
 * Wraps a BillingManager2 and passes its billing events on to registered listeners. register
 * creates the single instance and hands it to BillingKit.ServiceHolder. initBilling must then run
 * once to build the billing manager, since the query and launch methods call it directly. Setup
 * errors go to the SetupListener given to initBilling, and inventory results go to the listener
 * set by setPurchaseListener. Purchase success or failure goes to every listener in flowListeners,
 * then to those stored for that SKU in skuFlowListeners.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiPurchaseManager {
    private static final String TAG = "tsq";

    private BillingManager2 billingManager;
    private BillingCallback purchaseListener;

    private static BiPurchaseManager instance;
    private List<PurchaseFlowListener> flowListeners;
    private Map<String, List<PurchaseFlowListener>> skuFlowListeners;

    private BiPurchaseManager() {
    }

    /**
     * Creation is double-checked; the ServiceHolder assignment runs on every call, so repeated
     * register calls re-set the same instance.
     */
    public static void register() {
        if (instance == null) {
            synchronized (BiPurchaseManager.class) {
                if (instance == null) {
                    instance = new BiPurchaseManager();
                }
            }
        }

        BillingKit.ServiceHolder.setInstance(instance);
    }

    /**
     * Only the first call builds the billing manager; later calls log and return without ever
     * invoking their listener.
     */
    public void initBilling(@Nullable final SetupListener listener) {
        if (billingManager != null) {
            Logger.debug("BiPurchaseManager has initialized");
            return;
        }

        // The per-SKU listener map is created here, so it exists whenever the purchase callbacks
        // below can fire.
        skuFlowListeners = new HashMap<>();
        billingManager = new BillingManager2(AppConfig.getInstance().getContext(),
                AppConfig.getInstance().getAppId(), new BillingManager2.PurchaseListener() {
            @Override
            public void onError(int resultCode) {
                Logger.debug(TAG, "onBillingClientSetupFinished: " + resultCode);
                if (listener != null) {
                    listener.onSetupFinished(resultCode);
                }
            }

            @Override
            public void onInventoryLoaded(int resultCode, @Nullable List<ParsedPurchase> purchaseRecords) {
                // A non-zero result code is logged, but the listener still receives it together
                // with the records, which may be null.
                if (resultCode != 0) {
                    Logger.debug(TAG, "onGlobalQueryPurchasesFinished: " + resultCode);
                }

                if (purchaseListener != null) {
                    purchaseListener.onResult(resultCode, purchaseRecords);
                }
            }

            @Override
            public void onPurchaseSuccess(String sku, List<ParsedPurchase> purchaseList) {
                Logger.debug(TAG, "onPurchasesFlowSuccess: " + sku);
                // Global listeners are notified first, then the listeners kept for this SKU; a SKU
                // with no entry in the map reaches only the global ones.
                if (flowListeners != null) {
                    for (PurchaseFlowListener listener: flowListeners) {
                        listener.onPurchaseSuccess(sku, purchaseList);
                    }
                }

                List<PurchaseFlowListener> list = skuFlowListeners.get(sku);
                if (list != null) {
                    for (PurchaseFlowListener listener : list) {
                        listener.onPurchaseSuccess(sku, purchaseList);
                    }
                }
            }

            @Override
            public void onPurchaseFailed(int resultCode, String sku, boolean isGoogleOverlayVisible) {
                Logger.debug(TAG, "onPurchaseFlowFailed: " + sku + ", resp: " + resultCode
                        + " isShowingGoogleWindow: " + isGoogleOverlayVisible);
                if (flowListeners != null) {
                    for (PurchaseFlowListener listener: flowListeners) {
                        listener.onPurchaseFailed(resultCode, sku, isGoogleOverlayVisible);
                    }
                }

                List<PurchaseFlowListener> list = skuFlowListeners.get(sku);
                if (list != null) {
                    for (PurchaseFlowListener listener : list) {
                        listener.onPurchaseFailed(resultCode, sku, isGoogleOverlayVisible);
                    }
                }
            }
        });
    }

    /**
     * Needs initBilling to have run, as billingManager is only assigned there.
     */
    public void queryPurchases(BillingCallback callback) {
        billingManager.queryPurchases(callback);
    }

    public void querySkuDetails(final String type, final List<String> productIdList, final SkuDetailsCallback callback) {
        billingManager.querySkuDetails(type, productIdList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // Only the response code is passed on; the rest of the BillingResult is dropped.
                callback.onSkuDetailsResult(billingResult.getResponseCode(), list);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, String accountId, String profileId) {
        launchPurchaseFlow(activity, skuDetails, null, accountId, profileId);
    }

    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, ArrayList<String> oldSkus, String accountId, String profileId) {
        billingManager.launchPurchaseFlow(activity, skuDetails, oldSkus, accountId, profileId);
    }

    public void addListener(PurchaseFlowListener listener) {
        // The list is created on first add and allows duplicates, so a listener added twice is
        // notified twice per event, and removeListener drops one occurrence.
        if (flowListeners == null) {
            flowListeners = new ArrayList<>();
        }

        flowListeners.add(listener);
    }

    public void removeListener(PurchaseFlowListener listener) {
        if (flowListeners != null) {
            flowListeners.remove(listener);
        }
    }

    /**
     * Replaces any earlier listener; null stops inventory results from being forwarded.
     */
    public void setPurchaseListener(BillingCallback listener) {
        this.purchaseListener = listener;
    }
}
