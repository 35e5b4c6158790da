/*
 * Wraps a Play Billing client for purchases, product detail queries and restoring owned items, and
 * reports outcomes to a PurchaseListener and to EventLogger. Each billing operation goes through
 * runWhenConnected. It runs the operation at once when connected, queues it while a connection is
 * starting, or starts one with connect. launchPurchaseFlow records a request id, pending SKU and
 * launch time, which the purchases-updated listener reads to match and report the result before
 * clearing them. Purchases and fetched details are stored in BiPurchaseService only when
 * AppConfig's sender is enabled.
 */
package app.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

class BillingManager2 {
    private static final String TAG = "tco";
    /**
     * Static and shared by every instance. Each purchase launch increments it and copies it into
     * requestId, so only the instance that launched most recently matches in the purchases-updated
     * listener.
     */
    private static int requestCounter = 0;

    /**
     * When true, the purchases-updated listener processes updates even if requestId no longer
     * equals requestCounter.
     */
    private boolean testMode;

    private String appId;
    // 0: 未连接, 1: 连接中, 2: 已连接
    private int connectionState = 0;
    private BillingClient billingClient;
    /**
     * Response code of the last billing setup. It stays -1 until the first setup finishes.
     */
    private int setupResult = -1;
    /**
     * Holds tasks that arrived while connectionState was 1. It is guarded by lock and created on
     * first use. It is drained on successful setup and cleared on failure or disconnect.
     */
    private List<ReadyCallback> pendingTasks;
    private int requestId = 0;
    private final Object lock = new Object();
    /**
     * SKU of the purchase in progress. It is reported when an update carries no purchase, and
     * reset to an empty string after each handled result or failed launch.
     */
    private String pendingSku;
    private BroadcastReceiver skuReceiver;
    /**
     * Launch time of the billing flow in milliseconds. A value of 0 means no launch is pending.
     * The failure path uses it to tell an immediate error from a later return.
     */
    private long lastPurchaseTime;
    private PurchaseListener callback;
    private Context context;

