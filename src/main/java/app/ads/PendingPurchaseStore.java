/*
 * Persists waiting purchase orders as JSON strings in a KeyValueStore5 named bi_purchase, keyed by
 * order id. loadAll decodes every entry and deletes any that is not a string or fails to parse, so
 * bad records are not met again on later loads.
 */
package app.ads;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PendingPurchaseStore {
    private KeyValueStore5 store;

    public PendingPurchaseStore(Context context) {
        store = new KeyValueStore5(context, "bi_purchase");
    }

    @SuppressWarnings("unchecked")
    public List<PurchaseOrder> loadAll() {
        List<PurchaseOrder> orderInfos = new ArrayList<>();

        Map<String, ?> recordMap = store.getAll();
        if (recordMap != null && !recordMap.isEmpty()) {
            // Bad keys are collected and removed after the loop rather than during the iteration
            // over recordMap.
            List<String> invalidKeys = new ArrayList<>();
            for (Map.Entry<String, ?> entry : recordMap.entrySet()) {
                boolean success = false;
                try {
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        String json = (String) value;
                        orderInfos.add(JsonConverter.fromJson(json, PurchaseOrder.class));
                        success = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!success) {
                    invalidKeys.add(entry.getKey());
                }
            }

            for (String key : invalidKeys) {
                remove(key);
            }
        }

        return orderInfos;

    }

    public void save(PurchaseOrder purchase) {
        try {
            // The key is the order id, which is also what remove expects; if serialization throws,
            // the failure is only logged and nothing is stored.
            String key = purchase.getOrderId();
            String value = JsonConverter.toJson(purchase);
            this.store.put(key, value);
        }  catch (IOException e) {
            Logger.info("enqueue: exception occur when build orderInfoExt json");
            e.printStackTrace();
        }
    }

    public void remove(String orderId) {
        this.store.remove(orderId);
    }
}
