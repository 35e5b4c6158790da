package app.ads;

import android.content.Context;

import java.io.IOException;

/**
 * Hands purchase records (order plus price) to the billing report. The report's server address is a hidden string in
 * the code, so the records are kept in the "bi_record" store, keyed by order id, with their try count raised on
 * each hand-off.
 */
class RecordUploader {
    private KeyValueStore5 store;

    public void init(Context context) {
        store = new KeyValueStore5(context, "bi_record");
    }

    public void upload(PendingPurchase record) {
        if (store == null || !record.isValid()) {
            return;
        }
        record.increaseTryTimes();
        record.setUpdateTimeMills(System.currentTimeMillis());
        try {
            store.put(record.getOrderId(), record.buildJsonStr());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
