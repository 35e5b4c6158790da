/*
 * Pairs purchase orders with SKU price details and hands each complete record to RecordUploader.
 * An order whose product has a cached detail younger than ten minutes is uploaded at once.
 * Otherwise the order is persisted in PendingPurchaseStore and held in waitingQueue. While the
 * queue is non-empty, a Timer broadcasts a query request at intervals. When fresh details arrive
 * through activeWaitingTasks, the matching orders are uploaded and removed from both queue and
 * store. init must run before any other method, as it creates the stores, the queue and the
 * uploader.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class BiPurchaseService {
    private static final String TAG = "tsi";

    static class SingletonHolder {
        private static BiPurchaseService INSTANCE = new BiPurchaseService();
    }

    public static BiPurchaseService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private Context context;

    /**
     * Orders still waiting for usable SKU details, kept in step with the entries in purchaseStore
     * by order id.
     */
    private BlockingQueue<PurchaseOrder> waitingQueue;

    private PendingPurchaseStore purchaseStore;

    private SkuDetailCache recordStore;
    private SkuTypeCache skuTypeStore;
    private RecordUploader recordUploader;

    /**
     * Non-null only while a query loop is scheduled; QueryDetailTask clears it when the queue
     * empties.
     */
    private Timer activeQueryTimer;

    private BiPurchaseService() {
    }

    public void init(Context context) {
        this.context = context;
        recordStore = new SkuDetailCache(context);
        waitingQueue = new LinkedBlockingDeque<>();
        purchaseStore = new PendingPurchaseStore(context);
        skuTypeStore = new SkuTypeCache(context);
        // Orders persisted before a restart are reloaded so they are retried; their first query
        // waits the configured retry seconds.
        List<PurchaseOrder> pendingPurchases = purchaseStore.loadAll();
        if (pendingPurchases != null && !pendingPurchases.isEmpty()) {
            waitingQueue.addAll(pendingPurchases);
        }

        if (hasWaitingTasks()) {
            long interval = AppConfig.getInstance().getSender().getRetrySeconds();
            Logger.debug(TAG, "requestActiveQueryDetailTimerTask , after seconds " + interval);
            scheduleActiveQuery(interval);
        } else {
            Logger.debug(TAG, "init: no history cache of query detail pay");
        }

        //init uploader
        recordUploader = new RecordUploader();
        recordUploader.init(context);
    }

    public void splitByType(Set<String> inApp, Set<String> subs) {
        // Product ids are added to the caller's sets; any type other than "subs", including an
        // unknown or null one, counts as in-app.
        if (inApp == null || subs == null) return;

        for (PurchaseOrder purchase : waitingQueue) {
            String skuType = getSkuType(purchase.getProductId());
            if (TextUtils.equals(skuType, "subs")) {
                subs.add(purchase.getProductId());
            } else {
                inApp.add(purchase.getProductId());
            }
        }
    }

    public void addPurchase(PurchaseOrder purchase) {
        // An order already queued under the same order id is dropped, so repeated reports of one
        // waiting purchase are queued once.
        for (PurchaseOrder order : waitingQueue) {
            if (TextUtils.equals(order.getOrderId(), purchase.getOrderId())) {
                Logger.debug("pay exist in mWaitingSkuDetailQueue, discard:" + order.getOrderId());
                return;
            }
        }

        SkuRecord skuDetail = recordStore.loadSkuDetail(purchase.getProductId());
        boolean isSuccess = commitRecord(purchase, skuDetail);
        if (!isSuccess) {
            Logger.info(TAG, "commitNewRecordTask failed, add to pay cache");
            purchaseStore.save(purchase);
            waitingQueue.offer(purchase);

            // Here the loop's first query waits intervalSeconds rather than the retrySeconds used
            // at init; if a timer is already running this has no effect.
            long intervalSeconds = AppConfig.getInstance().getSender().getIntervalSeconds();
            scheduleActiveQuery(intervalSeconds);
        }
    }

    private boolean commitRecord(PurchaseOrder pay, SkuRecord detail) {
        // A detail counts only if present and stamped within the last ten minutes (see
        // SkuRecord.isExpired); otherwise the caller keeps the order waiting.
        if (detail == null || detail.isExpired()) return false;

        PendingPurchase record = new PendingPurchase();
        record.copyFrom(pay);
        record.copyFrom(detail);

        Logger.info(TAG, "add task to record core");
        recordUploader.upload(record);

        return true;
    }

    public void putSkuType(String productId, String skuType) {
        skuTypeStore.saveSkuType(productId, skuType);
    }

    public String getSkuType(String productId) {
        return skuTypeStore.getSkuType(productId);
    }

    public boolean hasWaitingTasks() {
        return waitingQueue.size() > 0;
    }

    public boolean hasActiveRecord(String productId) {
        SkuRecord skuDetail = recordStore.loadSkuDetail(productId);
        return skuDetail != null && !skuDetail.isExpired();
    }

    public void addRecords(List<SkuRecord> records) {
        if (records == null) return;

        for (SkuRecord detail : records) {
            addRecord(detail);
        }
    }

    public void addRecord(SkuRecord record) {
        // Stamping the current time makes the detail fresh for ten minutes; without it recordTime
        // stays 0 and isExpired rejects it.
        record.setRecordTime(System.currentTimeMillis());
        recordStore.saveSkuDetail(record);
    }

    /**
     * Each record given here is checked by commitRecord too, so it must carry a recent record
     * time, for example via addRecord, or the matching orders stay queued.
     */
    public void activeWaitingTasks(List<SkuRecord> records) {
        if (records == null || waitingQueue == null) return;

        int size = 0;
        for (SkuRecord skuDetail : records) {
            Iterator<PurchaseOrder> iterator = waitingQueue.iterator();
            while (iterator.hasNext()) {
                PurchaseOrder purchase = iterator.next();
                if (TextUtils.equals(skuDetail.getProductId(), purchase.getProductId())) {
                    // Orders leave the store and queue only after a successful commit; several
                    // orders for one product can all be taken by the same record.
                    boolean isCommitOk = commitRecord(purchase, skuDetail);
                    if (isCommitOk) {
                        purchaseStore.remove(purchase.getOrderId());
                        iterator.remove();
                        size++;
                    }
                }
            }
        }
        Logger.info(TAG, "activeWaitingSkuDetailTask: " + size);
    }

    public void scheduleActiveQuery(long seconds) {
        if (activeQueryTimer == null) {
            long loopInterval = AppConfig.getInstance().getSender().getIntervalSeconds();
            Logger.info(TAG, String.format("mActiveQueryTimer schedule after seconds: %d, loop interval:%d ", seconds, loopInterval));

            activeQueryTimer = new Timer();
            // Times are given in seconds and converted to milliseconds: a delay of 30 and an
            // interval of 60 fire first after 30000 ms, then every 60000 ms.
            activeQueryTimer.schedule(new QueryDetailTask(), seconds * 1000, loopInterval * 1000);
        } else {
            Logger.info(TAG, "mActiveQueryTimer already running ");
        }
    }

    class QueryDetailTask extends TimerTask {

        private QueryDetailTask() {
        }

        /**
         * Runs on the Timer's own thread. While orders wait, each tick enables PushSwitch and
         * broadcasts action_query_waiting_sku_detail. Once the queue is empty, the timer is
         * cancelled and cleared so the next scheduleActiveQuery starts a new one.
         */
        @Override
        public void run() {
            if (hasWaitingTasks()) {
                Logger.debug(TAG, "isWaitingDetailTaskExist, send query broadcast");

                PushSwitch.setEnabled(true);
                Intent intent = new Intent("action_query_waiting_sku_detail");
                context.sendBroadcast(intent);
            } else {
                activeQueryTimer.cancel();
                activeQueryTimer = null;

                Logger.debug(TAG, "QueryDetailTaskTimerTask finish");
            }
        }
    }
}