    public BillingManager2(@NonNull Context context, String appId, PurchaseListener purchaseListener) {
        this.context = context;
        this.appId = appId;
        this.callback = purchaseListener;
        // purchasesUpdatedListener is assigned by its field initializer, which Java runs before
        // this constructor body, so it is non-null here.
        billingClient = BillingClient.newBuilder(this.context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        Logger9.d(TAG, "Starting setup.");
        // Connects right away. On success, the receiver for waiting SKU queries is registered and
        // the listener's onError gets the setup code, which is OK on this path. A failed setup is
        // ignored here, and the next operation tries to connect again.
        connect(new ReadyCallback() {
            @Override
            public void onReady() {
                if (billingClient != null) {
                    Logger9.d(TAG, "Setup successful. Querying inventory.");
                    registerSkuReceiver();
                    if (callback != null) {
                        callback.onError(setupResult);
                    }
                } else {
                    Logger9.d(TAG, "Setup successful. But BillingClient is null.");
                }
            }

            @Override
            public void onFailed(int result) {
            }
        });
    }

    /**
     * @param skuDetails       购买商品的信息
     * @param oldSkus          已经在订阅的商品。
     * @param skuType          商品类型
     * @param origin           购买来源
     */
    public void launchPurchaseFlow(Activity activity, final SkuDetails skuDetails, final ArrayList<String> oldSkus, final String skuType, String origin) {
        final String sku = skuDetails.getSku();

        EventLogger.getInstance().setOrigin(origin);

        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("product_id", sku);
        EventLogger.getInstance().logEvent("mwk_purchase_clicked", eventMap);

        // A fresh id is taken before connecting, so an update arriving after another instance has
        // launched since is dropped by the purchases-updated listener.
        requestId = ++requestCounter;
        getInventory().putSkuType(sku, skuType);
        pendingSku = sku;
        runWhenConnected(new ReadyCallback() {
            @Override
            public void onReady() {
                lastPurchaseTime = System.currentTimeMillis();
                // When the inventory has no active record for this SKU, its details are fetched
                // and cached without waking waiting tasks. The launch below does not wait for that
                // query.
                if (!BiPurchaseService.getInstance().hasActiveRecord(sku)) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(sku);
                    querySkuDetailsInternal(skuType, skuList, null, true, false);
                }

                Logger9.d(TAG, "Launching in-app pay flow. Replace old SKU? " + (oldSkus != null));
                BillingFlowParams.Builder purchaseParamsBuilder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);

                BillingFlowParams mBillingFlowParams = purchaseParamsBuilder.build();
                int code = billingClient.launchBillingFlow(activity, mBillingFlowParams).getResponseCode();
                Logger9.d(TAG, "initiatePurchaseFlow run: code " + code);
                // A non-OK launch code means no purchase update will follow. The pending state is
                // therefore cleared here, and the failure is reported directly with running false.
                if (code != BillingClient.BillingResponseCode.OK) {
                    pendingSku = "";
                    lastPurchaseTime = 0;
                    if (callback != null) {
                        callback.onPurchaseFailed(code, sku, false);
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("product_id", sku);
                    map.put("record", "" + code);
                    map.put("origin", origin);
                    EventLogger.getInstance().logEvent("mwk_purchase_fail", map, false);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("product_id", sku);
                    map.put("origin", origin);
                    EventLogger.getInstance().logEvent("mwk_purchase_shown", map, false);
                }
            }

            // Reached when connecting failed. The logged record is a fixed value rather than a
            // billing code, while the listener gets the connection result code.
            @Override
            public void onFailed(int result) {
                Map<String, String> map = new HashMap<>();
                map.put("product_id", sku);
                map.put("record", "10000");
                map.put("origin", origin);
                EventLogger.getInstance().logEvent("mwk_purchase_fail", map, false);

                pendingSku = "";
                if (callback != null) {
                    callback.onPurchaseFailed(result, sku, false);
                }
            }
        });
    }

    /**
     * Public detail lookup. Results go only to listener, and nothing is cached.
     */
    public void querySkuDetails(final String skuType, final List<String> skuList, final SkuDetailsResponseListener listener) {
        querySkuDetailsInternal(skuType, skuList, listener, false, false);
    }

    /**
     * cacheRecords stores the returned details as SkuRecords in the inventory, and activateWaiting
     * also hands them to the inventory's waiting tasks. Both need an OK response and an enabled
     * premium sender. The listener, if given, gets every response, OK or not.
     */
    private void querySkuDetailsInternal(final String skuType, final List<String> skuList, final SkuDetailsResponseListener listener, final boolean cacheRecords, final boolean activateWaiting) {
        runWhenConnected(new ReadyCallback() {
            @Override
            public void onReady() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList).setType(skuType);

                billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult skuResult, List<SkuDetails> skuDetailLists) {
                        if (skuResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (cacheRecords) {
                                List<SkuRecord> skuRecords = new ArrayList<>();
                                // An OK response with a null details list yields an empty record
                                // list, which is still passed to the inventory.
                                if (skuDetailLists != null) {
                                    for (SkuDetails m : skuDetailLists) {
                                        skuRecords.add(new SkuRecord(m));
                                    }
                                }

                                if (isPremiumUser()) {
                                    BiPurchaseService.getInstance().addRecords(skuRecords);
                                    if (activateWaiting) {
                                        BiPurchaseService.getInstance().activeWaitingTasks(skuRecords);
                                    }
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onSkuDetailsResponse(skuResult, skuDetailLists);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int result) {
                // A connection failure reaches listener as a built BillingResult carrying the
                // failure code, with a null details list.
                if (listener != null) {
                    BillingResult br = BillingResult.newBuilder().setResponseCode(result).build();
                    listener.onSkuDetailsResponse(br, null);
                }
            }
        });
    }

    // 每次新的买完成都会触发。
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            // Example: instance X launches (counter 1, its requestId 1), then instance Y launches
            // (counter 2), so X's later update is dropped because 1 != 2. With no launch yet, both
            // are 0 and the update is processed. This early return leaves pendingSku and
            // lastPurchaseTime untouched.
            if (!testMode && requestId != requestCounter) {
                return;
            }

            if (responseCode == BillingClient.BillingResponseCode.OK) {
                String productId = "";
                // Only the first purchase is stored and logged. The listener still receives every
                // purchase converted by PurchaseUtils.
                if (purchases != null && !purchases.isEmpty()) {
                    Purchase p = purchases.get(0);
                    productId = p.getSku();
                    handlePurchase(p);

                    Map<String, String> map = new HashMap<>();
                    map.put("order_id", p.getOrderId());
                    map.put("product_id", productId);
                    EventLogger.getInstance().logEvent("mwk_purchase_success", map);
                }
                if (callback != null) {
                    // Falls back to the pending SKU when the update carried no purchase.
                    String pdid = TextUtils.isEmpty(productId) ? pendingSku : productId;
                    callback.onPurchaseSuccess(pdid, PurchaseUtils.toRecords(purchases, appId, false));
                }
            } else {
                Map<String, String> map = new HashMap<>();
                if (purchases != null && !purchases.isEmpty()) {
                    Purchase p = purchases.get(0);
                    // The order id is logged only when the first purchase matches the SKU this
                    // instance launched.
                    if (pendingSku != null && pendingSku.equals(p.getSku())) {
                        map.put("order_id", p.getOrderId());
                    }
                }
                map.put("product_id", pendingSku == null ? "" : pendingSku);
                map.put("record", "" + responseCode);
                EventLogger.getInstance().logEvent("mwk_purchase_fail", map);

                if (callback != null) {
                    // isBack is true when no launch time is recorded or more than 300 ms passed
                    // since launch. For example, a failure 120 ms after launch gives false, and
                    // one after 2 s gives true.
                    boolean isBack = lastPurchaseTime == 0 || (System.currentTimeMillis() - lastPurchaseTime) > 300;
                    callback.onPurchaseFailed(responseCode, pendingSku, isBack);
                }
            }
            // Cleared after both outcomes, so the next update starts with no pending SKU or launch
            // time.
            pendingSku = "";
            lastPurchaseTime = 0;
        }
    };

    public void queryPurchases(BillingCallback callback) {
        runWhenConnected(new ReadyCallback() {
            @Override
            public void onReady() {
                final List<Purchase> purchases;
                long startTime = System.currentTimeMillis();
                // Synchronous call. It and the subscription query block the thread running
                // onReady.
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                Logger9.d(TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - startTime) + "ms");
                int responseCode = result.getResponseCode();

                if (result.getPurchasesList() != null) {
                    purchases = result.getPurchasesList();
                } else {
                    purchases = new ArrayList<Purchase>();
                }

                // If there are subscriptions supported, we add subscription rows as well
                if (areSubscriptionsSupported2()) {
                    Purchase.PurchasesResult subscriptionResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    Logger9.d(TAG, "Querying purchases and subscriptions elapsed time: " + (System.currentTimeMillis() - startTime) + "ms");
                    // responseCode is replaced by the subscription result. When subscriptions are
                    // supported, the final outcome therefore depends on that query alone, and an
                    // in-app error code is not passed on.
                    responseCode = subscriptionResult.getResponseCode();
                    if (responseCode == 0) {
                        if (subscriptionResult.getPurchasesList() != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("record", "1");
                            EventLogger.getInstance().logEvent("mwk_purchase_restore_success", map, false);

                            // Subscription purchases are appended to the list that already holds
                            // in-app purchases.
                            purchases.addAll(subscriptionResult.getPurchasesList());
                        }
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("record", "" + responseCode);
                        EventLogger.getInstance().logEvent("mwk_purchase_restore_fail", map, false);

                        Logger9.e(TAG, "Got an error response trying to query subscription purchases");
                    }
                } else if (result.getResponseCode() == 0) {
                    Logger9.d(TAG, "Skipped subscription purchases query since they are not supported");
                } else {
                    Logger9.w(TAG, "queryPurchases() got an error response code: " + result.getResponseCode());
                }
                onQueryPurchasesResult(responseCode, purchases, callback);
            }

            @Override
            public void onFailed(int result) {
                // On connection failure, the per-call callback gets the code with a null list, and
                // the class listener is not called.
                Map<String, String> map = new HashMap<>();
                map.put("record", "10000");
                EventLogger.getInstance().logEvent("mwk_purchase_restore_fail", map, false);

                if (callback != null) {
                    callback.onResult(result, null);
                }
            }
        });
    }

    public boolean areSubscriptionsSupported2() {
        int result = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode();
        if (result != BillingClient.BillingResponseCode.OK) {
            Logger9.w(TAG, "areSubscriptionsSupported() got an error response: " + result);
        }
        return result == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Returns without notifying either listener when the client is null or result is not OK.
     * Otherwise the class listener gets onInventoryLoaded before the per-call callback gets
     * onResult, both with the same converted records.
     */
    private void onQueryPurchasesResult(int result, List<Purchase> purchases, BillingCallback callback) {
        if (billingClient == null || result != BillingClient.BillingResponseCode.OK) {
            Logger9.w(TAG, "Billing client was null or result code (" + result + ") was bad - quitting");
            return;
        }

        Logger9.d(TAG, "Query inventory was successful.");

        List<ParsedPurchase> records = PurchaseUtils.toRecords(purchases, appId, true);
        if (this.callback != null) {
            this.callback.onInventoryLoaded(result, records);
        }
        if (callback != null) {
            callback.onResult(result, records);
        }
    }

    interface ReadyCallback {
        public void onReady();

        public void onFailed(int result);
    }

    /**
     * Starts a connection and reports to callback, which runs before any queued task. A call made
     * while connectionState is 1 returns without running or queueing callback.
     */
    public void connect(final ReadyCallback callback) {
        if (connectionState == 1) {
            return;
        }

        // Set before startConnection, so tasks arriving meanwhile through runWhenConnected are
        // queued instead of starting a second connection.
        connectionState = 1;
        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();

                    Logger9.d(TAG, "Setup finished. Response code: " + responseCode);
                    setupResult = responseCode;
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        // State becomes 2 before any callback runs, so tasks calling
                        // runWhenConnected from inside onReady execute directly instead of being
                        // queued.
                        connectionState = 2;
                        callback.onReady();

                        List<ReadyCallback> readyCallbacks = null;
                        // The queue is copied and cleared under lock, then run outside it, so a
                        // task that adds work cannot disturb the list being iterated.
                        synchronized (lock) {
                            if (pendingTasks != null && !pendingTasks.isEmpty()) {
                                readyCallbacks = new ArrayList<>();
                                readyCallbacks.addAll(pendingTasks);
                                pendingTasks.clear();
                            }
                        }
                        if (readyCallbacks != null && !readyCallbacks.isEmpty()) {
                            for (ReadyCallback r : readyCallbacks) {
                                r.onReady();
                            }
                            readyCallbacks.clear();
                        }
                    } else {
                        // Queued tasks are discarded without their onFailed. Only the initiating
                        // callback learns of the failure, with BILLING_UNAVAILABLE whatever the
                        // setup code was.
                        resetConnection();
                        callback.onFailed(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect after a successful setup also calls onFailed on the callback
                    // that started this connection. It resets state to 0, so the next operation
                    // reconnects.
                    resetConnection();
                    callback.onFailed(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
                }
            });
        } catch (Exception e) {
            // An exception from startConnection is handled like a failed setup.
            e.printStackTrace();

            resetConnection();
            callback.onFailed(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
        }
    }

    private void resetConnection() {
        Logger9.w(TAG, "onConnectFailed");
        connectionState = 0;
        synchronized (lock) {
            if (pendingTasks != null) {
                pendingTasks.clear();
            }
        }
    }

    /**
     * Routes by connectionState: 2 runs the callback now, 1 queues it until setup finishes, and 0
     * connects with this callback as the initiator.
     */
    private void runWhenConnected(ReadyCallback callback) {
        if (isConnected()) {
            callback.onReady();
        } else if (connectionState == 1) {
            synchronized (lock) {
                if (pendingTasks == null) {
                    pendingTasks = new ArrayList<>();
                }
                pendingTasks.add(callback);
            }
        } else {
            connect(callback);
        }
    }

    public boolean isConnected() {
        return connectionState == 2;
    }

    /**
     * Stores a completed purchase in the inventory as a PurchaseOrder tagged with the device MCC.
     * It is skipped when the premium sender is disabled or the purchase has no original JSON.
     */
    private void handlePurchase(Purchase purchase) {
        if (!isPremiumUser()) {
            return;
        }
        if (purchase == null || TextUtils.isEmpty(purchase.getOriginalJson())) {
            return;
        }

        PurchaseOrder po = new PurchaseOrder();
        po.copyFrom(purchase);
        po.setMcc(MccProvider.getMcc(context));
        getInventory().addPurchase(po);
    }

    private BiPurchaseService getInventory() {
        return BiPurchaseService.getInstance();
    }

    public interface PurchaseListener {
        /**
         * 付费成功。
         */
        public void onPurchaseSuccess(String sku, List<ParsedPurchase> inventory);

        /**
         * 付费失败。
         */
        public void onPurchaseFailed(int responseCode, String sku, boolean running);

        /**
         * 拥有商品列表。
         *
         * @param inventory 拥有商品列表。
         */
        public void onInventoryLoaded(int responseCode, List<ParsedPurchase> inventory);

        /**
         * 返回连接结果。
         */
        public void onError(int code);
    }

    /**
     * Reads AppConfig's sender flag. This gates storing purchases and fetched SKU records in this
     * class.
     */
    private boolean isPremiumUser() {
        return AppConfig.getInstance().getSender().isEnabled();
    }

    /**
     * The receiver object is built once and reused, but each call registers it with context again.
     */
    private void registerSkuReceiver() {
        if (context == null) {
            return;
        }
        if (skuReceiver == null) {
            skuReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (TextUtils.equals(intent.getAction(), "action_query_waiting_sku_detail")) {
                        // PushSwitch works as a one-shot gate. The first broadcast while it is
                        // enabled turns it off and runs the queries, and later broadcasts skip
                        // until it is enabled again.
                        if (!PushSwitch.isEnabled()) {
                            Logger9.d(TAG, "onReceive ACTION_QUERY_WAITING_SKU_DETAIL, repeat, skipping");
                            return;
                        }
                        Logger9.d(TAG, "onReceive ACTION_QUERY_WAITING_SKU_DETAIL, continue");
                        PushSwitch.setEnabled(false);

                        Set<String> inapp = new CopyOnWriteArraySet<>();
                        Set<String> subs = new CopyOnWriteArraySet<>();

                        // The inventory fills inapp and subs with product ids split by type. Each
                        // non-empty set becomes one query that caches records and activates
                        // waiting tasks.
                        getInventory().splitByType(inapp, subs);

                        if (!inapp.isEmpty()) {
                            List<String> prodIdList = new ArrayList<>();
                            prodIdList.addAll(inapp);
                            querySkuDetailsInternal(BillingClient.SkuType.INAPP, prodIdList, null, true, true);
                        }

                        if (!subs.isEmpty()) {
                            List<String> prodIdList = new ArrayList<>();
                            prodIdList.addAll(subs);
                            querySkuDetailsInternal(BillingClient.SkuType.SUBS, prodIdList, null, true, true);
                        }
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_query_waiting_sku_detail");
        context.registerReceiver(skuReceiver, filter);
    }
}
